/*
 * Holds the views of one mascot-style dialog. The caller passes them in, and only the close
 * control is looked up here, at construction. The !! makes construction throw a
 * NullPointerException when root has no view with that id.
 */
package ui

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView
import com.privovio.shaogaoinvoice.R

/** View binding of layout dialog_fragment_change_banana_style (one mascot style). */
class ChangeZenleRexDialogBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val btnHome: AppCompatButton,
    @JvmField val btnShare: AppCompatButton,
    @JvmField val layout: ConstraintLayout,
    @JvmField val ivBanana: LottieAnimationView,
    @JvmField val tvTitle: TextView,
    @JvmField val tvMessage: TextView,
) : ViewBinding {
    /** The close control, which the fragment's lookups leave out. */
    @JvmField val btnClose: View = root.findViewById<View>(R.id.dialog_frag_change_banana_style_btn_close)!!

    override fun getRoot() = root
}
