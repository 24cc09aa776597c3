/*
 * Shows one ZenleRexModel in a full-screen dialog. It plays the style's Lottie animation, applies
 * ColorFilterCallback to every layer when the model is locked and clears the filter otherwise,
 * then sets the title, an unlock hint, a home button and an optional mission button from the style
 * and the passed level. newInstance stores the model and level as arguments, onCreate reads them,
 * onCreateView builds the binding and onViewCreated fills it, so the model must be read before the
 * view exists. Any value emitted by the injected view model's unlocked LiveData dismisses the
 * dialog.
 */
package banana

import android.graphics.ColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBindings
import zenlerex.ZenleRex
import zenlerex.ZenleRexModel
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.SimpleLottieValueCallback
import com.privovio.shaogaoinvoice.R
import org.koin.android.ext.android.inject
import ui.ChangeZenleRexDialogBinding

class ZenleRexDialogFragment : DialogFragment() {
    /**
     * Assigned only in onCreate from the arguments, so reading it earlier, or when the fragment
     * has no arguments, throws UninitializedPropertyAccessException.
     */
    lateinit var zenleRexModel: ZenleRexModel
    /**
     * Stays 1 when there are no arguments, but becomes 0 if the arguments lack ARG_CURRENT_LV,
     * because Bundle.getInt then returns 0.
     */
    private var currentLevel = 1
    /**
     * Non-null only between onCreateView and onDestroyView; onViewCreated dereferences it with !!.
     */
    var binding: ChangeZenleRexDialogBinding? = null

    /**
     * Koin's inject resolves the view model lazily, on the first access in onViewCreated.
     */
    val viewModel: ZenleRexViewModel by inject()

