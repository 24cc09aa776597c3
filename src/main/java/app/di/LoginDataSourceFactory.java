package app.di;

import com.privovio.almevia.view.base.AlmeViaMainActivity;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/** Builds the presenter's Facebook LoginDataSource: the host's, which no Facebook sheet backs here (G10). */
public final class LoginDataSourceFactory extends Lambda implements Function2 {
    public static final LoginDataSourceFactory INSTANCE = new LoginDataSourceFactory();

    public LoginDataSourceFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object arg) {
        return AlmeViaMainActivity.facebook;
    }
}
