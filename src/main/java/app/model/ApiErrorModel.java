/*
 * Holds an API error as a status code and a message, read from the JSON keys "statusCode" and
 * "message", with value equality over both fields.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class ApiErrorModel {
    @SerializedName("message")
    public final String message;

    @SerializedName("statusCode")
    public final int statusCode;

    /**
     * Takes the code first and the message second. A null message throws before any field is
     * assigned.
     */
    public ApiErrorModel(int i, String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        this.statusCode = i;
        this.message = str;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ApiErrorModel)) {
            return false;
        }
        ApiErrorModel apiErrorModel = (ApiErrorModel) obj;
        return this.statusCode == apiErrorModel.statusCode && Intrinsics.areEqual(this.message, apiErrorModel.message);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Computes statusCode's hash times 31 plus message's hash. For example, code 2 with a
        // message whose hash is h gives 62 + h, so equal objects always produce equal hashes.
        return this.message.hashCode() + (Integer.hashCode(this.statusCode) * 31);
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("APIErrorModel(statusCode=");
        sb.append(this.statusCode);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(")");
        return sb.toString();
    }
}
