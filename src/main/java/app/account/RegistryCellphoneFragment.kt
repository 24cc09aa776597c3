/*
 * Lets the user pick a country code and enter a phone number, then asks the view model to send an
 * SMS code to that number. onViewCreated sets the style, fills the spinner with each code and its
 * image, wires the listeners and observes the view model's LiveData. Typing masks the number and
 * toggles the next button. A click validates the number, then either styles the input as an error
 * or strips it to digits and sends it. The view model's sent event opens the verify page, and
 * every binding use assumes the view exists between onCreateView and onDestroyView.
 */
package app.account

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import app.dialog3.LoginApiAction
import app.dialog3.LoginErrorCode
import androidx.fragment.app.commit
import app.ui.handlers.VerifyCodeFragment
import web.WebFragment
import app.navigation.NavigationHelper
import app.login.dialog.BaseLoginFragment
import app.spinner.ImageSpinnerAdapter
import appbar.initDefaultToolbar
import com.privovio.shaogaoinvoice.R
import com.privovio.shaogaoinvoice.databinding.VisitBindFragmentRegistryCellphoneBinding
import ext.applyBorder
import ext.getColorCompat
import ext.getColorStateListCompat
import ext.getDrawable2
import ext.isValidPhoneNumber
import format.maskAsLineSeparatedPhoneNumber
import java.util.regex.Pattern
import keyboard.hideKeyboard
import org.koin.androidx.viewmodel.ext.android.viewModel
import host.StyleSettingProvider
import style.ButtonStyle
import style.StyleSetting

class RegistryCellphoneFragment : BaseLoginFragment(), AdapterView.OnItemSelectedListener, TextWatcher, View.OnClickListener {

