/*
 * A clickable span whose tap turns the email-source parameter into key and value pairs and then
 * sends a hosting AlmeViaMainActivity to its login page. It draws its text bold and underlined.
 */
package app.login2;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import com.privovio.almevia.view.base.AlmeViaMainActivity;

import java.util.ArrayList;

import app.auth.param.FromSource;
import app.dialog3.LoginPage;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import app.parameters.ParameterHolder;

public final class LoginClickableSpan extends ClickableSpan {
    public final RegistryEmailFragment fragment;

    public LoginClickableSpan(RegistryEmailFragment registryEmailFragment) {
        this.fragment = registryEmailFragment;
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "widget");
        // The list is filled with the email-source parameter as key-value pairs.
        Iterable iterable = ArraysKt.asIterable(new ParameterHolder.KeyValue[]{FromSource.EmailSource.INSTANCE});
        // collectionSizeOrDefault sizes the list from the source when it is a Collection and uses
        // 10 otherwise.
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (ParameterHolder.KeyValue keyValue : (Iterable<ParameterHolder.KeyValue>) iterable) {
            // Each pair holds one parameter's key and value.
            list.add(new kotlin.Pair<>(keyValue.getKey(), keyValue.getValue()));
        }
        FragmentActivity activity = fragment.getActivity();
        AlmeViaMainActivity almeViaMainActivity = activity instanceof AlmeViaMainActivity ? (AlmeViaMainActivity) activity : null;
        if (almeViaMainActivity != null) {
            // Navigation happens only when the fragment is hosted by AlmeViaMainActivity.
            almeViaMainActivity.navigateToPage(LoginPage.LOGIN);
        }
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "ds");
        // super.updateDrawState is not called, so the span keeps the surrounding text colour
        // instead of the link colour and only adds bold and underline.
        textPaint.setFakeBoldText(true);
        textPaint.setUnderlineText(true);
    }
}
