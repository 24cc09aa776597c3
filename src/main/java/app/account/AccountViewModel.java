package app.account;

import androidx.lifecycle.ViewModel;

import repository.BindCellphoneRepository;
import app.dialog3.LoginErrorType;
import livedata.EventLiveData;
import livedata.MutableEventLiveData;
import app.livedata.ProgressState;

/**
 * Exposes the result, progress and enabled event streams for account screens.
 */
public final class AccountViewModel extends ViewModel {

    public final BindCellphoneRepository repository;

    public final pl.e_2 resultLazy = uf.bf_2.i(ResultStateFactory.INSTANCE);

    /**
     * Java runs field initializers in declaration order, so resultLazy must stay declared above
     * this field. Reading it here also creates the stream during construction.
     */
    public final EventLiveData<LoginErrorType> result = (MutableEventLiveData<LoginErrorType>) resultLazy.getValue();

    public final pl.e_2 progressLazy = uf.bf_2.i(ProgressStateFactory.INSTANCE);

    /**
     * This depends on progressLazy being declared above it, for the same reason as result.
     */
    public final EventLiveData<ProgressState> progress = (MutableEventLiveData<ProgressState>) progressLazy.getValue();

    public final pl.e_2 enabled = uf.bf_2.i(EnabledStateFactory.INSTANCE);

    /**
     * Unlike result and progress, this stream is not cached in a field and is read through the
     * getter on each call.
     */
    public final MutableEventLiveData<Boolean> getEnabled() {
        return (MutableEventLiveData<Boolean>) enabled.getValue();
    }

    public AccountViewModel(final BindCellphoneRepository repository) {

        super();

        this.repository = repository;
    }

    public static final class ResultStateFactory extends cm.j_2 implements bm.a_2 {

        public static final ResultStateFactory INSTANCE = new ResultStateFactory();

        public ResultStateFactory() {
            super(0);
        }

        @Override
        public Object b() {
            return new MutableEventLiveData<>(null);
        }
    }

    public static final class ProgressStateFactory extends cm.j_2 implements bm.a_2 {

        public static final ProgressStateFactory INSTANCE = new ProgressStateFactory();

        public ProgressStateFactory() {
            super(0);
        }

        @Override
        public Object b() {
            return new MutableEventLiveData<>(null);
        }
    }

    public static final class EnabledStateFactory extends cm.j_2 implements bm.a_2 {

        public static final EnabledStateFactory INSTANCE = new EnabledStateFactory();

        public EnabledStateFactory() {
            super(0);
        }

        @Override
        public Object b() {
            return new MutableEventLiveData<>(null);
        }
    }
}
