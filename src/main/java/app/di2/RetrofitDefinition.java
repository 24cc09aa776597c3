/*
 * Koin definition that builds the MoneyApi client. It reads the base URL from the money_api_url
 * string resource and gets an HTTP client and a Retrofit instance from NetworkModule2.
 */
package app.di2;

import app.network.MoneyApi;

import kotlin.jvm.internal.Intrinsics;
import org.koin.android.ext.koin.ModuleExtKt;

import com.privovio.shaogaoinvoice.R;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class RetrofitDefinition extends Lambda implements Function2 {
    public static final RetrofitDefinition INSTANCE = new RetrofitDefinition();

    public RetrofitDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object scopeValue, Object paramsValue) {
        Scope scope = (Scope) scopeValue;
        ParametersHolder params = (ParametersHolder) paramsValue;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(params, "it");
        // The URL comes from resources, so it can differ per build variant or resource qualifier
        // without code changes.
        String moneyApiUrl = ModuleExtKt.androidContext(scope).getString(R.string.money_api_url);
        Intrinsics.checkNotNullExpressionValue(moneyApiUrl, "androidContext().getString(R.string.money_api_url)");
        // Each invoke creates a new HTTP client and Retrofit object. create then returns an
        // implementation of the MoneyApi interface backed by them.
        return (MoneyApi) NetworkModule2.createRetrofit(moneyApiUrl, NetworkModule2.createHttpClient()).create(MoneyApi.class);
    }
}
