/*
 * Holds the event streams an account page observes, backed by a repository handed in at
 * construction. Each stream is a MutableEventLiveData made by one of the nested factories, which
 * hands out a new instance with a null starting value; the Kotlin lazy holders call their factory
 * once and cache the result. The result and progress streams are read through their lazies in
 * field initializers, so they exist as soon as the view model is built, while the enabled stream
 * is made on the first getEnabled call.
 */
package app.account;

import androidx.lifecycle.ViewModel;

import repository.BindCellphoneRepository;
import app.dialog3.LoginErrorType;
import livedata.EventLiveData;
import livedata.MutableEventLiveData;

public final class AccountViewModel extends ViewModel {

    public final BindCellphoneRepository repository;

    public final kotlin.Lazy resultLazy = kotlin.LazyKt.lazy(ResultStateFactory.INSTANCE);

    /**
     * Calling getValue here forces the lazy during construction, so this field and resultLazy
     * refer to the same instance.
     */
    public final EventLiveData<LoginErrorType> result = (MutableEventLiveData<LoginErrorType>) resultLazy.getValue();

    public final kotlin.Lazy progressLazy = kotlin.LazyKt.lazy(ProgressStateFactory.INSTANCE);

    public final EventLiveData<Boolean> progress = (MutableEventLiveData<Boolean>) progressLazy.getValue();

    public final kotlin.Lazy enabledLazy = kotlin.LazyKt.lazy(EnabledStateFactory.INSTANCE);

    /**
     * Repeated calls return the cached instance, so observers and writers share one stream.
     */
    public final MutableEventLiveData<Boolean> getEnabled() {
        return (MutableEventLiveData<Boolean>) enabledLazy.getValue();
    }

    /** The code was sent: the page asks for it next (see AccountViewModelSms.kt). */
    public final MutableEventLiveData<SmsSent> sent = new MutableEventLiveData<>();

    public AccountViewModel(final BindCellphoneRepository repository) {

        super();

        this.repository = repository;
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

    public static final class EnabledStateFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

        public static final EnabledStateFactory INSTANCE = new EnabledStateFactory();

        public EnabledStateFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new MutableEventLiveData<>(null);
        }
    }
}
