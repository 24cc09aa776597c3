/*
 * Keeps a login result stream and a progress stream for a profile page, along with a settings use
 * case and the bind-cellphone repository given at construction. Both streams sit in Kotlin lazies
 * whose factories each make a MutableEventLiveData with a null starting value, created the first
 * time getValue is called and reused afterwards. The static postResult publishes an error type on
 * the result stream.
 */
package app.account;

import androidx.lifecycle.ViewModel;

import repository.BindCellphoneRepository;
import app.dialog3.LoginErrorType;
import livedata.MutableEventLiveData;
import app.login3.ConfigUseCase;
import app.parameters.DataParameter;
import app.parameters.ParameterHolder.KeyValue;

import java.util.ArrayList;
import java.util.Collection;

public final class ProfileViewModel extends ViewModel {

    public final kotlin.Lazy<MutableEventLiveData<LoginErrorType>> resultState = kotlin.LazyKt.lazy(ResultStateFactory.INSTANCE);

    /**
     * Each progress value pairs a Boolean with a String.
     */
    public final kotlin.Lazy<MutableEventLiveData<kotlin.Pair<Boolean, String>>> progressState = kotlin.LazyKt.lazy(ProgressStateFactory.INSTANCE);

    public final ConfigUseCase sharedPreferences;

    public final BindCellphoneRepository repository;

    public ProfileViewModel(ConfigUseCase sharedPreferences, BindCellphoneRepository repository) {

        super();

        this.sharedPreferences = sharedPreferences;
        this.repository = repository;
    }

    /**
     * 發佈結果狀態。
     * @param viewModel the view model whose result state is posted
     * @param errorType the error type to post
     */
    public static final void postResult(final ProfileViewModel viewModel, final LoginErrorType errorType) {

        // The event parameters are assembled but not logged.
        kotlin.Pair[] pairs = new kotlin.Pair[1];
        // Worked through: one pair ("Success", "false") becomes one DataParameter, then one pair
        // again in the list, whose capacity comes from collectionSizeOrDefault, giving the
        // collection size 1 here and 10 only for iterables without a size.
        pairs[0] = new kotlin.Pair<>("Success", "false");
        Collection collection = new ArrayList<>(pairs.length);
        for (kotlin.Pair pair : pairs) {
            collection.add(new DataParameter((String) pair.getFirst(), (String) pair.getSecond()));
        }
        Iterable parameters = kotlin.collections.CollectionsKt.toList(collection);
        ArrayList list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(parameters, 10));
        // The loop casts each DataParameter to KeyValue, so DataParameter has to be a KeyValue for
        // this to run.
        for (KeyValue keyValue : (Iterable<KeyValue>) parameters) {
            list.add(new kotlin.Pair<>(keyValue.getKey(), keyValue.getValue()));
        }

        ((MutableEventLiveData<LoginErrorType>) viewModel.resultState.getValue()).postValue(errorType);
    }

    public static final class ResultStateFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

        public static final ResultStateFactory INSTANCE = new ResultStateFactory();

        public ResultStateFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new MutableEventLiveData<>(null);
        }
    }

    public static final class ProgressStateFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

        public static final ProgressStateFactory INSTANCE = new ProgressStateFactory();

        public ProgressStateFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new MutableEventLiveData<>(null);
        }
    }
}
