/*
 * Shows the final success screen of a login flow. It resolves a MessageViewModel from Koin, builds
 * a SuccessBinding by hand from the inflated layout, and fills in the toolbar, texts and optional
 * theme. initState reads the qualifier, the view model's bundle and the page title, taking them
 * from the arguments on first creation and from the saved state afterwards; onSaveInstanceState
 * writes them under the same keys. onCreate must run before onViewCreated, which uses the view
 * model and title. The binding exists only between onCreateView and onDestroyView.
 */
package app.message.viewmodel

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.login.dialog.BaseLoginFragment
import app.login3.StyleHelper
import com.privovio.shaogaoinvoice.R
import login.ui.SuccessBinding
import login.ui.ToolbarBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named

/**
 * 成功頁面
 */
class SuccessFragment : BaseLoginFragment() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    //binding
    private var binding: SuccessBinding? = null

    //viewModel
    private lateinit var viewModel: MessageViewModel

    //qualifier
    private var qualifier: String = ""

    //title
    private var pageTitle: String = ""

    /**
     * Taking arguments only on first creation and saved state afterwards works because
     * onSaveInstanceState copies the arguments bundle and both fields under the keys initState
     * reads.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            initState(arguments)
        } else {
            initState(savedInstanceState)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Each required child is looked up by ID below, and any ID the layout lacks stops creation
        // with an exception naming the resource.
        val view = inflater.inflate(R.layout.fragment_success_use_almevia, container, false)
        //throw when a required view is missing
        fun missingView(id: Int): Nothing {
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(id)
            )
        }
        val completeButton = ViewBindings.findChildViewById<Button>(view, R.id.complete_button)
            ?: missingView(R.id.complete_button)
        val flowSuccessTextView =
            ViewBindings.findChildViewById<TextView>(view, R.id.flow_success_textView)
                ?: missingView(R.id.flow_success_textView)
        val successLeftGuideline =
            ViewBindings.findChildViewById<Guideline>(view, R.id.success_left_guideline)
                ?: missingView(R.id.success_left_guideline)
        val successRightGuideline =
            ViewBindings.findChildViewById<Guideline>(view, R.id.success_right_guideline)
                ?: missingView(R.id.success_right_guideline)
        val successSignUpButtonTopGuideline =
            ViewBindings.findChildViewById<Guideline>(view, R.id.success_sign_up_button_top_guideline)
                ?: missingView(R.id.success_sign_up_button_top_guideline)
        // The root must be a ConstraintLayout; any other root type throws ClassCastException here.
        val successLayout = view as ConstraintLayout
        val toolbarIncludeView = ViewBindings.findChildViewById<View>(view, R.id.toolbar_include)
            ?: missingView(R.id.toolbar_include)
        val toolbarInclude = ToolbarBinding.bind(toolbarIncludeView)
        val verifySuccessImageView =
            ViewBindings.findChildViewById<ImageView>(view, R.id.verify_success_imageView)
                ?: missingView(R.id.verify_success_imageView)
        val verifySuccessImageViewTopGuideline =
            ViewBindings.findChildViewById<Guideline>(view, R.id.verify_success_imgaeView_top_guideline)
                ?: missingView(R.id.verify_success_imgaeView_top_guideline)
        // The root layout is passed twice: once as the binding's root and once as successLayout,
        // which later receives the theme background.
        binding = SuccessBinding(
            successLayout,
            completeButton,
            flowSuccessTextView,
            successLeftGuideline,
            successRightGuideline,
            successSignUpButtonTopGuideline,
            successLayout,
            toolbarInclude,
            verifySuccessImageView,
            verifySuccessImageViewTopGuideline
        )
        return successLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding keeps no references to destroyed views; the binding!! calls in
        // onViewCreated rely on onCreateView having set it.
        binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBundle("argument_bundle", arguments)
        outState.putString("argument_qualifier", qualifier)
        outState.putString("argument_pageTitle", pageTitle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        //set title
        val title = pageTitle
        val activity = loginActivity
        val toolbar = binding!!.toolbarInclude.toolbar
        val titleView = binding!!.toolbarInclude.toolbarTitleTextView
        titleView.setText(title)
        // The toolbar becomes the action bar only when a login activity is attached; without one,
        // activity is null and this setup is skipped.
        activity?.delegate?.apply {
            //set toolbar
            setSupportActionBar(toolbar)
        }
        activity?.supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(false)
        }
        //clear toolbar title
        toolbar?.setTitle("")
        //deal with back key pressed
        loginActivity?.canBackPressed = false
        //取得bundle並設定back key
        loginActivity?.intent?.getBundleExtra("AlmeVia_AlmeViaMainActivity_bundle")
            ?.putBoolean("AlmeVia_can_back_pressed_key", false)
        // Both texts come from resource IDs the view model picks, so the wording follows whichever
        // view model the qualifier resolved.
        binding!!.completeButton.setText(getString(viewModel.getSuccessTextRes()))
        binding!!.flowSuccessTextView.setText(getString(viewModel.getFallbackTextRes()))
        // Theme values apply only when a verifyCodeStyle exists and is not disabled; otherwise the
        // layout's own background, image, colors and button look stay.
        loginActivity?.verifyCodeStyle?.let {
            //don't use the theme setting when it is disabled
            if (it.disabled) return@let
            binding!!.successLayout.setBackgroundResource(it.backgroundRes)
            binding!!.verifySuccessImageView.setImageResource(it.imageRes)
            binding!!.flowSuccessTextView.setTextColor(
                StyleHelper.getTextColor(
                    it.textColor,
                    requireContext()
                )
            )
            binding!!.completeButton.setBackground(
                StyleHelper.getButtonBackground(requireContext(), it.buttonStyle)
            )
            //pressed and normal text colors of the button
            val context = requireContext()
            val buttonStyleSetting = it.buttonStyle
            // The first matching state row wins: enabled and pressed takes pressedTextColorRes,
            // and enabled and not pressed takes textColorRes.
            binding!!.completeButton.setTextColor(
                ColorStateList(
                    arrayOf(
                        intArrayOf(android.R.attr.state_enabled, android.R.attr.state_pressed),
                        intArrayOf(android.R.attr.state_enabled, -android.R.attr.state_pressed)
                    ),
                    intArrayOf(
                        ContextCompat.getColor(context, buttonStyleSetting.pressedTextColorRes),
                        ContextCompat.getColor(context, buttonStyleSetting.textColorRes)
                    )
                )
            )
        }
        binding!!.completeButton.setOnClickListener {
            //finish current activity
            // (the flow's view model logs in with the new account first; the presenter ends the
            // host once logged in)
            bindToLoginController()
            // bindToLoginController runs before the event is handed over, and the presenter passed
            // is null when no login activity is attached.
            viewModel.handleEvent(activity?.presenter)
        }
    }

    /**
     * 初始化狀態
     *
     * @param savedInstanceState Bundle?
     */
    private fun initState(savedInstanceState: Bundle?) {
        // A missing or blank qualifier picks the default Koin binding for MessageViewModel, and
        // any other value picks the binding of that name; for example, "email" resolves
        // viewModel(named("email")).
        qualifier = savedInstanceState?.getString("argument_qualifier") ?: ""
        val viewModelLazy: Lazy<MessageViewModel> = if (qualifier.isBlank()) {
            viewModel()
        } else {
            viewModel(named(qualifier))
        }
        // Reading value creates the view model now, so it exists before its state is restored
        // below.
        viewModel = viewModelLazy.value
        savedInstanceState?.getBundle("argument_bundle")?.run {
            viewModel.restoreState(this)
        }
        savedInstanceState?.getString("argument_pageTitle")?.run {
            pageTitle = this
        }
    }
}
