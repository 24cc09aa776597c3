/*
 * Represents the result of an authentication attempt as one of two final subclasses: a success
 * holding an ID token string, or a failure holding a Throwable. Each subclass compares, hashes and
 * prints by its single field.
 */
package credentials;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class AuthResult {
    /**
     * The marker is ignored; both nested subclasses call this form with null, and it does the same
     * as the no-argument constructor.
     */
    public AuthResult(DefaultConstructorMarker marker) {}

    public AuthResult() {}

    public static final class AuthSuccess extends AuthResult {
        public final String idToken;

        public AuthSuccess(String idToken) {
            super(null);
            // A null idToken throws here, so hashCode never meets a null token.
            Intrinsics.checkNotNullParameter(idToken, "idToken");
            this.idToken = idToken;
        }
        @Override public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof AuthSuccess)) return false;
            AuthSuccess other = (AuthSuccess) o;
            if (!Intrinsics.areEqual(idToken, other.idToken)) return false;
            return true;
        }

        @Override public int hashCode() {
            return idToken.hashCode();
        }

        @Override public String toString() {
            return "Success(idToken=" + idToken + ")";
        }
    }

    public static final class AuthFailure extends AuthResult {
        public final Throwable throwable;

        public AuthFailure(Throwable throwable) {
            super(null);
            // Stored without a null check; equals compares it through Intrinsics.areEqual, which
            // accepts null on either side.
            this.throwable = throwable;
        }
        @Override public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof AuthFailure)) return false;
            AuthFailure other = (AuthFailure) o;
            if (!Intrinsics.areEqual(throwable, other.throwable)) return false;
            return true;
        }

        @Override public int hashCode() {
            return throwable.hashCode();
        }

        @Override public String toString() {
            return "Failure(throwable=" + throwable + ")";
        }
    }
}
