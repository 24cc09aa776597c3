/*
 * Answers Lottie's color-filter request for each frame with the gray colour, read through the
 * view's context.
 */
package banana

import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import com.airbnb.lottie.value.LottieFrameInfo
import com.airbnb.lottie.value.SimpleLottieValueCallback
import com.privovio.shaogaoinvoice.R

/** Paints every layer of a locked style's animation in gray_252525. */
class ColorFilterCallback(private val view: View) : SimpleLottieValueCallback<ColorFilter> {
    /**
     * SRC_ATOP keeps the layers' alpha, so only drawn pixels turn gray; a new filter is made per
     * call.
     */
    override fun getValue(frameInfo: LottieFrameInfo<ColorFilter>): ColorFilter =
        PorterDuffColorFilter(view.context.getColor(R.color.gray_252525), PorterDuff.Mode.SRC_ATOP)
}
