/*
 * Wraps an already inflated success-page view. bind passes it to the private constructor, whose
 * property initialisers look up the toolbar include, image, text and start button once, in
 * declaration order.
 */
package databinding

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.privovio.shaogaoinvoice.R
import login.ui.ToolbarBinding

/** The views of the guest bind's success page (layout visit_bind_fragment_success_use). */
class VerifySuccessBinding private constructor(val root: View) {
    /**
     * The !! operator makes a missing id throw NullPointerException while binding, instead of
     * leaving a null for later use.
     */
    val toolbarInclude: ToolbarBinding = ToolbarBinding.bind(root.findViewById<View>(R.id.toolbar_include)!!)
    val successImage: ImageView = root.findViewById<ImageView>(R.id.success_image)!!
    val successText: TextView = root.findViewById<TextView>(R.id.success_text)!!
    val startButton: Button = root.findViewById<Button>(R.id.start_button)!!

    companion object {
        @JvmStatic
        fun bind(root: View) = VerifySuccessBinding(root)
    }
}
