/*
 * States of a verification code input: Idle, shared as one instance, and InputLength, which
 * records a canSendVerifyCode flag. Only InputLength compares by value.
 */
package app.login.state;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class VerifyCodeState {

    public static final class Idle extends VerifyCodeState {
        /**
         * Idle has no equals override, so comparisons rely on identity with this shared instance.
         */
        public static final Idle INSTANCE = new Idle();
        public Idle() {
            super(null);
        }
    }

    public static final class InputLength extends VerifyCodeState {

        public final boolean canSendVerifyCode;

        public InputLength(boolean canSendVerifyCode) {
            super(null);
            this.canSendVerifyCode = canSendVerifyCode;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof InputLength)) {
                return false;
            }
            InputLength inputLength = (InputLength) other;
            return this.canSendVerifyCode == inputLength.canSendVerifyCode;
        }

        @Override
        public int hashCode() {
            // The branch leaves the value unchanged, so the hash is 1 for true and 0 for false,
            // consistent with equals on the flag.
            boolean value = this.canSendVerifyCode;
            if (value) {
                value = true;
            }
            return (value ? 1 : 0);
        }

        @Override
        public String toString() {
            return "InputLength(canSendVerifyCode=" + this.canSendVerifyCode + ")";
        }
    }

    public VerifyCodeState() {}

    public VerifyCodeState(DefaultConstructorMarker marker) {
        this();
    }
}
