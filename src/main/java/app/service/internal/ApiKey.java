/*
 * Identifies an API client by its API, its options and its session tag, so equal triples find the
 * same entry in hash lookups such as the manager's clients map.
 */
package app.service.internal;

import java.util.Arrays;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

public final class ApiKey<O extends Api.ApiOptions> {
        public final int hash;
        public final Api api;
        public final Api.ApiOptions options;
        public final String sessionTag;

        public ApiKey(Api api, Api.ApiOptions apiOptions, String sessionTag) {
            this.api = api;
            this.options = apiOptions;
            this.sessionTag = sessionTag;
            // The hash is computed once from the same three fields that equals compares, so equal
            // keys always hash alike.
            this.hash = Arrays.hashCode(new Object[]{this.api, this.options, sessionTag});
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == null) {
                return false;
            }
            if (obj == this) {
                return true;
            }
            // The instanceof check ignores the type parameter, so keys with different O but equal
            // fields are equal.
            if (!(obj instanceof ApiKey)) {
                return false;
            }
            ApiKey apiKey = (ApiKey) obj;
            // Objects.equal treats two nulls as equal, so null options or a null tag match only
            // another null.
            return Objects.equal(this.api, apiKey.api) && Objects.equal(this.options, apiKey.options) && Objects.equal(this.sessionTag, apiKey.sessionTag);
        }

        @Override
        public final int hashCode() {
            return this.hash;
        }
}
