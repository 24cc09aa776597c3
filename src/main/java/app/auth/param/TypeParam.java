/*
 * Represents the "Type" parameter as a KeyValue entry. The base class fixes the key, and its only
 * subclass, MobileTypeParam, returns "mobile" through a shared INSTANCE.
 */
package app.auth.param;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.parameters.ParameterHolder.KeyValue;

public abstract class TypeParam implements KeyValue {
    public final String key;

    public TypeParam(DefaultConstructorMarker marker) {
        this.key = "Type";
    }

    public String getKey() {
        return this.key;
    }

    public static final class MobileTypeParam extends TypeParam {
        public static final MobileTypeParam INSTANCE = new MobileTypeParam();

        public MobileTypeParam() {
            super(null);
        }

        @Override
        public String getValue() {
            return "mobile";
        }
    }
}
