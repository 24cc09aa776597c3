/*
 * Provides the shared network pieces: the Koin module that holds the network singletons, and
 * helpers that assemble OkHttp clients and Retrofit instances for the API definitions. Both client
 * builders log full request and response bodies, add ApiLogInterceptor, and set 30-second connect,
 * read and write timeouts. The authorized variant appends the given AuthInterceptor last.
 * createRetrofit combines a base URL, a fresh Gson converter and one of those clients.
 */
package app.di2;

import app.network.AuthInterceptor;
import com.privovio.data_logdatarecorder.ApiLogInterceptor;
import okhttp3.OkHttpClient;
import com.google.gson.Gson;
import retrofit2.Retrofit;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import okhttp3.logging.HttpLoggingInterceptor;
import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkModule2 {
    public static final Module networkModule = ModuleDSLKt.module(false, NetworkModuleDefinition.INSTANCE);

    public static final OkHttpClient createHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        // Application interceptors run in the order they are added, so this logger sees each
        // request before ApiLogInterceptor does.
        builder.addInterceptor(logging);
        builder.addInterceptor(new ApiLogInterceptor());
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // 30L with TimeUnit.SECONDS gives a 30,000 ms limit for each of connect, read and write.
        builder.connectTimeout(30L, timeUnit);
        builder.readTimeout(30L, timeUnit);
        builder.writeTimeout(30L, timeUnit);
        return builder.build();
    }

    public static final Retrofit createRetrofit(String baseUrl, OkHttpClient httpClient) {
        Retrofit.Builder builder = new Retrofit.Builder();
        // Retrofit throws IllegalArgumentException if the URL cannot be parsed or its path does
        // not end in '/'.
        builder.baseUrl(baseUrl);
        // A new default Gson is made for each Retrofit instance, separate from any Gson resolved
        // through Koin.
        Gson gson = new Gson();
        GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
        builder.addConverterFactory(converterFactory);
        builder.client(httpClient);
        return builder.build();
    }

    public static final OkHttpClient createAuthorizedHttpClient(AuthInterceptor authInterceptor) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        builder.addInterceptor(logging);
        builder.addInterceptor(new ApiLogInterceptor());
        // Added after both loggers, so the request they log has not yet passed through this
        // interceptor.
        builder.addInterceptor(authInterceptor);
        TimeUnit timeUnit = TimeUnit.SECONDS;
        builder.connectTimeout(30L, timeUnit);
        builder.readTimeout(30L, timeUnit);
        builder.writeTimeout(30L, timeUnit);
        return builder.build();
    }
}