    /**
     * Set in onCreateView and cleared in onDestroyView. Every binding!! in this class throws if it
     * runs outside that window.
     */
    private var binding: VisitBindFragmentRegistryCellphoneBinding? = null
    private val viewModel: AccountViewModel by viewModel()
    /**
     * Assigned in onViewCreated. onClick, onItemSelected and applyBackgroundStyle read it, so they
     * must not run before the view is set up.
     */
    private lateinit var styleSetting: StyleSetting

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = VisitBindFragmentRegistryCellphoneBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not hold a destroyed view. Callbacks that
        // arrive after this point would fail on binding!!.
        binding = null
    }

    override fun onPause() {
        // Paired with the add in onResume, so the watcher is registered exactly once per resume.
        // Without the removal, each resume would stack another copy, and afterTextChanged would
        // mask the text several times.
        binding!!.registryCellphoneAccountEditText.removeTextChangedListener(this)
        activity?.hideKeyboard()
        super.onPause()
    }

    override fun onResume() {
        binding!!.registryCellphoneAccountEditText.addTextChangedListener(this)
        binding!!.registryCellphoneAccountEditText.setOnEditorActionListener(SubmitEditorActionListener(this))
        // Brings the button in line with any text restored while the fragment was paused.
        updateNextButtonState()
        super.onResume()
    }

    override fun onClick(v: View?) {

        var userInputError = false

        val userInputErrorEvent = emptyList<Any>().map { it }

        // Clears any earlier error first, so a corrected number does not keep the old message
        // shown.
        binding!!.cellphoneAccountErrorInfoTextView.visibility = View.GONE
        // Installs a fresh normal background drawable, which also discards the error stroke set
        // further down on an earlier failed click.
        binding!!.cellphoneAccountEditTextBackgroundTextView.background = requireContext().getDrawable2(
            R.drawable.visit_bind_shape_edittext_normal_background,
            styleSetting.editTextBackgroundColor
        )
        applyBackgroundStyle(binding!!.cellphoneAccountEditTextBackgroundTextView)


        // Checks the masked text as displayed, separators included.
        val isCellPhoneAccountValid = isValidPhoneNumber(binding!!.registryCellphoneAccountEditText.text.toString())
        if (isCellPhoneAccountValid.not()) {
            // 如果手机输入数据错误，设置UI
            userInputError = true
            // 设置错误显示
            binding!!.cellphoneAccountErrorInfoTextView.visibility = View.VISIBLE
            // 设置错误样式
            val editTextBackground = binding!!.cellphoneAccountEditTextBackgroundTextView.background.mutate() as? GradientDrawable
            // mutate() gives this view its own drawable state, so the recolor does not leak to
            // other views that share the resource. If the background is not a GradientDrawable,
            // the cast yields null and no error border is drawn.
            editTextBackground?.let { drawable ->
                drawable.setColor(requireContext().getColorCompat(styleSetting.editTextBackgroundColor))
                // The dimension comes back in pixels as a float and is truncated to whole pixels
                // for setStroke.
                val borderWidth = resources.getDimension(R.dimen.visit_bind_editText_borderWidth).toInt()
                drawable.setStroke(borderWidth, requireContext().getColorCompat(styleSetting.editTextErrorBorderColor))
            }
        }


        if (userInputError.not()) {
            // 隐藏虚拟键盘
            activity?.hideKeyboard()
            // 获取用户输入的国家代码和手机号
            val countryCode = binding!!.cellphoneCountryCodeSpinner.selectedItem.toString()
            val cellPhoneAccount = binding!!.registryCellphoneAccountEditText.text.toString()
            // 去掉手机号中的非数字字符
            val regex = "\\D+"
            val pattern = Pattern.compile(regex)
            val matcher = pattern.matcher(cellPhoneAccount)
            // Keeps only digits, so masked input such as "12 34-56" is sent as "123456".
            val currentCellPhoneAccount = matcher.replaceAll("")
            // Strips a single leading plus only. A code without one is sent unchanged.
            val currentCountryCode = countryCode.removePrefix("+")
            // 发送短信验证码
            viewModel.sendSMSByCellPhoneNumber(currentCellPhoneAccount, currentCountryCode)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * The watcher is detached around the masking call because masking edits the text, which would
     * otherwise re-enter afterTextChanged without end.
     */
    override fun afterTextChanged(s: Editable?) {
        // Uses the text before masking, but only its emptiness matters, and masking does not
        // change that.
        updateNextButtonState()
        binding!!.registryCellphoneAccountEditText.removeTextChangedListener(this)
        binding!!.registryCellphoneAccountEditText.maskAsLineSeparatedPhoneNumber()
        binding!!.registryCellphoneAccountEditText.addTextChangedListener(this)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // 获取选中国家区号对应图片
        val countryCodeImages = resources.obtainTypedArray(R.array.visit_bind_cellphone_countryCode_drawables)
        val countryCodeDrawable = countryCodeImages.getDrawable(position)
        // The selected view may be null or not a TextView. In that case no image or color is
        // applied.
        val textView = view as? TextView
        textView?.setCompoundDrawablesWithIntrinsicBounds(countryCodeDrawable, null, null, null)
        val colorIntValue = requireContext().getColorCompat(styleSetting.countryCodeTextColor)
        textView?.setTextColor(colorIntValue)
        countryCodeImages.recycle()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Tapping empty space on the page dismisses the keyboard.
        view.setOnClickListener {
            activity?.hideKeyboard()
        }

        (activity as? AppCompatActivity)?.let { activity ->
            //ToolBar中间标题
            val title = getString(R.string.visit_bind_registry_title_text)
            val toolbar = binding!!.toolbarInclude.toolbar
            val toolbarTitle = binding!!.toolbarInclude.toolbarTitleTextView
            // Runs only when the host is an AppCompatActivity; otherwise the toolbar keeps its
            // layout defaults.
            activity.initDefaultToolbar(title, toolbar = toolbar, toolbarTitle = toolbarTitle)
        }

        // 初始化Style
        this@RegistryCellphoneFragment.styleSetting = (activity as? StyleSettingProvider)?.let { return@let it.styleSetting }
            ?: StyleSetting(
                R.color.visit_bind_normal_backgroundColor,
                R.color.visit_bind_generalTextColor,
                R.color.visit_bind_countryCode_spinner_textColor,
                R.color.visit_bind_cellphone_divideLineColor,
                R.color.visit_bind_generalTextColor,
                android.R.color.black,
                R.color.visit_bind_editText_hint_textColor,
                android.R.color.transparent,
                R.dimen.visit_bind_editText_borderWidth,
                android.R.color.white,
                R.color.visit_bind_editText_error_color,
                R.color.visit_bind_editText_error_color,
                R.color.visit_bind_cellphone_divideLineColor,
                ButtonStyle.Builder().build(),
                true
            )

        // 设置标题字体颜色
        if (styleSetting.isDefault.not()) {
            // The fallback StyleSetting passes true as its last argument, so with no
            // StyleSettingProvider host this whole block is skipped and the layout colors stay.
            // Only a provider's non-default setting recolors the page.
            binding!!.toolbarInclude.toolbarTitleTextView.setTextColor(
                requireContext().getColorCompat(styleSetting.titleTextColor)
            )
            binding!!.rootLayout.setBackgroundResource(styleSetting.backgroundRes)
            binding!!.divideLineCellphoneCountryCodeDivideLineView.setBackgroundResource(styleSetting.divideLineColor)

            binding!!.cellphoneAccountInputInfoTextView.setTextColor(
                requireContext().getColorCompat(styleSetting.inputInfoTextColor)
            )
            binding!!.registryCellphoneAccountEditText.setTextColor(
                requireContext().getColorCompat(styleSetting.editTextColor)
            )
            val hintColor = requireContext().getColorCompat(styleSetting.editTextHintColor)
            binding!!.registryCellphoneAccountEditText.setHintTextColor(hintColor)


            // 设置输入框背景填充颜色
            val editTextBackground =
                binding!!.cellphoneAccountEditTextBackgroundTextView.background.mutate() as? GradientDrawable
            // Sets only the fill here. applyBackgroundStyle then adds the border color and width.
            editTextBackground?.let { drawable ->
                drawable.setColor(
                    requireContext().getColorCompat(styleSetting.editTextBackgroundColor)
                )
            }
            applyBackgroundStyle(binding!!.cellphoneAccountEditTextBackgroundTextView)
            // 错误文本颜色
            binding!!.cellphoneAccountErrorInfoTextView.setTextColor(
                requireContext().getColorCompat(styleSetting.errorTextColor)
            )

            // One license color is shared by all four texts of the privacy and service line.
            val textColor = requireContext().getColorCompat(styleSetting.licenseTextColor)
            binding!!.privacyLicenseTextTextView.setTextColor(textColor)
            binding!!.privacySecviceStartTextView.setTextColor(textColor)
            binding!!.serviceLicenseTextTextView.setTextColor(textColor)
            binding!!.servicePrivacyAndTextView.setTextColor(textColor)

            // The same buttonStyleRes serves as both the background drawable and the text color
            // state list, so it must resolve as both.
            binding!!.nextStepSendRequestButton.background =
                requireContext().getDrawable2(styleSetting.buttonStyleRes)
            binding!!.nextStepSendRequestButton.setTextColor(
                requireContext().getColorStateListCompat(
                    styleSetting.buttonStyleRes
                )
            )
        }
        // 设置发送按钮点击事件
        binding!!.nextStepSendRequestButton.setOnClickListener(this)
        // 设置服务协议点击事件
        binding!!.serviceLicenseTextTextView.setOnClickListener {
            // Opens the service terms page with its URL and title strings.
            openWebPage(R.string.visit_bind_service_policy_url, R.string.visit_bind_service_web_page_title)
        }
        // 设置隐私政策点击事件
        binding!!.privacyLicenseTextTextView.setOnClickListener {
            ActionClickListener(this, 0).onClick(it)
        }
        // 设置Spinner 展示国家区号选择项
        val countryCodesArray = resources.getStringArray(R.array.visit_bind_cellphone_countryCodes)
        val countryCodesImages = resources.obtainTypedArray(R.array.visit_bind_cellphone_countryCode_drawables)
        val images = mutableListOf<Drawable>()
        // Walks the code array's indices and takes the drawable at each same index. Null drawables
        // are not added to images.
        for (index in countryCodesArray.indices) {
            val image = countryCodesImages.getDrawable(index)
            image?.let {
                images.add(it)
            }
        }
        // The typed array is released once the drawables have been read.
        countryCodesImages.recycle()
        val adapter = ImageSpinnerAdapter(
            requireContext(),
            R.layout.visit_bind_textview_countrycode_spinner_item,
            android.R.id.text1,
            countryCodesArray,
            images
        )
        adapter.setDropDownViewResource(R.layout.visit_bind_textview_countrycode_spinner_dropdown_item)
        binding!!.cellphoneCountryCodeSpinner.adapter = adapter
        binding!!.cellphoneCountryCodeSpinner.onItemSelectedListener = this
        val defaultFlag = DEFAULT_FLAG
        // The selection is posted so it runs after the current message. It uses DEFAULT_FLAG, the
        // first entry, which in turn fires onItemSelected to draw that entry's image.
        binding!!.cellphoneCountryCodeSpinner.post {
            binding!!.cellphoneCountryCodeSpinner.setSelection(defaultFlag)
        }
        // With a single code there is nothing to choose, so the spinner is disabled.
        if (countryCodesArray.size == 1) {
            binding!!.cellphoneCountryCodeSpinner.isEnabled = false
        }

        // 监听发送短信进度状态
        viewModel.progress.observe(viewLifecycleOwner) { isLoading: Boolean ->
            binding!!.loadingInclude.root.isVisible = isLoading
        }

        // 监听发送中状态
        viewModel.enabled.observe(viewLifecycleOwner) { isSending: Boolean ->
            binding!!.nextStepSendRequestButton.isEnabled = !isSending
        }
        // 监听发送接口返回状态
        viewModel.result.observe(viewLifecycleOwner, RegistryCellphoneErrorObserver(this))
        // The code was sent: the verify page asks for it.
        viewModel.sent.observe(viewLifecycleOwner) { openVerifyPage(it) }
    }

    fun onApiSucceeded(enabled: Boolean, errorCode: LoginErrorCode?, apiAction: LoginApiAction?) {
    }

    fun onApiFailed(enabled: Boolean, errorCode: LoginErrorCode, apiAction: LoginApiAction?) {
    }

    fun onApiResult(autoDismiss: Boolean, errorCode: LoginErrorCode, apiAction: LoginApiAction?) {
    }

    /** Opens a terms page over this one (back returns here), as the privacy link's ActionClickListener does. */
    private fun openWebPage(urlRes: Int, titleRes: Int) {
        // Resolves both string resources before handing them to WebFragment.
        val page = WebFragment.newInstance(getString(urlRes), getString(titleRes))
        NavigationHelper.addFragment(requireActivity(), this, page, "WebFragment", 0, true, 0)
    }

    /** Opens the verify page over this one (back returns here), for the code just sent. */
    private fun openVerifyPage(sent: SmsSent) {
        val page = VerifyCodeFragment()
        // verifyCodeDuration is passed in two argument positions. The country code is shown with a
        // "+" prepended.
        page.configure(
            1, sent.info.verifyCodeDuration, sent.info.verifyCodeDuration, sent.info.resendInterval,
            "+" + sent.countryCode, sent.cellphone, null, getString(R.string.visit_bind_registry_title_text)
        )
        // replace plus addToBackStack destroys this view and lets back recreate it. onViewCreated
        // and onResume then run again, and any typed text is restored to the input.
        parentFragmentManager.commit {
            replace(R.id.container_fragmentContainerView, page, "VerifyCodePage")
            addToBackStack(null)
        }
    }

    private fun updateNextButtonState() {
        // The button is enabled for any non-empty text. Whether the number is valid is checked
        // only in onClick.
        binding!!.nextStepSendRequestButton.isEnabled = binding!!.registryCellphoneAccountEditText.text.isNotEmpty()
    }

    // 设置输入框边框颜色与宽度
    private fun applyBackgroundStyle(view: View) {
        // In the fallback style, the border width is a dimension resource id rather than a pixel
        // value, and applyBorder receives it as given.
        val borderColor = styleSetting.editTextBorderColor
        val borderWidth = styleSetting.editTextBorderWidth
        requireContext().applyBorder(view, borderColor, borderWidth)
    }

    companion object {
        /**
         * Spinner position selected on start, which is the first country code entry.
         */
        const val DEFAULT_FLAG = 0
    }
}
