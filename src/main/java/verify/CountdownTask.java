/*
 * Runnable for one tick of the verification countdown. While the flag reports running, it
 * decrements both counters on the fragment. It then either ends the flow with an overtime error or
 * refreshes the resend button and schedules the next tick.
 */
package verify;

import app.dialog3.LoginApiAction;
import app.dialog3.LoginErrorType;

public final class CountdownTask implements Runnable {
    public final VerifyCodeFragment.CountdownFlag timeControl;
    public final VerifyCodeFragment fragment;

    @Override
    public final void run() {
        VerifyCodeFragment.CountdownFlag timeControl = this.timeControl;
        VerifyCodeFragment fragment = this.fragment;
        // A stopped flag makes the tick do nothing and ends the chain, because only the else
        // branch calls startCountdown again.
        if (timeControl.isRunning()) {
            fragment.setCountdownSeconds(fragment.getCountdownSeconds() - 1L);
            fragment.waitingSeconds--;
            if (fragment.isCountdownFinished()) {
                // The next button is disabled first, so no code can be submitted after time runs
                // out.
                fragment.binding.btNext.setEnabled(false);
                fragment.dispatchOnUiThread(LoginErrorType.OPERATION_OVERTIME, LoginApiAction.DEFAULT, false);
            } else {
                fragment.updateResendButton();
                fragment.startCountdown();
            }
        }
    }

    public CountdownTask(VerifyCodeFragment.CountdownFlag timeControl, VerifyCodeFragment fragment) {
        this.timeControl = timeControl;
        this.fragment = fragment;
    }
}
