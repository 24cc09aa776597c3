package com.privovio.shaogaoinvoice.ui.widget;

import com.privovio.shaogaoinvoice.R;

/** The large carrier widget laid out horizontal: the barcode on the plain card. */
public final class LargeHorizontalCarrierWidget extends CarrierWidget {

    @Override
    protected int layoutId() {
        return R.layout.widget_large_horizontal_carrier;
    }
}
