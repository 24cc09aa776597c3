/*
 * Renders a bold, underlined clickable span that moves the user from cellphone registration to the
 * login page through the owner's login activity.
 */
package app.login2;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.privovio.almevia.view.base.AlmeViaMainActivity;

import java.util.ArrayList;

import app.dialog3.LoginPage;

import app.auth.param.FromSource;

import app.parameters.ParameterHolder.KeyValue;


public final class LoginLinkSpan extends ClickableSpan {
    public final RegistryCellphoneFragment owner;

    @Override
    public void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        // Builds the From=mobile pair before navigating.
        Iterable iterable = kotlin.collections.ArraysKt.toSet(new KeyValue[]{FromSource.MobileSource.INSTANCE});
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (KeyValue keyValue : (Iterable<KeyValue>) iterable) {
            arrayList.add(new kotlin.Pair<>(keyValue.getKey(), keyValue.getValue()));
        }
        AlmeViaMainActivity activity = this.owner.getLoginActivity();
        // When the fragment has no login activity, navigation is skipped and the click does
        // nothing visible.
        if (activity != null) {
            activity.navigateToPage(LoginPage.LOGIN);
        }
    }

    public LoginLinkSpan(RegistryCellphoneFragment registryCellphoneFragment) {
        this.owner = registryCellphoneFragment;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        // The superclass is not called, so the default link colour is not applied; only fake bold
        // and underline are set.
        ds.setFakeBoldText(true);
        ds.setUnderlineText(true);
    }
}
