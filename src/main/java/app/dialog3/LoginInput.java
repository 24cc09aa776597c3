/*
 * Models the result of reading login input as one of four final subclasses. Two of them carry an
 * account and password for email or phone login. The other two carry a LoginErrorType for a
 * rejected argument or a rejected format. Each subclass supplies value-based equals, hashCode and
 * toString in data-class style, so instances with equal fields compare equal and hash alike.
 * Callers tell the cases apart with instanceof checks.
 */
package app.dialog3;

import kotlin.jvm.internal.Intrinsics;

public abstract class LoginInput {
    public static final class EmailLogin extends LoginInput {
        public final String account;
        public final String password;

        public EmailLogin(String account, String password) {
            this.account = account;
            this.password = password;
        }

        /**
         * Uses Intrinsics.areEqual for both fields, which treats two nulls as equal instead of
         * throwing.
         */
        public boolean equals(Object other) {
            if (this == other)
                return true;
            if (!(other instanceof EmailLogin))
                return false;

            EmailLogin otherEmailLogin = (EmailLogin) other;
            if (!Intrinsics.areEqual(this.account, otherEmailLogin.account))
                return false;
            if (!Intrinsics.areEqual(this.password, otherEmailLogin.password))
                return false;

            return true;
        }

        public int hashCode() {
            // Calls hashCode on each field directly, so both must be non-null; for example,
            // account "a" (97) and password "b" (98) give 97*31+98 = 3105.
            return this.account.hashCode() * 31 + this.password.hashCode();
        }

        public String toString() {
            return "EmailLogin(account=" + this.account + ", password=" + this.password + ")";
        }
    }

    public static final class PhoneLogin extends LoginInput {
        public final String account;
        public final String password;

        public PhoneLogin(String account, String password) {
            this.account = account;
            this.password = password;
        }

        public boolean equals(Object other) {
            if (this == other)
                return true;
            if (!(other instanceof PhoneLogin))
                return false;

            PhoneLogin otherPhoneLogin = (PhoneLogin) other;
            if (!Intrinsics.areEqual(this.account, otherPhoneLogin.account))
                return false;
            if (!Intrinsics.areEqual(this.password, otherPhoneLogin.password))
                return false;

            return true;
        }

        public int hashCode() {
            // Uses the same scheme as EmailLogin, so an email login and a phone login with equal
            // strings share a hash code, yet they stay unequal because equals checks the exact
            // class.
            return this.account.hashCode() * 31 + this.password.hashCode();
        }

        public String toString() {
            return "PhoneLogin(account=" + this.account + ", password=" + this.password + ")";
        }
    }

    public static final class WrongArgument extends LoginInput {
        public final LoginErrorType message;

        public WrongArgument(LoginErrorType message) {
            this.message = message;
        }

        public boolean equals(Object other) {
            if (this == other)
                return true;
            if (!(other instanceof WrongArgument))
                return false;

            WrongArgument otherWrongArgument = (WrongArgument) other;
            // Compares message by reference, so two instances match only when they hold the same
            // LoginErrorType object, or when both hold null.
            if (this.message != otherWrongArgument.message)
                return false;

            return true;
        }

        public int hashCode() {
            // Requires a non-null message.
            return this.message.hashCode();
        }

        public String toString() {
            return "WrongArgument(message=" + this.message + ")";
        }
    }

    public static final class WrongFormat extends LoginInput {
        public final LoginErrorType message;

        public WrongFormat(LoginErrorType message) {
            this.message = message;
        }

        public boolean equals(Object other) {
            if (this == other)
                return true;
            if (!(other instanceof WrongFormat))
                return false;

            WrongFormat otherWrongFormat = (WrongFormat) other;
            // Compares by reference as WrongArgument does; a WrongFormat never equals a
            // WrongArgument with the same message, because of the class check above.
            if (this.message != otherWrongFormat.message)
                return false;

            return true;
        }

        public int hashCode() {
            return this.message.hashCode();
        }

        public String toString() {
            return "WrongFormat(message=" + this.message + ")";
        }
    }
}
