package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the presenter's LoginProvider: the app's LoginDataProvider over the backend Setting and TokenApi, as
 * LoginDataProviderFactory builds it.
 */
public final class LoginProviderFactory extends Lambda implements Function2 {
    public static final LoginProviderFactory INSTANCE = new LoginProviderFactory();

    public LoginProviderFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object arg) {
        return LoginDataProviderFactory.INSTANCE.invoke(receiver, arg);
    }
}
