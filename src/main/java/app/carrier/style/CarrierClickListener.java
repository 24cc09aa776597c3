package app.carrier.style;

import android.view.View;

import carriermodel.CarrierStyleModel;

import checks.Checks;

import functions.Callback;

/**
 * Click handler that passes one captured model to the adapter's callback.
 */
public final class CarrierClickListener implements View.OnClickListener {
    public final Callback onItemClick;
    public final CarrierStyleModel carrierStyleModel;

    public CarrierClickListener(Callback onItemClick, CarrierStyleModel carrierStyleModel) {
        this.onItemClick = onItemClick;
        this.carrierStyleModel = carrierStyleModel;
    }

    @Override
    public final void onClick(View view) {
        Callback onItemClick = this.onItemClick;
        CarrierStyleModel carrierStyleModel = this.carrierStyleModel;

        // Both checks run on every click; the callback always receives exactly the model captured
        // at bind time.
        Checks.requireParameter(onItemClick, "$onItemClick");
        Checks.requireParameter(carrierStyleModel, "$carrierStyleModel");
        onItemClick.invoke(carrierStyleModel);
    }
}
