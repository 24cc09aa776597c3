/*
 * Acts as a Koin definition lambda that builds a FacebookLoginDataSource from the first definition
 * parameter and ignores the scope.
 */
package app.di;

import android.app.Activity;

import app.login.provider.FacebookLoginDataSource;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;

/** Builds the presenter's Facebook LoginDataSource on the activity given as the definition's parameter. */
public final class LoginDataSourceFactory extends Lambda implements Function2 {
    /**
     * One shared instance is registered as the definition.
     */
    public static final LoginDataSourceFactory INSTANCE = new LoginDataSourceFactory();

    public LoginDataSourceFactory() {
        // Arity 2 covers the receiver scope and the parameters.
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object arg) {
        ParametersHolder parameters = (ParametersHolder) arg;
        // The cast fails unless the first parameter is an Activity.
        return new FacebookLoginDataSource((Activity) parameters.elementAt(0, Reflection.getOrCreateKotlinClass(Activity.class)));
    }
}
