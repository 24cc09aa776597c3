/*
 * Click handler made for one carrier card. When the card is tapped it hands its stored carrier
 * model to the stored callback, which tells the callback which card was tapped.
 */
package app.carrier.style;

import android.view.View;

import carriermodel.CarrierStyleModel;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class CarrierClickListener implements View.OnClickListener {
    public final Function1 onItemClick;
    public final CarrierStyleModel carrierStyleModel;

    public CarrierClickListener(Function1 onItemClick, CarrierStyleModel carrierStyleModel) {
        this.onItemClick = onItemClick;
        this.carrierStyleModel = carrierStyleModel;
    }

    @Override
    public final void onClick(View view) {
        Function1 onItemClick = this.onItemClick;
        CarrierStyleModel carrierStyleModel = this.carrierStyleModel;

        // Both values were captured at bind time, and these checks throw if either was null before
        // the callback runs.
        Intrinsics.checkNotNullParameter(onItemClick, "$onItemClick");
        Intrinsics.checkNotNullParameter(carrierStyleModel, "$carrierStyleModel");
        onItemClick.invoke(carrierStyleModel);
    }
}
