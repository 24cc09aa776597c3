/*
 * Observes a Boolean outcome on the login screen. A true value opens the main screen in a fresh
 * task and closes login; a false value shows a short failure toast and leaves the user on the
 * login screen.
 */
package app.ui.callback;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.privovio.shaogaoinvoice.R;
import com.privovio.shaogaoinvoice.ui.login.LoginActivity;
import com.privovio.shaogaoinvoice.ui.main.MainActivity;

import app.notification.IntentExtras;

import logging.Logger;

import kotlin.jvm.internal.Intrinsics;

public final class RecordCarrierObserver implements Observer<Object> {
    public final LoginActivity activity;

    @Override
    public final void onChanged(Object value) {
        Activity host = this.activity;
        Boolean success = (Boolean) value;
        Intrinsics.checkNotNullParameter(host, "this$0");
        // A null value throws here instead of being treated as false.
        Intrinsics.checkNotNullExpressionValue(success, "it");
        if (success) {
            Logger.log("Record carrier success");
            IntentExtras.TargetType target = IntentExtras.TargetType.DEFAULT;
            Intent intent = new Intent(host, MainActivity.class);
            // The DEFAULT target type is put under the TARGET_TYPE key of the intent.
            intent.putExtra("TARGET_TYPE", target);
            // NEW_TASK combined with CLEAR_TASK removes the existing back stack, so Back from the
            // main screen cannot return to login.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            host.startActivity(intent);
            // finish also closes this login activity after the new task starts.
            host.finish();
        } else {
            Logger.log("Record carrier fail");
            Toast.makeText(host, R.string.act_login_t_record_fail_msg, Toast.LENGTH_SHORT).show();
        }
    }

    public RecordCarrierObserver(LoginActivity activity) {
        this.activity = activity;
    }
}
