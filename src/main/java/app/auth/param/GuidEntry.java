/*
 * Wraps a guid string as a KeyValue entry under the fixed key "Guid". The constructor throws on a
 * null guid.
 */
package app.auth.param;

import kotlin.jvm.internal.Intrinsics;

import app.parameters.ParameterHolder.KeyValue;

public final class GuidEntry implements KeyValue {
    public final String guid;

    public GuidEntry(String guid) {
        Intrinsics.checkNotNullParameter(guid, "guid");
        this.guid = guid;
    }

    public String getKey() {
        return "Guid";
    }

    public String getValue() {
        return this.guid;
    }
}
