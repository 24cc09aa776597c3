/*
 * Koin definition that returns a Gson instance configured through GsonBuilder.
 * ViewModelDefinitionO asks the scope for exactly this Gson class.
 */
package app.di2;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.GsonBuilder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class HttpClientDefinition extends Lambda implements Function2 {
    public static final HttpClientDefinition INSTANCE = new HttpClientDefinition();

    public HttpClientDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object scopeValue, Object paramsValue) {
        Scope scope = (Scope) scopeValue;
        ParametersHolder params = (ParametersHolder) paramsValue;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(params, "it");
        Module networkModule = NetworkModule2.networkModule;
        GsonBuilder builder = new GsonBuilder();
        // Null fields are written as JSON null instead of being dropped; for example, a null name
        // becomes "name":null.
        builder.serializeNulls();
        // When map keys serialize to objects, the map is written as an array of key-value pairs,
        // such as [[{"x":1},"a"]], instead of using each key's toString().
        builder.enableComplexMapKeySerialization();
        return builder.create();
    }
}
