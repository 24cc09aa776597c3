/*
 * Login failures from the Google sign-in flow, as subclasses of one abstract LoginException whose
 * getMessage returns a stored text. Four subclasses have a fixed message and no code, and each
 * exposes a shared INSTANCE. OtherException also keeps an optional numeric code with a
 * caller-supplied message, and it compares, hashes and prints by both values.
 */
package app.auth.error;

import kotlin.jvm.internal.Intrinsics;

import javax.security.auth.login.LoginException;

public abstract class GoogleSignInException extends LoginException {
    public final String message;

    /**
     * The code argument is not stored at this level; only OtherException keeps it.
     */
    public GoogleSignInException(Integer num, String str) {
        this.message = str;
    }

    /**
     * The trailing int is ignored, so this behaves exactly like the two-argument constructor.
     */
    public GoogleSignInException(Integer num, String str, int i) {
        this.message = str;
    }

    public String getMessage() {
        return this.message;
    }

    public static final class GoogleAuthFailedException extends GoogleSignInException {
        /**
         * Shared instance that callers can throw instead of allocating a new one; the object
         * carries only its fixed message.
         */
        public static final GoogleAuthFailedException INSTANCE = new GoogleAuthFailedException();

        public GoogleAuthFailedException() {
            super(null, "取得Google授權失敗", 1);
        }
    }

    public static final class NetworkErrorException extends GoogleSignInException {
        public static final NetworkErrorException INSTANCE = new NetworkErrorException();

        public NetworkErrorException() {
            super(null, "網路錯誤", 1);
        }
    }

    public static final class OtherException extends GoogleSignInException {
        public final Integer code;
        /**
         * Holds the same text as the parent's field, and getMessage, equals and hashCode here read
         * this copy.
         */
        public final String message;

        /**
         * Identity returns true at once; otherwise both code and message must match, and two null
         * codes count as equal.
         */
        public boolean equals(Object obj) {
            if (this != obj) {
                if (!(obj instanceof OtherException)) {
                    return false;
                }
                OtherException otherException = (OtherException) obj;
                if (!Intrinsics.areEqual((Object) this.code, (Object) otherException.code)) {
                    return false;
                }
                if (!Intrinsics.areEqual((Object) getMessage(), (Object) otherException.getMessage())) {
                    return false;
                }
            }
            return true;
        }

        public int hashCode() {
            Integer num = this.code;
            // Combines with the 31 multiplier, and a null code contributes 0. For example, code
            // null with message m gives m.hashCode(), while code 5 gives 5*31 + m.hashCode().
            return ((num == null ? 0 : num.hashCode()) * 31) + getMessage().hashCode();
        }

        public String toString() {
            return "OtherException(code=" + this.code + ", message=" + getMessage() + ')';
        }

        public OtherException(Integer num, String str) {
            super(num, str);
            this.code = num;
            this.message = str;
        }

        public String getMessage() {
            return this.message;
        }
    }

    public static final class OneTapUnavailableException extends GoogleSignInException {
        public static final OneTapUnavailableException INSTANCE = new OneTapUnavailableException();

        public OneTapUnavailableException() {
            super(null, "無法啟用OneTap使用者介面", 1);
        }
    }

    public static final class UserCancelledException extends GoogleSignInException {
        public static final UserCancelledException INSTANCE = new UserCancelledException();

        public UserCancelledException() {
            super(null, "使用者取消登入", 1);
        }
    }
}
