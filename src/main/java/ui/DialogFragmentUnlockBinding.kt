/*
 * Holds the unlock dialog's views, all passed in by the caller, and hands the top layout to code
 * that works with any ViewBinding. It looks nothing up itself, so it has no check that the views
 * come from one inflated layout.
 */
package ui

import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** View binding of layout dialog_fragment_unlock (styles unlocked by a level-up). */
class DialogFragmentUnlockBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val dialogFragUnlockBtn: AppCompatButton,
    @JvmField val dialogFragUnlockCl: ConstraintLayout,
    @JvmField val dialogFragUnlockCv: CardView,
    @JvmField val dialogFragUnlockRv: RecyclerView,
    @JvmField val dialogFragUnlockTvMessage: TextView,
    @JvmField val dialogFragUnlockTvTitle: TextView,
) : ViewBinding {
    override fun getRoot() = root
}
