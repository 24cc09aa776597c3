/*
 * Represents an operation's outcome: Success carries a Bundle that may be null, and Failure
 * carries a Throwable. Each subclass compares and hashes by its single field.
 */
package app.result;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Result {

    /**
     * Both constructors do nothing; the marker parameter is accepted and ignored.
     */
    public Result(DefaultConstructorMarker marker) {
    }

    public Result() {
    }

    public static final class Success extends Result {
        public final Bundle bundle;

        /**
         * A null bundle is allowed, and hashCode returns 0 for it.
         */
        public Success(Bundle bundle) {
            super(null);
            this.bundle = bundle;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof Success) {
                    Success success = (Success) obj;
                    return Intrinsics.areEqual(this.bundle, success.bundle);
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            Bundle bundle2 = this.bundle;
            if (bundle2 == null) {
                return 0;
            }
            return bundle2.hashCode();
        }

        @Override
        public String toString() {
            return "Success(bundle=" + this.bundle + ')';
        }
    }

    public static final class Failure extends Result {
        public final Throwable throwable;

        /**
         * hashCode dereferences throwable, so a Failure must hold a non-null Throwable.
         */
        public Failure(Throwable th2) {
            super(null);
            this.throwable = th2;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof Failure) {
                    Failure failure = (Failure) obj;
                    // Throwable does not override equals, so two Failures are equal only when they
                    // hold the same exception object.
                    return Intrinsics.areEqual(this.throwable, failure.throwable);
                }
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
            return "Failure(throwable=" + this.throwable + ')';
        }
    }

}
