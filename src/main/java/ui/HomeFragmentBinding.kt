/*
 * Holds the home tab's views as the caller passes them in, and adds four second names for some of
 * them. Those names are plain fields set once from the constructor values, so each pair refers to
 * the same view object.
 */
package ui

import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView

/** View binding of layout fragment_home (the home tab). */
class HomeFragmentBinding(
    @JvmField val root: NestedScrollView,
    @JvmField val fragHomeBtnShare: AppCompatButton,
    @JvmField val fragHomeCvBarcode: CardView,
    @JvmField val fragHomeIvBanana: LottieAnimationView,
    @JvmField val fragHomeIvBarcode: ImageView,
    @JvmField val fragHomeIvCarrierBanana: ImageView,
    @JvmField val fragHomePb: ProgressBar,
    @JvmField val fragHomeTvAnger: TextView,
    @JvmField val fragHomeTvBananaSay: TextView,
    @JvmField val fragHomeTvBarcode: TextView,
    @JvmField val fragHomeTvLvUpMsg: TextView,
    @JvmField val fragHomeTvMyCarrier: TextView,
    @JvmField val fragHomeTvName: TextView,
    @JvmField val fragHomeTvNumberOfInvoice: TextView,
) : ViewBinding {
    /** The other names callers give the mascot, the piece count, the level message and the bar. */
    @JvmField val bananaImage: ImageView = fragHomeIvBanana
    /**
     * pieceText is the invoice-count view itself, so setting its text changes
     * fragHomeTvNumberOfInvoice.
     */
    @JvmField val pieceText: TextView = fragHomeTvNumberOfInvoice
    @JvmField val levelMessage: TextView = fragHomeTvLvUpMsg
    /**
     * progressBar and fragHomePb are the same ProgressBar, so showing or hiding one affects the
     * other.
     */
    @JvmField val progressBar: ProgressBar = fragHomePb

    override fun getRoot() = root
}
