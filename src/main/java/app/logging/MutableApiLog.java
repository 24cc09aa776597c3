package app.logging;

import androidx.activity.e_2;

import apilog.ApiLogError;
import apilog.ApiLogRequest;
import apilog.ApiLogResponse;
import checks.Checks;

/**
 * Equality and hashing cover all six fields, so an instance used as a map key must not be changed
 * while stored.
 */
public final class MutableApiLog {
    public ApiLogRequest apiLogRequest;
    public ApiLogResponse apiLogResponse;
    public ApiLogError apiLogError;

    public String domain;
    public String path;
    public String userId;

    // Only the defaults selected by the mask are applied; the other arguments are not read.
    public MutableApiLog(String domain, String path, String userId, ApiLogRequest apiLogRequest, ApiLogResponse apiLogResponse, ApiLogError apiLogError, int defaultsMask) {
        // Bit 1 of the mask gives domain the empty default and bit 2 gives path one; without the
        // bit the value stays null and goes to the check.
        String domainValue = (defaultsMask & 1) != 0 ? "" : null;
        String pathValue = (defaultsMask & 2) != 0 ? "" : null;
        Checks.checkParameterNotNull(domainValue, "domain");
        Checks.checkParameterNotNull(pathValue, "path");
        this.domain = domainValue;
        this.path = pathValue;
        this.userId = null;
        this.apiLogRequest = null;
        this.apiLogResponse = null;
        this.apiLogError = null;
    }

    public MutableApiLog() {
        // 63 sets the six low bits, so domain and path both start empty and every other field
        // starts null.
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
        return Checks.areEqual(this.domain, mutableApiLog.domain) && Checks.areEqual(this.path, mutableApiLog.path) && Checks.areEqual(this.userId, mutableApiLog.userId) && Checks.areEqual(this.apiLogRequest, mutableApiLog.apiLogRequest) && Checks.areEqual(this.apiLogResponse, mutableApiLog.apiLogResponse) && Checks.areEqual(this.apiLogError, mutableApiLog.apiLogError);
    }

    public final int hashCode() {
        // domain is dereferenced directly, so it must be non-null before hashing; every other
        // field that may be null adds 0 instead.
        int hash = e_2.b(this.path, this.domain.hashCode() * 31, 31);
        String userId = this.userId;
        int hashCode = (hash + (userId == null ? 0 : userId.hashCode())) * 31;
        ApiLogRequest apiLogRequest = this.apiLogRequest;
        int hashCode2 = (hashCode + (apiLogRequest == null ? 0 : apiLogRequest.hashCode())) * 31;
        ApiLogResponse apiLogResponse = this.apiLogResponse;
        int hashCode3 = (hashCode2 + (apiLogResponse == null ? 0 : apiLogResponse.hashCode())) * 31;
        ApiLogError apiLogError = this.apiLogError;
        return hashCode3 + (apiLogError != null ? apiLogError.hashCode() : 0);
    }

    public final String toString() {
        String domain = this.domain;
        String path = this.path;
        String userId = this.userId;
        ApiLogRequest apiLogRequest = this.apiLogRequest;
        ApiLogResponse apiLogResponse = this.apiLogResponse;
        ApiLogError apiLogError = this.apiLogError;
        // The first five pieces go through concat; null fields print as "null".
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
