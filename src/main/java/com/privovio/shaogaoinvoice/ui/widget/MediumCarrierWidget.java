package com.privovio.shaogaoinvoice.ui.widget;

import android.content.Context;
import android.content.SharedPreferences;

import com.privovio.shaogaoinvoice.R;

/** The medium carrier widget: the barcode on the card style the member chose on the style screen. */
public final class MediumCarrierWidget extends CarrierWidget {

    @Override
    protected int layoutId() {
        return R.layout.widget_medium_carrier;
    }

    /** Stored 0 to 2 for styles 1 to 3 (as UserPreferences.setMediumCarrierStyleCode writes it). */
    @Override
    protected int cardColor(Context context, SharedPreferences preferences) {
        switch (preferences.getInt("medium_carrier_style_code", 0)) {
            case 1:
                return context.getColor(R.color.carrier_style_2);
            case 2:
                return context.getColor(R.color.carrier_style_3);
            default:
                return context.getColor(R.color.carrier_style_1);
        }
    }
}
