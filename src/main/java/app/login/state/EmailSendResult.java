/*
 * Two-case result of sending an email: Success carries the address and Failure carries the
 * throwable. The abstract base has only these nested subclasses here, and each compares by the
 * value of its one field.
 */
package app.login.state;

import kotlin.jvm.internal.Intrinsics;


import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class EmailSendResult {

    public static final class Success extends EmailSendResult {

        public final String email;

        public Success(String email) {
            super(null);
            Intrinsics.checkNotNullParameter(email, "email");
            this.email = email;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // instanceof would also admit subclasses, but Success is final, so only another
            // Success with an equal address matches.
            if (!(other instanceof Success)) {
                return false;
            }
            Success success = (Success) other;
            if (!Intrinsics.areEqual(this.email, success.email)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Hashes the email alone, which matches equals; the constructor's null check keeps
            // this from throwing.
            return this.email.hashCode();
        }

        @Override
        public String toString() {
            return "Success(email=" + this.email + ")";
        }
    }

    public static final class Failure extends EmailSendResult {

        public final Throwable throwable;

        public Failure(Throwable throwable) {
            super(null);
            Intrinsics.checkNotNullParameter(throwable, "throwable");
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
            // Throwable does not override equals, so unless a subclass does, two Failures are
            // equal only when they wrap the same instance.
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

    public EmailSendResult() {
    }

    /**
     * Delegates to the no-argument constructor and ignores the marker; subclasses pass null here.
     */
    public EmailSendResult(DefaultConstructorMarker marker) {
        this();
    }
}
