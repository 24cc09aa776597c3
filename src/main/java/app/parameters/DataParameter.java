/*
 * Represents one string key/value pair as an immutable value, usable as a ParameterHolder.KeyValue
 * and as a set element. equals and hashCode both use key and value, so sets built by
 * ParameterHolder collapse duplicate pairs.
 */
package app.parameters;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds one immutable key/value pair. Two pairs are equal when both key and value match under
 * Intrinsics.areEqual.
 */
public final class DataParameter implements ParameterHolder.KeyValue {

    public final String key;
    public final String value;

    @Override
    public String getKey() {
        return this.key;
    }

    @Override
    public String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DataParameter)) {
            return false;
        }
        DataParameter dataParameter = (DataParameter) o;
        if (!Intrinsics.areEqual(this.key, dataParameter.key)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, dataParameter.value)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Both fields are non-null after construction, so no null guard is needed. For example,
        // key "a" (hash 97) and value "b" (hash 98) give 98 + 97 * 31 = 3105.
        return this.value.hashCode() + (this.key.hashCode() * 31);
    }

    @Override
    public String toString() {
        return "DataParameter(key=" + this.key + ", value=" + this.value + ")";
    }

    public DataParameter(String key, String str) {
        // A null key or value is rejected here with an exception, which keeps equals and hashCode
        // free of null handling.
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(str, "value");
        this.key = key;
        this.value = str;
    }
}
