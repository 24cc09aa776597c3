/*
 * Models an error reply whose JSON holds an "Error" object with "Code" and "Message" fields, which
 * Gson maps through the SerializedName annotations.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorResponse {
    @SerializedName("Error")
    public final ErrorBody error;

    public ErrorResponse(ErrorBody errorBody) {
        this.error = errorBody;
    }

    public static final class ErrorBody {
        @SerializedName("Code")
        public final int code;
        @SerializedName("Message")
        public final String message;

        /**
         * The no-argument form gives code -1 and an empty message.
         */
        public ErrorBody() {
            this.code = -1;
            this.message = "";
        }

        public ErrorBody(int code, String message) {
            Intrinsics.checkNotNullParameter(message, "message");
            this.code = code;
            this.message = message;
        }

        /**
         * Two bodies are equal when both the code and the message match.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ErrorBody)) {
                return false;
            }
            ErrorBody errorBody = (ErrorBody) obj;
            if (this.code != errorBody.code) {
                return false;
            }
            return Intrinsics.areEqual(this.message, errorBody.message);
        }

        public int hashCode() {
            // The hash is the code's hash times 31 plus the message's hash, so equal bodies hash
            // equally. For example, code 2 with a message hashing to 5 gives 62 + 5 = 67.
            return this.message.hashCode() + (Integer.hashCode(this.code) * 31);
        }

        public String toString() {
            return "Error(code=" + this.code + ", message=" + this.message + ")";
        }
    }
}
