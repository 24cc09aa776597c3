package app.backend.setup;

import ap.a0_2;
import ap.e0_2;
import ap.f0_2;
import ap.t_2;
import ap.u_2;
import ap.v_2;

import kotlin.jvm.internal.Intrinsics;

import com.privovio.backend2.base.model.log.ApiLog;
import com.privovio.backend2.base.model.setting.Setting;

import hk.i_2;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Interceptor for the http client. Points the request at the scheme and host of the setting's
 * domain url and adds a trace context header to it.
 * There are some basic information about current app in trace context.
 */
public final class TraceContextInterceptor implements v_2 {

    public final Setting setting;

    public final i_2 json;

    public TraceContextInterceptor(Setting setting, i_2 json) {
        this.setting = setting;
        this.json = json;
    }

    /**
     * Rebuilds the request with the setting's scheme and host and a trace context header, keeping
     * method, body and tags, then passes it down the chain.
     */
    @Override
    public final f0_2 a(v_2.a_2 chain) {
        fp.f_2 realInterceptorChain = (fp.f_2) chain;
        a0_2 request = realInterceptorChain.e;
        // The domain url is read on every request, so a changed setting applies from the next call
        // on.
        String domainUrl = setting.getDomainUrl();
        Intrinsics.checkNotNullParameter(domainUrl, "<this>");
        u_2.a_2 domainUrlBuilder = new u_2.a_2();
        domainUrlBuilder.e(null, domainUrl);
        u_2 domainHttpUrl = domainUrlBuilder.a();
        // Keep the request's path and query, take scheme and host from the domain url
        u_2.a_2 urlBuilder = request.a.f();
        urlBuilder.f(domainHttpUrl.a);
        urlBuilder.d(domainHttpUrl.d);
        u_2 updatedUrl = urlBuilder.a();
        ApiLog apiLog = ApiLog.Companion.create(
                setting.getAppId(),
                setting.getPlatform().getCode(),
                setting.getAppVersion(),
                setting.getManufacturer(),
                setting.getModel(),
                setting.getOsVersion()
        );
        String apiLogJson = json.g(apiLog);
        new LinkedHashMap<>();
        String method = request.b;
        e0_2 body = request.d;
        Map tags;
        if (request.e_4.isEmpty()) {
            tags = new LinkedHashMap<>();
        } else {
            tags = ql.a0_2.z(request.e_4);
        }
        t_2.a_2 headersBuilder = request.c.h();
        Intrinsics.checkNotNullExpressionValue(apiLogJson, "apiLogJson");
        // The header value is the ApiLog serialized by the injected json, filled from the
        // setting's app and device fields.
        headersBuilder.a("cmoneyapi-trace-context", apiLogJson);
        t_2 headers = headersBuilder.c();
        byte[] emptyByteArray = bp.b_2.a;
        Map immutableTags;
        // No tags gives a shared empty map; otherwise an unmodifiable copy is made, so later
        // changes to tags cannot reach the new request.
        if (tags.isEmpty()) {
            immutableTags = ql.t_2.z;
        } else {
            immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
            Intrinsics.checkNotNullExpressionValue(immutableTags, "{\n    Collections.unmodi\u2026(LinkedHashMap(this))\n  }");
        }
        return realInterceptorChain.c(new a0_2(updatedUrl, method, headers, body, immutableTags));
    }
}
