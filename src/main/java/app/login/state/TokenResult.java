/*
 * Two-case result of obtaining an ID token: Success holds the token string and Failure holds a
 * throwable. Each has value equality and a readable toString.
 */
package app.login.state;

import kotlin.jvm.internal.Intrinsics;


import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class TokenResult {

    public static final class Success extends TokenResult {

        public final String idToken;

        public Success(String idToken) {
            super(null);
            // Rejects a null token, so equals and hashCode can use it directly.
            Intrinsics.checkNotNullParameter(idToken, "idToken");
            this.idToken = idToken;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Success)) {
                return false;
            }
            Success success = (Success) other;
            if (!Intrinsics.areEqual(this.idToken, success.idToken)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.idToken.hashCode();
        }

        @Override
        public String toString() {
            // The token text appears in full in the string form.
            return "Success(idToken=" + this.idToken + ")";
        }
    }

    public static final class Failure extends TokenResult {

        public final Throwable throwable;

        public Failure(Throwable throwable) {
            super(null);
            // Unlike Success, this constructor stores the throwable without a null check.
            this.throwable = throwable;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Failure)) {
                return false;
            }
            Failure failure = (Failure) other;
            // Equality follows the throwable's equals. For plain Throwable that is identity, so
            // two failures with the same message still differ.
            if (!Intrinsics.areEqual(this.throwable, failure.throwable)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.throwable.hashCode();
        }

        @Override
        public String toString() {
            return "Failure(throwable=" + this.throwable + ")";
        }
    }

    public TokenResult() {
    }

    public TokenResult(DefaultConstructorMarker marker) {
        // Ignores the marker argument; subclasses pass null to reach this constructor.
        this();
    }
}
