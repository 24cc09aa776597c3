package app.backend.setup;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Headers;

import kotlin.jvm.internal.Intrinsics;

import com.privovio.backend2.base.model.log.ApiLog;
import com.privovio.backend2.base.model.setting.Setting;

import com.google.gson.Gson;

import java.util.LinkedHashMap;

/**
 * Interceptor for the http client. Points the request at the scheme and host of the setting's
 * domain url and adds a trace context header to it.
 * There are some basic information about current app in trace context.
 */
public final class TraceContextInterceptor implements Interceptor {

    public final Setting setting;

    public final Gson json;

    public TraceContextInterceptor(Setting setting, Gson json) {
        this.setting = setting;
        this.json = json;
    }

    /**
     * Rebuilds the request with the setting's scheme and host and a trace context header, keeping
     * method, body and tags, then passes it down the chain.
     */
    @Override
    public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        Interceptor.Chain realInterceptorChain = chain;
        Request request = realInterceptorChain.request();
        // The domain url is read on every request, so a changed setting applies from the next call
        // on.
        String domainUrl = setting.getDomainUrl();
        Intrinsics.checkNotNullParameter(domainUrl, "<this>");
        HttpUrl domainHttpUrl = HttpUrl.get(domainUrl);
        // Keep the request's path and query, take scheme, host and port from the domain url
        HttpUrl.Builder urlBuilder = request.url().newBuilder();
        urlBuilder.scheme(domainHttpUrl.scheme());
        urlBuilder.host(domainHttpUrl.host());
        urlBuilder.port(domainHttpUrl.port());
        HttpUrl updatedUrl = urlBuilder.build();
        ApiLog apiLog = ApiLog.Companion.create(
                setting.getAppId(),
                setting.getPlatform().getCode(),
                setting.getAppVersion(),
                setting.getManufacturer(),
                setting.getModel(),
                setting.getOsVersion()
        );
        String apiLogJson = json.toJson(apiLog);
        new LinkedHashMap<>();
        Headers.Builder headersBuilder = request.headers().newBuilder();
        Intrinsics.checkNotNullExpressionValue(apiLogJson, "apiLogJson");
        // The header value is the ApiLog serialized by the injected json, filled from the
        // setting's app and device fields.
        headersBuilder.add("cmoneyapi-trace-context", apiLogJson);
        Headers headers = headersBuilder.build();
        // newBuilder keeps method, body and tags.
        return realInterceptorChain.proceed(request.newBuilder().url(updatedUrl).headers(headers).build());
    }
}
