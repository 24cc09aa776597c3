/*
 * Checks how the launcher routes by login method. With the ConfigUseCase from the Koin global
 * context set to LOGOUT, the launched activity is the LoginActivity. With EMAIL it is the
 * MainActivity, with its bottom navigation shown. Both tests launch through
 * StartExampleTest.launchLauncher, so the login method must be set before that call.
 */
package com.privovio.shaogaoinvoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.google.android.material.navigation.NavigationBarView;
import com.privovio.shaogaoinvoice.ui.login.LoginActivity;
import com.privovio.shaogaoinvoice.ui.main.MainActivity;

import app.dialog3.LoginMethod;
import app.login3.ConfigUseCase;
import kotlin.jvm.JvmClassMappingKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherRoutesALoggedOutUserToTheLoginScreen() throws Exception {
        // The Robolectric application must be the one MainApplication records as its instance.
        // Koin must already be started, because ConfigUseCase is resolved from its global context
        // just below.
        MainApplication application = (MainApplication) RuntimeEnvironment.getApplication();
        assertSame(application, MainApplication.getInstance());
        assertNotNull(GlobalContext.INSTANCE.getOrNull());
        ((ConfigUseCase) GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(ConfigUseCase.class), null, null))
                .setLoginMethod(LoginMethod.LOGOUT);

        // Launched after LOGOUT is stored, the launcher must land on the login screen itself, not
        // on a screen it passes through.
        Activity activity = StartExampleTest.launchLauncher();
        assertEquals(LoginActivity.class, activity.getClass());
    }

    @Test
    public void launcherRoutesAMemberToTheMainScreen() throws Exception {
        ((ConfigUseCase) GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(ConfigUseCase.class), null, null))
                .setLoginMethod(LoginMethod.EMAIL);

        Activity activity = StartExampleTest.launchLauncher();
        assertEquals(MainActivity.class, activity.getClass());
        // A member's main screen shows the bottom navigation with exactly five menu entries.
        NavigationBarView navigation = activity.findViewById(R.id.bottomNavigation);
        assertEquals(View.VISIBLE, navigation.getVisibility());
        assertEquals(5, navigation.getMenu().size());
    }
}
