/*
 * Builds the Gson bound to gsonQualifier, which RetrofitFactory uses for its body converter and
 * for the trace header.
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

public final class JsonFactory extends Lambda implements Function2 {

    public static final JsonFactory INSTANCE = new JsonFactory();

    public JsonFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o2) {
        Scope scope = (Scope) o;
        ParametersHolder parametersHolder = (ParametersHolder) o2;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        GsonBuilder builder = new GsonBuilder();
        // Writes null fields as explicit JSON nulls; NonNullJsonFactory differs from this factory
        // only by leaving this call out.
        builder.serializeNulls();
        // Maps with non-primitive keys are written as arrays of key-value pairs instead of using
        // each key's toString.
        builder.enableComplexMapKeySerialization();
        // Kotlin ULong values go through the custom adapter.
        builder.registerTypeAdapter(ULong.class, new GsonTypeAdapter());
        return builder.create();
    }
}
