/*
 * Builds the Retrofit singleton from an OkHttp client with fixed timeouts and the trace-context
 * interceptor, the null-serializing Gson converter, and a call adapter made from the setting and
 * the application holder. Dependencies come partly from the Koin global context and partly from
 * the scope Koin passes in, so Koin must have been started globally before this bean is first
 * resolved. Any failure, checked or not, is rethrown unchanged through sneakyThrow.
 */
package app.backend.setup;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;

import backendsetting.SettingInterceptor;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import com.privovio.backend2.base.model.setting.Setting;

import errors.NotInitializedException;

import com.google.gson.Gson;

import holder.ApplicationHolder;

import retrofit2.Retrofit;

import java.util.concurrent.TimeUnit;
import kotlin.collections.CollectionsKt;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.scope.Scope;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitFactory extends Lambda implements Function2 {

    public static final RetrofitFactory INSTANCE = new RetrofitFactory();

    public RetrofitFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o2) {
        try {
            Scope scope = (Scope) o;
            ParametersHolder parametersHolder = (ParametersHolder) o2;
            Intrinsics.checkNotNullParameter(scope, "$this$single");
            Intrinsics.checkNotNullParameter(parametersHolder, "it");
            // The fixed base url only supplies paths, because TraceContextInterceptor replaces
            // scheme, host and port with the setting's domain url on every request.
            Retrofit.Builder builder = new Retrofit.Builder();

            // Base url
            builder.baseUrl("https://www.backend.example/");

            // Okhttp client
            Qualifier gsonQualifier = BackendQualifiers.gsonQualifier;

            OkHttpClient.Builder builder2 = new OkHttpClient.Builder();
            // Allows both TLS and plain-text HTTP, so a domain url with http can still connect.
            builder2.connectionSpecs(CollectionsKt.listOf(new ConnectionSpec[]{ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT}));
            // GlobalContext.get throws if Koin has not been started, and the catch below rethrows
            // that as it is.
            Koin koin = GlobalContext.INSTANCE.get();
            Qualifier settingQualifier = BackendQualifiers.settingQualifier;
            // The interceptor reads this setting on every request to pick the target host and
            // build the trace header.
            Setting setting = (Setting) koin.getScopeRegistry().getRootScope().get(
                    Reflection.getOrCreateKotlinClass(Setting.class),
                    settingQualifier,
                    null
            );

            Koin koin2 = GlobalContext.INSTANCE.get();
            Qualifier gsonQualifier2 = BackendQualifiers.gsonQualifier;
            builder2.addInterceptor(
                    new TraceContextInterceptor(
                            setting,
                            (Gson) koin2.getScopeRegistry().getRootScope().get(
                                    Reflection.getOrCreateKotlinClass(Gson.class),
                                    gsonQualifier2,
                                    null
                            )
                    )
            );
            // Each phase gets 30 seconds, and callTimeout also caps the whole call, redirects and
            // retries included, at 30 seconds.
            builder2.connectTimeout(30L, TimeUnit.SECONDS);
            builder2.callTimeout(30L, TimeUnit.SECONDS);
            builder2.readTimeout(30L, TimeUnit.SECONDS);
            builder2.writeTimeout(30L, TimeUnit.SECONDS);

            builder.client(builder2.build());

            // Add gson converter factory.
            GsonConverterFactory converterFactory = GsonConverterFactory.create(
                    (Gson) scope.get(Reflection.getOrCreateKotlinClass(Gson.class), gsonQualifier, null
                    )
            );
            // Uses the null-serializing Gson, so request bodies carry null fields explicitly.
            builder.addConverterFactory(converterFactory);

            // Add call adapter factory built from the setting.
            Qualifier settingQualifier2 = BackendQualifiers.settingQualifier;
            Setting setting1 = (Setting) scope.get(
                    Reflection.getOrCreateKotlinClass(Setting.class),
                    settingQualifier2,
                    null
            );
            // The call adapter needs the application holder, so resolving this bean before it is
            // set fails with NotInitializedException.
            if (ApplicationHolder.instance == null) {
                throw new NotInitializedException(null, 1);
            }
            ApplicationHolder applicationHolder = ApplicationHolder.instance;
            Intrinsics.checkNotNull(applicationHolder);
            builder.addCallAdapterFactory(new SettingInterceptor(
                    setting1,
                    applicationHolder
            ));
            return builder.build();
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw only tells the compiler that this path ends.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged,
        // neither wrapped nor declared.
        throw (T) thrown;
    }
}
