/*
 * Builds the Gson bound to gsonNonSerializeNullsQualifier; it matches JsonFactory except that null
 * fields are left out.
 */
package app.backend.setup;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.ULong;

import typeadapter.GsonTypeAdapter;
import com.google.gson.GsonBuilder;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class NonNullJsonFactory extends Lambda implements Function2 {

    public static final NonNullJsonFactory INSTANCE = new NonNullJsonFactory();

    public NonNullJsonFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o2) {
        Scope scope = (Scope) o;
        ParametersHolder parametersHolder = (ParametersHolder) o2;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        GsonBuilder builder = new GsonBuilder();
        // Gson leaves null fields out by default, so without serializeNulls they are missing from
        // the output rather than written as null.
        builder.enableComplexMapKeySerialization();
        // Same ULong adapter as JsonFactory, so both instances read and write unsigned longs
        // alike.
        builder.registerTypeAdapter(ULong.class, new GsonTypeAdapter());
        return builder.create();
    }
}
