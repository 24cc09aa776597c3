/*
 * Runnable that calls setupViews on the VerifyCodeFragment given at construction, and throws
 * NullPointerException if that fragment was null.
 */
package app.ui.handlers;

import kotlin.jvm.internal.Intrinsics;

public final class DelayedRunnable implements Runnable {
    public final VerifyCodeFragment owner;

    @Override
    public final void run() {
        VerifyCodeFragment owner = this.owner;
        int defaultValue = VerifyCodeFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.setupViews();
    }

    public DelayedRunnable(VerifyCodeFragment fragment) {
        this.owner = fragment;
    }
}
