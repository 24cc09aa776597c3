package app.auth.param;

import cg.na_2;

import app.parameters.ParameterHolder.KeyValue;

public final class GuidEntry implements KeyValue {
    public final String guid;

    /**
     * Pairs the fixed key "Guid" with this guid, which never changes afterwards.
     */
    public GuidEntry(String guid) {
        na_2.k(guid, "guid");
        this.guid = guid;
    }

    public String getKey() {
        return "Guid";
    }

    public String getValue() {
        return this.guid;
    }
}
