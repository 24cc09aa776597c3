/*
 * Holds the views of one carrier style card. Unlike the other bindings here, it has no inflate or
 * bind method, only a public constructor. Whoever creates it must look up the views and pass them
 * in, and no null check is made on them. getRoot returns the ConstraintLayout passed as root,
 * which narrows the View return type of ViewBinding.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of layout view_holder_carrier_style (one carrier style card); CarrierStyleAdapter looks the views up. */
public final class ViewHolderCarrierStyleBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final CardView vhCarrierStyleCvCarrier;
    public final CardView vhCarrierStyleCvCarrierSelect;
    public final ImageView vhCarrierStyleIvBarcode;
    public final ImageView vhCarrierStyleIvCarrierBanana;
    public final TextView vhCarrierStyleTvBarcode;
    public final TextView vhCarrierStyleTvLocked;
    public final TextView vhCarrierStyleTvMyCarrier;
    /**
     * This is a plain View, so only View methods are available on it without a cast.
     */
    public final View vhCarrierStyleVOpacity;

    /**
     * The parameters follow the field order. Several share a type (two CardViews, two ImageViews,
     * three TextViews), so swapping two of the same type still compiles but binds the wrong views.
     */
    public ViewHolderCarrierStyleBinding(ConstraintLayout root, CardView vhCarrierStyleCvCarrier,
            CardView vhCarrierStyleCvCarrierSelect, ImageView vhCarrierStyleIvBarcode,
            ImageView vhCarrierStyleIvCarrierBanana, TextView vhCarrierStyleTvBarcode,
            TextView vhCarrierStyleTvLocked, TextView vhCarrierStyleTvMyCarrier, View vhCarrierStyleVOpacity) {
        this.root = root;
        this.vhCarrierStyleCvCarrier = vhCarrierStyleCvCarrier;
        this.vhCarrierStyleCvCarrierSelect = vhCarrierStyleCvCarrierSelect;
        this.vhCarrierStyleIvBarcode = vhCarrierStyleIvBarcode;
        this.vhCarrierStyleIvCarrierBanana = vhCarrierStyleIvCarrierBanana;
        this.vhCarrierStyleTvBarcode = vhCarrierStyleTvBarcode;
        this.vhCarrierStyleTvLocked = vhCarrierStyleTvLocked;
        this.vhCarrierStyleTvMyCarrier = vhCarrierStyleTvMyCarrier;
        this.vhCarrierStyleVOpacity = vhCarrierStyleVOpacity;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