    /**
     * Styles the button, then compares level with the next level, currentLevel + 1. For example,
     * with currentLevel 2, level 4 shows the button disabled, level 3 shows it enabled, and level
     * 2 or lower hides it.
     */
    private fun bindUnlockButton(
        button: Button,
        backgroundDrawable: Int,
        action: Int,
        level: Int
    ) {
        button.setBackgroundResource(backgroundDrawable)
        button.text = getString(action)
        when {
            currentLevel + 1 < level -> button.isEnabled = false
            currentLevel + 1 == level -> button.isEnabled = true
            else -> {
                button.visibility = View.GONE
                // Returning here skips the VISIBLE assignment below, so an earlier level keeps the
                // button GONE.
                return
            }
        }
        button.visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The !! throws NullPointerException if the model key is missing from the arguments.
            zenleRexModel = it.getParcelable<ZenleRexModel>(ARG_BANANA_STYLE_MODEL)!!
            currentLevel = it.getInt(ARG_CURRENT_LV)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the dialog attaches the returned view itself.
        val view = inflater.inflate(R.layout.dialog_fragment_change_banana_style, container, false)
        // Looks up the required child views; the first one missing is reported by its id
        var missingId = R.id.dialog_frag_change_banana_style_btn
        val btnHome = ViewBindings.findChildViewById<AppCompatButton>(view, missingId)
        if (btnHome != null) {
            missingId = R.id.dialog_frag_change_banana_style_btn_share
            val btnShare = ViewBindings.findChildViewById<AppCompatButton>(view, missingId)
            if (btnShare != null) {
                // The root must itself be a ConstraintLayout; any other root type fails this cast
                // with ClassCastException.
                val layout = view as ConstraintLayout
                missingId = R.id.dialog_frag_change_banana_style_iv
                val ivBanana = ViewBindings.findChildViewById<LottieAnimationView>(view, missingId)
                if (ivBanana != null) {
                    missingId = R.id.dialog_frag_change_banana_style_tv
                    val tvTitle = ViewBindings.findChildViewById<TextView>(view, missingId)
                    if (tvTitle != null) {
                        missingId = R.id.dialog_frag_change_banana_style_tv_msg
                        val tvMessage = ViewBindings.findChildViewById<TextView>(view, missingId)
                        if (tvMessage != null) {
                            binding = ChangeZenleRexDialogBinding(
                                layout, btnHome, btnShare, layout, ivBanana, tvTitle, tvMessage
                            )
                            return layout
                        }
                    }
                }
            }
        }
        // Reaching this point means missingId still holds the id of the first view not found. For
        // example, if the share button is absent, the message names
        // dialog_frag_change_banana_style_btn_share.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onStart() {
        super.onStart()
        // The local copy lets the nullable dialog property be smart-cast inside the check.
        val dialog = dialog
        if (dialog != null) {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            dialog.window?.apply {
                // By onStart the dialog has been created, so its window can be stretched to the
                // whole screen and its default background replaced with a transparent color.
                setLayout(width, height)
                setBackgroundDrawableResource(R.color.transparent)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.run {
            // KeyPath("**") matches every element of the animation, so the callback applies to all
            // of its layers.
            if (zenleRexModel.locked) {
                ivBanana.addValueCallback(
                    KeyPath("**"),
                    LottieProperty.COLOR_FILTER,
                    ColorFilterCallback(ivBanana)
                )
            } else {
                // A callback that returns null leaves every layer without a color filter.
                ivBanana.addValueCallback(
                    KeyPath("**"),
                    LottieProperty.COLOR_FILTER,
                    SimpleLottieValueCallback<ColorFilter> { null }
                )
            }

            ivBanana.apply {
                // setAnimation with a String loads that asset by name, and playAnimation then
                // starts it.
                setAnimation(zenleRexModel.style.zipFileName)
                playAnimation()
            }
            tvTitle.text = zenleRexModel.style.title
            val guide = tvMessage
            guide.apply {
                if (zenleRexModel.locked) {
                    visibility = View.VISIBLE
                    // Each locked style maps to a hint. Count-based hints pass a number as the
                    // format argument (for example, BANANA07 passes 20), while other styles use a
                    // fixed string, and styles not listed get an empty text.
                    text = when (zenleRexModel.style) {
                        ZenleRex.BANANA01 -> {
                            getString(R.string.number_of_invoice_to_unlock_role, 0)
                        }
                        ZenleRex.BANANA02 -> {
                            getString(R.string.number_of_invoice_to_unlock_role, 5)
                        }
                        ZenleRex.BANANA03, ZenleRex.BANANA13 -> {
                            getString(R.string.share_to_ig_unlock_role)
                        }
                        ZenleRex.BANANA04 -> {
                            getString(R.string.number_of_invoice_to_unlock_role, 10)
                        }
                        ZenleRex.BANANA05 -> {
                            getString(R.string.number_of_invoice_to_unlock_role, 15)
                        }
                        ZenleRex.BANANA06 -> {
                            getString(R.string.encourage_us_to_unlock_role)
                        }
                        ZenleRex.BANANA07 -> {
                            getString(R.string.number_of_invoice_to_unlock_role, 20)
                        }
                        ZenleRex.BANANA08 -> {
                            getString(R.string.share_to_fb_unlock_role)
                        }
                        ZenleRex.BANANA09 -> {
                            getString(R.string.number_of_invoice_to_unlock_role, 25)
                        }
                        ZenleRex.BANANA10 -> {
                            getString(R.string.share_to_line_unlock_role)
                        }
                        ZenleRex.BANANA11 -> {
                            getString(R.string.number_of_invoice_to_unlock_role, 30)
                        }
                        ZenleRex.BANANA12 -> {
                            getString(R.string.number_of_invoice_to_unlock_role, 35)
                        }
                        ZenleRex.BANANA14 -> {
                            getString(R.string.number_of_invoice_to_unlock_role, 40)
                        }
                        ZenleRex.BANANA15 -> {
                            getString(R.string.number_of_invoice_to_unlock_role, 45)
                        }
                        ZenleRex.BANANA16 -> {
                            getString(R.string.number_of_invoice_to_unlock_role, 50)
                        }
                        ZenleRex.BANANA17 -> {
                            getString(R.string.number_of_invoice_to_unlock_role, 55)
                        }
                        ZenleRex.BANANA18 -> {
                            getString(R.string.number_of_invoice_to_unlock_role, 60)
                        }
                        ZenleRex.BANANA19 -> {
                            getString(R.string.number_of_invoice_to_unlock_role, 65)
                        }
                        ZenleRex.BANANA20 -> {
                            getString(R.string.number_of_invoice_to_unlock_role, 70)
                        }
                        else -> ""
                    }
                } else {
                    // An unlocked style needs no hint, so the message is removed from the layout.
                    visibility = View.GONE
                }
            }

            btnHome.apply {
                when (zenleRexModel.style) {
                    // These five styles never show the home button, whether locked or not.
                    ZenleRex.BANANA01, ZenleRex.BANANA02, ZenleRex.BANANA03,
                    ZenleRex.BANANA04, ZenleRex.BANANA05 -> {
                        visibility = View.GONE
                    }
                    else -> {
                        if (!zenleRexModel.locked) {
                            isEnabled = true
                            text = getString(R.string.change_to_home)
                            setTextColor(context.getColor(R.color.black))
                            visibility = View.VISIBLE
                        } else {
                            // The button stays visible but cannot be pressed, and its gray color
                            // and locked text mark the state.
                            isEnabled = false
                            text = getString(R.string.locked)
                            setTextColor(context.getColor(R.color.gray_7c7c7c))
                            // A locked style's home button is shown disabled with locked text.
                            visibility = View.VISIBLE
                        }
                    }
                }
            }

            btnShare.apply {
                when (zenleRexModel.style) {
                    // Only these five styles get a mission button, each receiving its style's
                    // index as the level to compare with currentLevel; BANANA03 and BANANA13 share
                    // the same drawable and text.
                    ZenleRex.BANANA03 ->
                        bindUnlockButton(
                            this,
                            R.drawable.dialog_frag_change_banana_style_btn_ig_selector,
                            R.string.share_to_ig_unlock_role,
                            ZenleRex.BANANA03.index
                        )
                    ZenleRex.BANANA06 ->
                        bindUnlockButton(
                            this,
                            R.drawable.dialog_frag_change_banana_style_btn_rating_selector,
                            R.string.encourage_us_to_unlock_role,
                            ZenleRex.BANANA06.index
                        )
                    ZenleRex.BANANA08 ->
                        bindUnlockButton(
                            this,
                            R.drawable.dialog_frag_change_banana_style_btn_fb_selector,
                            R.string.share_to_fb_unlock_role,
                            ZenleRex.BANANA08.index
                        )
                    ZenleRex.BANANA10 ->
                        bindUnlockButton(
                            this,
                            R.drawable.dialog_frag_change_banana_style_btn_line_selector,
                            R.string.share_to_line_unlock_role,
                            ZenleRex.BANANA10.index
                        )
                    ZenleRex.BANANA13 ->
                        bindUnlockButton(
                            this,
                            R.drawable.dialog_frag_change_banana_style_btn_ig_selector,
                            R.string.share_to_ig_unlock_role,
                            ZenleRex.BANANA13.index
                        )
                    else -> visibility = View.GONE
                }
            }

            // The observer is tied to viewLifecycleOwner, so it is removed when the view is
            // destroyed. The let block runs for every emitted Boolean, so both true and false
            // close the dialog.
            viewModel.unlocked.observe(viewLifecycleOwner, object :
                Observer<Boolean> {
                override fun onChanged(value: Boolean) {
                    value.let {
                        dismiss()
                    }
                }
            })

            btnClose.setOnClickListener {
                dismiss()
            }

            // This listener receives the binding, the receiver inside run, whereas the two below
            // receive the fragment.
            ivBanana.setOnClickListener(NextStyleClickListener(this))

            btnHome.setOnClickListener(SetHomeStyleClickListener(this@ZenleRexDialogFragment))

            btnShare.setOnClickListener(StyleMissionClickListener(this@ZenleRexDialogFragment))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the view references so the fragment does not hold views after they are destroyed;
        // any later use of binding!! would throw.
        binding = null
    }

    companion object {
        private const val ARG_BANANA_STYLE_MODEL = "ARG_BANANA_STYLE_MODEL"
        private const val ARG_CURRENT_LV = "ARG_CURRENT_LV"
        @JvmField val TAG = ZenleRexDialogFragment::class.java.simpleName

        /**
         * Stores the model as a Parcelable and the level as an Int in the arguments, which the
         * framework restores when it recreates the fragment, so onCreate can always read them
         * back.
         */
        fun newInstance(
            zenleRexModel: ZenleRexModel,
            currentLevel: Int
        ): ZenleRexDialogFragment {
            val fragment = ZenleRexDialogFragment()
            val args = Bundle()
            args.putParcelable(ARG_BANANA_STYLE_MODEL, zenleRexModel)
            args.putInt(ARG_CURRENT_LV, currentLevel)
            fragment.arguments = args
            return fragment
        }
    }
}
