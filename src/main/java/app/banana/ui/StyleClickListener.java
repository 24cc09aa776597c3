/*
 * Click handler built on each bind that keeps the style card's model and the adapter's callback;
 * on click it passes that model to the callback, null-checking both first, so a null fails only
 * when the card is tapped.
 */
package app.banana.ui;

import android.view.View;

import zenlerex.ZenleRexModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class StyleClickListener implements View.OnClickListener {

    public final Function1 onItemClick;
    public final ZenleRexModel model;

    public StyleClickListener(Function1 onItemClick, ZenleRexModel model) {
        this.onItemClick = onItemClick;
        this.model = model;
    }

    public final void onClick(View view) {
        Function1 onItemClick = this.onItemClick;
        ZenleRexModel model = this.model;
        Intrinsics.checkNotNullParameter(onItemClick, "$onItemClick");
        Intrinsics.checkNotNullParameter(model, "$zenleRexModel");
        onItemClick.invoke(model);
    }

}
