/*
 * Mutable value holder for one API call log: the target domain and path, an optional user id, and
 * optional request, response and error records. Equality, hashing and the text form cover all six
 * fields, so logs with the same contents compare equal and hash alike. Domain and path are checked
 * non-null at construction, while the other four may stay null.
 */
package app.logging;

import kotlin.jvm.internal.Intrinsics;

import logmodel.ApiErrorInfo;
import logmodel.ApiRequestInfo;
import logmodel.ApiResponseInfo;

public final class MutableApiLog {
    public ApiRequestInfo apiLogRequest;
    public ApiResponseInfo apiLogResponse;
    public ApiErrorInfo apiLogError;

    public String domain;
    public String path;
    public String userId;

    public MutableApiLog(String domain, String path, String userId, ApiRequestInfo apiLogRequest, ApiResponseInfo apiLogResponse, ApiErrorInfo apiLogError, int defaultsMask) {
        // Bit 1 of the mask gives domain the empty default and bit 2 gives path one; without the
        // bit the given value is kept and goes to the check.
        String domainValue = (defaultsMask & 1) != 0 ? "" : domain;
        String pathValue = (defaultsMask & 2) != 0 ? "" : path;
        // Without bit 1 or bit 2, a null domain or path fails here with an exception, so both
        // fields start out non-null.
        Intrinsics.checkNotNullParameter(domainValue, "domain");
        Intrinsics.checkNotNullParameter(pathValue, "path");
        this.domain = domainValue;
        this.path = pathValue;
        this.userId = userId;
        this.apiLogRequest = apiLogRequest;
        this.apiLogResponse = apiLogResponse;
        this.apiLogError = apiLogError;
    }

    public MutableApiLog() {
        // 63 is binary 111111, but the constructor reads only bits 1 and 2, so this gives domain
        // and path the empty string and leaves userId and the three records null.
        this(null, null, null, null, null, null, 63);
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof MutableApiLog)) {
            return false;
        }
        MutableApiLog mutableApiLog = (MutableApiLog) object;
        // Every field is compared with null-safe equality, matching the fields that hashCode folds
        // in.
        return Intrinsics.areEqual(this.domain, mutableApiLog.domain) && Intrinsics.areEqual(this.path, mutableApiLog.path) && Intrinsics.areEqual(this.userId, mutableApiLog.userId) && Intrinsics.areEqual(this.apiLogRequest, mutableApiLog.apiLogRequest) && Intrinsics.areEqual(this.apiLogResponse, mutableApiLog.apiLogResponse) && Intrinsics.areEqual(this.apiLogError, mutableApiLog.apiLogError);
    }

    public final int hashCode() {
        // Domain and path are hashed directly, relying on the constructor check, while each later
        // nullable field adds 0 when null. Example: a default instance has two empty strings,
        // whose hash is 0, and four nulls, so every step yields 0 and the result is 0.
        int hash = (this.domain.hashCode() * 31 + this.path.hashCode()) * 31;
        String userId = this.userId;
        int hashCode = (hash + (userId == null ? 0 : userId.hashCode())) * 31;
        ApiRequestInfo apiLogRequest = this.apiLogRequest;
        int hashCode2 = (hashCode + (apiLogRequest == null ? 0 : apiLogRequest.hashCode())) * 31;
        ApiResponseInfo apiLogResponse = this.apiLogResponse;
        int hashCode3 = (hashCode2 + (apiLogResponse == null ? 0 : apiLogResponse.hashCode())) * 31;
        ApiErrorInfo apiLogError = this.apiLogError;
        return hashCode3 + (apiLogError != null ? apiLogError.hashCode() : 0);
    }

    public final String toString() {
        String domain = this.domain;
        String path = this.path;
        String userId = this.userId;
        ApiRequestInfo apiLogRequest = this.apiLogRequest;
        ApiResponseInfo apiLogResponse = this.apiLogResponse;
        ApiErrorInfo apiLogError = this.apiLogError;
        // A default instance prints as MutableApiLog(domain=, path=, userId=null,
        // apiLogRequest=null, apiLogResponse=null, apiLogError=null), since null values append as
        // the text null.
        StringBuilder builder = TextBuilderUtils.concatFive("MutableApiLog(domain=", domain, ", path=", path, ", userId=");
        builder.append(userId);
        builder.append(", apiLogRequest=");
        builder.append(apiLogRequest);
        builder.append(", apiLogResponse=");
        builder.append(apiLogResponse);
        builder.append(", apiLogError=");
        builder.append(apiLogError);
        builder.append(")");
        return builder.toString();
    }
}
