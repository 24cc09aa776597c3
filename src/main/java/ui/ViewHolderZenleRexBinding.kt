/*
 * Holds the views of one mascot-style card as the caller passes them in: a card, a Lottie
 * animation view and two text views. getRoot returns the top layout.
 */
package ui

import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView

/** View binding of layout view_holder_banana_style (one mascot style card). */
class ViewHolderZenleRexBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val vhStyleStageContentCv: CardView,
    @JvmField val vhStyleStageContentIv: LottieAnimationView,
    @JvmField val vhStyleStageContentTvMsg: TextView,
    @JvmField val vhStyleStageContentTvName: TextView,
) : ViewBinding {
    override fun getRoot() = root
}
