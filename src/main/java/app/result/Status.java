/*
 * Reports a login status: Error carries a LoginErrorType code, and Empty is a shared singleton for
 * having no status.
 */
package app.result;

import app.dialog3.LoginErrorType;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Status {

    public Status(DefaultConstructorMarker marker) {
    }

    public Status() {
    }

    public static final class Error extends Status {

        /**
         * Compared by reference in equals and used directly in hashCode, so it must not be null.
         */
        public final LoginErrorType code;

        public Error(LoginErrorType loginErrorType) {
            super(null);
            this.code = loginErrorType;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof Error) && this.code == ((Error) obj).code;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.code.hashCode();
        }

        @Override
        public String toString() {
            // Prints as "Failure(code=...)", not "Error", so logs show that label.
            return "Failure(code=" + this.code + ')';
        }
    }

    public static final class Empty extends Status {
        /**
         * Empty has no equals override, so code must use this INSTANCE for identity checks to
         * work.
         */
        public static final Status.Empty INSTANCE = new Status.Empty();

        public Empty() {
            super(null);
        }
    }

}
