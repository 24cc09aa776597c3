/*
 * View model for code verification that holds a repository and the starting VerifyData. Its
 * message, status and verify-data holders are each built by passing a factory to bf_2.i, and
 * getStatusState reads the status holder's value.
 */
package app.ui.handlers;

import androidx.lifecycle.g0_2;
import androidx.lifecycle.u_2;

import bm.a_2;
import kotlin.jvm.internal.Intrinsics;
import cm.j_2;
import livedata.MutableEventLiveData;
import data.VerifyData;
import pl.e_2;
import repository.BindCellphoneRepository;
import uf.bf_2;

public final class VerifyViewModel extends g0_2 {
    public final BindCellphoneRepository repository;
    public final VerifyData verifyData;
    /**
     * Each invoke of MessageFactory or StatusFactory returns a new MutableEventLiveData that
     * starts at null.
     */
    public final e_2 messageLazy = bf_2.i(MessageFactory.INSTANCE);
    public final e_2 statusLazy = bf_2.i(StatusFactory.INSTANCE);
    public final e_2 verifyLazy;

    public static final MutableEventLiveData getStatusState(VerifyViewModel viewModel) {
        // The cast holds because the status holder gets its value from StatusFactory.
        return (MutableEventLiveData) viewModel.statusLazy.getValue();
    }

    public VerifyViewModel(BindCellphoneRepository bindCellphoneRepository, VerifyData verifyData) {
        super();
        // Both arguments must be non-null, and a null one throws NullPointerException naming the
        // parameter.
        Intrinsics.checkNotNullParameter(bindCellphoneRepository, "repository");
        Intrinsics.checkNotNullParameter(verifyData, "verifyData");
        this.repository = bindCellphoneRepository;
        this.verifyData = verifyData;
        // Local factory whose b() wraps the view model's verifyData in a new u_2. The field is
        // read when b() runs, and it is already assigned just above.
        final class VerifyDataFactory extends j_2 implements a_2 {
            @Override
            public Object b() {
                return new u_2<>(VerifyViewModel.this.verifyData);
            }

            VerifyDataFactory() {
                super(0);
            }
        }
        this.verifyLazy = bf_2.i(new VerifyDataFactory());
    }
}
