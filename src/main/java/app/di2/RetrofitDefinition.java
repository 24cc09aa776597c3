package app.di2;

import app.network.MoneyApi;

import kotlin.jvm.internal.Intrinsics;
import cg.oa_2;

import com.privovio.shaogaoinvoice.R;

/**
 * Creates the MoneyApi client for the base URL stored in R.string.money_api_url.
 */
public final class RetrofitDefinition extends cm.j_2 implements bm.p {
    public static final RetrofitDefinition INSTANCE = new RetrofitDefinition();

    public RetrofitDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object scopeValue, Object paramsValue) {
        fq.a_2 scope = (fq.a_2) scopeValue;
        cq.a_2 params = (cq.a_2) paramsValue;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(params, "it");
        // The URL is read from resources when the entry is built. It is paired with a client from
        // NetworkModule2.createHttpClient().
        String moneyApiUrl = oa_2.d(scope).getString(R.string.money_api_url);
        Intrinsics.checkNotNullExpressionValue(moneyApiUrl, "androidContext().getString(R.string.money_api_url)");
        return (MoneyApi) NetworkModule2.createRetrofit(moneyApiUrl, NetworkModule2.createHttpClient()).b(MoneyApi.class);
    }
}
