package app.banana.ui;

import android.graphics.ColorFilter;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.SimpleLottieValueCallback;

/**
 * The Lottie colour filter of an unlocked style: none. (The Crashlytics report-JSON parser that R8
 * merged into this class is left out.)
 */
public final class ModelConverter implements SimpleLottieValueCallback<ColorFilter> {

    /**
     * Two separate instances exist. INSTANCE is the callback for unlocked styles in StyleAdapter.
     */
    public static final ModelConverter INSTANCE = new ModelConverter();
    public static final ModelConverter LIST_INSTANCE = new ModelConverter();

    @Override
    public ColorFilter getValue(LottieFrameInfo<ColorFilter> frame) {
        int viewType = StyleAdapter.StyleViewHolder.viewType;
        return null;
    }
}
