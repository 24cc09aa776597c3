package app.backend.setup;

import ap.k_2;
import ap.y_2;

import backendsetting.SettingInterceptor;

import bm.p;

import kotlin.jvm.internal.Intrinsics;

import cm.j_2;
import cm.v_2;

import com.privovio.backend2.base.model.setting.Setting;

import errors.NotInitializedException;

import hk.i_2;

import holder.ApplicationHolder;

import iq.z_2;

import java.util.concurrent.TimeUnit;

public final class RetrofitFactory extends j_2 implements p {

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
            fq.a_2 scope = (fq.a_2) o;
            cq.a_2 parametersHolder = (cq.a_2) o2;
            Intrinsics.checkNotNullParameter(scope, "$this$single");
            Intrinsics.checkNotNullParameter(parametersHolder, "it");
            z_2.b_2 builder = new z_2.b_2();

            // Base url
            builder.a("https://www.backend.example/");

            // Okhttp client
            dq.b_2 gsonQualifier = BackendQualifiers.gsonQualifier;

            y_2.a_2 builder2 = new y_2.a_2();
            builder2.c(e.c_2.q(new k_2[]{k_2.f, k_2.g}));
            // The interceptor's setting and json come from the global container, while the
            // converter and SettingInterceptor use the passed scope; both use the same qualifiers.
            up.b_2 koin = hq.a_2.e();
            dq.b_2 settingQualifier = BackendQualifiers.settingQualifier;
            Setting setting = (Setting) koin.a.d.a(
                    v_2.a(Setting.class),
                    settingQualifier,
                    null
            );

            up.b_2 koin2 = hq.a_2.e();
            dq.b_2 gsonQualifier2 = BackendQualifiers.gsonQualifier;
            builder2.a(
                    new TraceContextInterceptor(
                            setting,
                            (i_2) koin2.a.d.a(
                                    v_2.a(i_2.class),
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

            builder.c(new y_2(builder2));

            // Add gson converter factory.
            jq.a_2 converterFactory = jq.a_2.c(
                    (i_2) scope.a(v_2.a(i_2.class), gsonQualifier, null
                    )
            );
            // The converter uses the json bound to gsonQualifier, the same one the trace context
            // header is written with.
            builder.d.add(converterFactory);

            // Add call adapter factory built from the setting.
            dq.b_2 settingQualifier2 = BackendQualifiers.settingQualifier;
            Setting setting1 = (Setting) scope.a(
                    v_2.a(Setting.class),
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
