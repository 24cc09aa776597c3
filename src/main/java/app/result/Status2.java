package app.result;

import app.dialog3.LoginErrorType;

import runtime.ServerEnv;

public abstract class Status2 {

    public Status2(ServerEnv marker) {
    }

    public Status2() {
    }

    public static final class Error extends Status2 {

        public final LoginErrorType code;

        public Error(LoginErrorType loginErrorType) {
            super(null);
            this.code = loginErrorType;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                // Codes are compared by reference.
                return (obj instanceof Error) && this.code == ((Error) obj).code;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // code must be non-null, or hashing throws.
            return this.code.hashCode();
        }

        @Override
        public String toString() {
            return "Failure(code=" + this.code + ')';
        }
    }

    public static final class Empty extends Status2 {
        /**
         * Empty has no state and does not override equals, so compare against this shared
         * INSTANCE.
         */
        public static final Status2.Empty INSTANCE = new Status2.Empty();

        public Empty() {
            super(null);
        }
    }

}
