/*
 * Maps a carrier style code to its drawable.
 */
package app.login3;

import com.privovio.shaogaoinvoice.R;

/**
 * The picture of each e-invoice carrier style (UserPreferences.getMediumCarrierStyleCode: 1 to 3).
 */
public final class CarrierIconMapper {
    /**
     * Holds only a static method and is not meant to be instantiated.
     */
    private CarrierIconMapper() {
    }

    public static int getIconResId(int carrierStyleCode) {
        switch (carrierStyleCode) {
            case 2:
                return R.drawable.carrier_style_img02;
            case 3:
                return R.drawable.carrier_style_img03;
            // Any other code, 1 included, falls back to the first picture; e.g. 0 or 4 gives
            // carrier_style_img01.
            default:
                return R.drawable.carrier_style_img01;
        }
    }
}
