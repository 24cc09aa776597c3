/*
 * Holds the views of one growth-stage row as the caller passes them in: a card, a Lottie animation
 * view and three text views. getRoot hands back the row's top layout.
 */
package ui

import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView

/** View binding of layout view_holder_banana_lv (one growth stage). */
class ViewHolderBananaLvBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val vhGrowthStageContentCv: CardView,
    @JvmField val vhGrowthStageContentIvLv: LottieAnimationView,
    @JvmField val vhGrowthStageContentTvGreaterThan: TextView,
    @JvmField val vhGrowthStageContentTvMsg: TextView,
    @JvmField val vhGrowthStageContentTvName: TextView,
) : ViewBinding {
    override fun getRoot() = root
}
