package app.di2;

import app.network.AuthInterceptor;
import okhttp3.OkHttpClient;
import com.google.gson.internal.Excluder;
import com.google.gson.Gson;
import hk.y_2;
import retrofit2.Retrofit;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import okhttp3.logging.HttpLoggingInterceptor;
import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkModule2 {
    /**
     * Initialized when the class loads, with NetworkModuleDefinition as the module body.
     */
    public static final Module networkModule = ModuleDSLKt.module(false, NetworkModuleDefinition.INSTANCE);

    /**
     * Client without AuthInterceptor. Keep its logging and three 30-second timeouts in step with
     * createAuthorizedHttpClient.
     */
    public static final OkHttpClient createHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(null, 1);
        logging.c = 4;
        builder.a(logging);
        TimeUnit timeUnit = TimeUnit.SECONDS;
        builder.b(30L, timeUnit);
        builder.d(30L, timeUnit);
        builder.e(30L, timeUnit);
        return new OkHttpClient(builder);
    }

    public static final Retrofit createRetrofit(String baseUrl, OkHttpClient httpClient) {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.a(baseUrl);
        // Every Retrofit instance gets its own new Gson, independent of the Gson bound in the
        // module.
        Gson gson = new Gson(Excluder.E, hk.b_2.IDENTITY, Collections.emptyMap(), false, false, false, true, false, false, false, true, hk.x_2.DEFAULT, null, 2, 2, Collections.emptyList(), Collections.emptyList(), Collections.emptyList(), y_2.DOUBLE, y_2.LAZILY_PARSED_NUMBER);
        GsonConverterFactory converterFactory = new GsonConverterFactory(gson);
        // Added straight to the builder's converter list.
        builder.d.add(converterFactory);
        builder.c(httpClient);
        return builder.b();
    }

    public static final OkHttpClient createAuthorizedHttpClient(AuthInterceptor authInterceptor) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(null, 1);
        logging.c = 4;
        builder.a(logging);
        // This interceptor is the only difference from createHttpClient.
        builder.a(authInterceptor);
        TimeUnit timeUnit = TimeUnit.SECONDS;
        builder.b(30L, timeUnit);
        builder.d(30L, timeUnit);
        builder.e(30L, timeUnit);
        return new OkHttpClient(builder);
    }
}
