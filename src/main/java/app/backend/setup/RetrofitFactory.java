package app.backend.setup;

import ap.k_2;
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

    /**
     * Builds the instance bound to retrofitQualifier; any throwable, checked ones included, leaves
     * unchanged through sneakyThrow.
     */
    @Override
    public Object invoke(Object o, Object o2) {
        try {
            Scope scope = (Scope) o;
            ParametersHolder parametersHolder = (ParametersHolder) o2;
            Intrinsics.checkNotNullParameter(scope, "$this$single");
            Intrinsics.checkNotNullParameter(parametersHolder, "it");
            Retrofit.b_2 builder = new Retrofit.b_2();

            // Base url
            builder.a("https://www.backend.example/");

            // Okhttp client
            Qualifier gsonQualifier = BackendQualifiers.gsonQualifier;

            OkHttpClient.a_2 builder2 = new OkHttpClient.a_2();
            builder2.c(QualifierKt.q(new k_2[]{k_2.f, k_2.g}));
            // The interceptor's setting and json come from the global container, while the
            // converter and SettingInterceptor use the passed scope; both use the same qualifiers.
            Koin koin = GlobalContext.e();
            Qualifier settingQualifier = BackendQualifiers.settingQualifier;
            Setting setting = (Setting) koin.a.d.a(
                    Reflection.getOrCreateKotlinClass(Setting.class),
                    settingQualifier,
                    null
            );

            Koin koin2 = GlobalContext.e();
            Qualifier gsonQualifier2 = BackendQualifiers.gsonQualifier;
            builder2.a(
                    new TraceContextInterceptor(
                            setting,
                            (Gson) koin2.a.d.a(
                                    Reflection.getOrCreateKotlinClass(Gson.class),
                                    gsonQualifier2,
                                    null
                            )
                    )
            );
            // All four timeouts are 30 seconds; change them together to keep them equal.
            builder2.b(30L, TimeUnit.SECONDS);
            builder2.r = bp.b_2.b("timeout", 30L, TimeUnit.SECONDS);
            builder2.d(30L, TimeUnit.SECONDS);
            builder2.e(30L, TimeUnit.SECONDS);

            builder.c(new OkHttpClient(builder2));

            // Add gson converter factory.
            GsonConverterFactory converterFactory = GsonConverterFactory.c(
                    (Gson) scope.get(Reflection.getOrCreateKotlinClass(Gson.class), gsonQualifier, null
                    )
            );
            // The converter uses the json bound to gsonQualifier, the same one the trace context
            // header is written with.
            builder.d.add(converterFactory);

            // Add call adapter factory built from the setting.
            Qualifier settingQualifier2 = BackendQualifiers.settingQualifier;
            Setting setting1 = (Setting) scope.a(
                    Reflection.getOrCreateKotlinClass(Setting.class),
                    settingQualifier2,
                    null
            );
            // ApplicationHolder must be set before this single is first resolved; otherwise
            // NotInitializedException is thrown and nothing is built.
            if (ApplicationHolder.instance == null) {
                throw new NotInitializedException(null, 1);
            }
            ApplicationHolder applicationHolder = ApplicationHolder.instance;
            Intrinsics.checkNotNull(applicationHolder);
            builder.e.add(new SettingInterceptor(
                    setting1,
                    applicationHolder
            ));
            return builder.b();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets the original exception propagate unwrapped; the return type
        // only lets callers write throw.
        throw (T) thrown;
    }
}
