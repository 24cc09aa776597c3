/*
 * Shows the success screen at the end of the cellphone bind flow; the start button returns the
 * bound cellphone to the host activity and closes it. Cellphone, password and page title come from
 * arguments or saved state in onCreate and are written back in onSaveInstanceState, with the title
 * shown in the toolbar. onViewCreated can recolor the screen from the host's theme setting, and
 * the view binding is held only between onCreateView and onDestroyView.
 */
package app.ui.handlers

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.login.dialog.BaseLoginFragment
import com.privovio.shaogaoinvoice.R
import databinding.VerifySuccessBinding
import host.LoadingHandler
import host.StyleSettingProvider
import toolbar.setupToolbar
import util.getButtonDrawable
import util.getColorCompat

@Suppress("DEPRECATION")
class VerifySuccessFragment : BaseLoginFragment() {

    companion object {
        /**
         * The cellphone is stored under this key, in both the arguments and the saved state.
         */
        private const val ARGUMENT_STATUS_KEY = "argument_cellphone_key"
        private const val ARGUMENT_PASSWORD_KEY = "argument_password_key"
        private const val ARGUMENT_PAGE_TITLE_KEY = "argument_pageTitle"
    }

    private var binding: VerifySuccessBinding? = null

    private var cellphone: String? = null
    private var password: String? = null
    private var pageTitle: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state is applied first and arguments second, so when arguments exist their values
        // replace the saved ones, and any key they lack becomes null.
        restoreArguments(savedInstanceState)
        restoreArguments(arguments)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root =
            inflater.inflate(R.layout.visit_bind_fragment_success_use, container, false)
        binding = VerifySuccessBinding.bind(root)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as? AppCompatActivity)?.apply {
            // Runs only when the host is an AppCompatActivity; without a page title, the registry
            // title string is used.
            setupToolbar(this,
                pageTitle ?: this@VerifySuccessFragment.getString(R.string.visit_bind_registry_title_text),
                binding!!.toolbarInclude.toolbar,
                binding!!.toolbarInclude.toolbarTitleTextView,
                false)
        }
        (activity as? LoadingHandler)?.setLoading(false)
        (activity as? StyleSettingProvider)?.themeSetting?.let { theme ->
            if (theme.ignoreTheme.not()) {
                binding!!.apply {
                    root
                        .setBackgroundColor(requireContext().getColorCompat(theme.backgroundColorRes))
                    successImage
                        .setImageResource(theme.imageRes)
                    successText
                        .setTextColor(requireContext().getColorCompat(theme.textColorRes))
                    startButton
                        .setBackground(requireContext().getButtonDrawable(theme.buttonStyle))
                    // 按下與未按下時的文字顏色
                    val context = requireContext()
                    val buttonStyle = theme.buttonStyle
                    val textColorRes = buttonStyle.textColorRes
                    val pressedTextColorRes = buttonStyle.pressedTextColorRes
                    // ColorStateList uses the first state set that matches, so an enabled pressed
                    // button gets the pressed text color and an enabled unpressed one gets the
                    // normal color; states and colors must stay in the same order.
                    val states = arrayOf(
                        intArrayOf(android.R.attr.state_enabled, android.R.attr.state_pressed),
                        intArrayOf(android.R.attr.state_enabled, -android.R.attr.state_pressed)
                    )
                    val colors = intArrayOf(
                        context.getColorCompat(pressedTextColorRes),
                        context.getColorCompat(textColorRes)
                    )
                    startButton
                        .setTextColor(ColorStateList(states, colors))
                }
            }
        }
        binding!!.startButton.setOnClickListener { finishBind() }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        val cellphone = this.cellphone
        val password = this.password
        val pageTitle = this.pageTitle
        // Each field is saved under the same key that restoreArguments reads, so a recreated
        // fragment gets the fields back in onCreate.
        outState.putString(ARGUMENT_STATUS_KEY, cellphone)
        outState.putString(ARGUMENT_PASSWORD_KEY, password)
        outState.putString(ARGUMENT_PAGE_TITLE_KEY, pageTitle)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding the destroyed view; any binding!!
        // use after this would throw.
        binding = null
    }

    /**
     * The start button (the bind's own kind of the merged login.ActionClickListener, which stays
     * out): ends the flow, giving its caller the bound cellphone under visit_bind_result_bundle_key.
     */
    private fun finishBind() {
        // A null cellphone is returned as an empty string, and the bundle is nested inside the
        // result Intent under its own key.
        val result = Bundle().apply { putString("visit_bind_cellphone_key", cellphone ?: "") }
        activity?.setResult(android.app.Activity.RESULT_OK, android.content.Intent().putExtra("visit_bind_result_bundle_key", result))
        activity?.finish()
    }

    private fun restoreArguments(bundle: Bundle?) {
        // A null bundle leaves all three fields as they are.
        bundle ?: return
        cellphone = bundle.getString(ARGUMENT_STATUS_KEY)
        password = bundle.getString(ARGUMENT_PASSWORD_KEY)
        pageTitle = bundle.getString(ARGUMENT_PAGE_TITLE_KEY)
    }
}
