/*
 * Dialog button handler that ends the verify activity it was built with by calling
 * finishAfterTransition. The give-up dialog in SettingsItemClickListener attaches it to its
 * give-up choice. The button index passed to onClick is ignored.
 */
package app.ui.verify;

import android.app.Activity;
import android.content.DialogInterface;

import com.privovio.almevia.view.bind.cellphone.verify.MemberBindCellphoneVerifyActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FinishActivityClickListener implements DialogInterface.OnClickListener {
    public final MemberBindCellphoneVerifyActivity activity;

    public FinishActivityClickListener(MemberBindCellphoneVerifyActivity memberBindCellphoneVerifyActivity) {
        this.activity = memberBindCellphoneVerifyActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finishAfterTransition();
    }
}
