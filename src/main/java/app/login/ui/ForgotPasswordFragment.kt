/*
 * Runs a forgot-password screen with two tabs, one for a cellphone number with a country-code
 * spinner and one for an email, and shows only the selected tab's input. onCreateView builds the
 * binding, and onViewCreated then wires the toolbar, optional style, tabs, spinner, LiveData
 * observers, the send button and the keyboard, in that order. A click or an editor action
 * validates the input with Android's Patterns and launches a coroutine in the view model, whose
 * request state and error LiveData feed back into the send button and error handling. Dialog
 * callbacks pass each outcome to the login result handler. The binding only exists between
 * onCreateView and onDestroyView, so every binding!! access must fall in that window.
 */
package app.login.ui

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat.getColor
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import app.login.dialog.BaseLoginFragment
import callback.CellphoneFieldRunnable
import com.privovio.shaogaoinvoice.R
import com.google.android.material.tabs.TabLayout
import databinding.ForgotPasswordBinding
import login.ui.ToolbarBinding
import app.util.EditTextHelper
import handler.LoginResultHandler
import kotlinx.coroutines.launch
import app.dialog3.LoginApiAction
import app.dialog3.LoginErrorCode
import app.dialog3.LoginErrorType
import app.dialog3.LoginMethod
import org.koin.androidx.viewmodel.ext.android.viewModel
import runnable.EmailFieldRunnable
import runnable.TabIndicatorRunnable
import app.spinner.ImageSpinnerAdapter
import state.RequestState
import style.ForgotPasswordStyle
import theme.ThemeColors
import java.util.regex.Pattern

/**
 * 忘記密碼 fragment
 */
class ForgotPasswordFragment: BaseLoginFragment(),
    TabLayout.OnTabSelectedListener,
    AdapterView.OnItemSelectedListener,
    TextWatcher,
    View.OnClickListener {

    /**
     * Resolved lazily through Koin. The same instance holds requestJob and the request-state
     * LiveData, which onTabSelected, requestByCellphone and requestByEmail all read and write.
     */
    private val viewModel: ForgotPasswordViewModel by viewModel()

    companion object {
        const val defaultValue = 0
    }

    /** viewBinding 物件 */
    @JvmField var binding: ForgotPasswordBinding? = null

    /** cellphone tab item Tag */
    private lateinit var cellphoneTag: String

    /** email tab item Tag */
    private lateinit var emailTag: String

    /** 記錄當前 select 的 tabItem */
    private var currentTab: TabLayout.Tab? = null

    /**
     * Builds the binding by hand: each required child is looked up by id, and a missing one throws
     * a NullPointerException that names the resource, so a layout and id mismatch fails here
     * instead of later at a binding!! access.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_forgorpassword_almevia, container, false)

        // 找不到必要的元件時拋出例外
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val countryCodeSpinner = ViewBindings.findChildViewById<AppCompatSpinner>(view, R.id.cellphone_countryCode_spinner)
            ?: missingView(R.id.cellphone_countryCode_spinner)
        val cellphoneEditGroup = ViewBindings.findChildViewById<Group>(view, R.id.cellphone_edit_group)
            ?: missingView(R.id.cellphone_edit_group)
        val divideLineView = ViewBindings.findChildViewById<TextView>(view, R.id.divideLine_cellphone_countryCodeDivideLineView)
            ?: missingView(R.id.divideLine_cellphone_countryCodeDivideLineView)
        val editTextTopGuideline = ViewBindings.findChildViewById<Guideline>(view, R.id.editText_top_guideLine)
            ?: missingView(R.id.editText_top_guideLine)
        val cellphoneEditText = ViewBindings.findChildViewById<AppCompatEditText>(view, R.id.forgotPassword_cellphone_editText)
            ?: missingView(R.id.forgotPassword_cellphone_editText)
        val cellphoneEditTextBackgroundTextView = ViewBindings.findChildViewById<TextView>(
            view,
            R.id.forgotPassword_cellphone_editText_background_textView
        ) ?: missingView(R.id.forgotPassword_cellphone_editText_background_textView)
        val emailEditText = ViewBindings.findChildViewById<AppCompatEditText>(view, R.id.forgotPassword_email_editText)
            ?: missingView(R.id.forgotPassword_email_editText)
        // The inflated root must be a ConstraintLayout, otherwise this cast throws
        // ClassCastException.
        val root = view as ConstraintLayout
        val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, R.id.forgotPassword_tabLayout)
            ?: missingView(R.id.forgotPassword_tabLayout)
        val infoMessageTopGuideline = ViewBindings.findChildViewById<Guideline>(view, R.id.info_message_top_guideLine)
            ?: missingView(R.id.info_message_top_guideLine)
        val pageInfoTextView = ViewBindings.findChildViewById<TextView>(view, R.id.pageInfo_textView)
            ?: missingView(R.id.pageInfo_textView)
        val sendRequestButton = ViewBindings.findChildViewById<Button>(view, R.id.sendRequest_button)
            ?: missingView(R.id.sendRequest_button)
        val sendRequestButtonTopGuideline = ViewBindings.findChildViewById<Guideline>(view, R.id.sendRequest_button_top_guideLine)
            ?: missingView(R.id.sendRequest_button_top_guideLine)
        val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.toolbar_include)
            ?: missingView(R.id.toolbar_include)
        // The toolbar is an included layout, so its own binding is bound on the included view and
        // nested inside this one.
        val toolbarInclude = ToolbarBinding.bind(toolbarView)
        val typingTypeTabTopGuideline = ViewBindings.findChildViewById<Guideline>(view, R.id.typingType_tab_top_guideLine)
            ?: missingView(R.id.typingType_tab_top_guideLine)

        // The root ConstraintLayout fills two constructor slots, so both of those binding
        // properties refer to the same view.
        binding = ForgotPasswordBinding(
            root,
            countryCodeSpinner,
            cellphoneEditGroup,
            divideLineView,
            editTextTopGuideline,
            cellphoneEditText,
            cellphoneEditTextBackgroundTextView,
            emailEditText,
            root,
            tabLayout,
            infoMessageTopGuideline,
            pageInfoTextView,
            sendRequestButton,
            sendRequestButtonTopGuideline,
            toolbarInclude,
            typingTypeTabTopGuideline
        )
        return root
    }

    /**
     * Order matters here: tabs are added before the selection listener is registered, and the
     * first tab is selected only after that. Observers are registered before the send button
     * listener, so the button state is driven by LiveData from the start.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        //點擊 root view 時 隱藏鍵盤
        view.setOnTouchListener(HideKeyboardOnTouchListener(this))

        //設定 toolbar
        setupToolbar()

        //設定樣式
        setupStyle()

        //editText 點完成時觸發事件
        setupEditTextActionDoneEvent()

        //設定tabLayout與 tabItem
        val tabTags = setupTabLayout()

        //設置 tabItem 選完後下方的框框 沒有空白內縮
        setupTabLayoutTabItemPadding()

        //綁定 tabLayout onTabSelectedListener 事件
        setupTabLayoutTabSelectedListener(tabTags)

        //設置 countryCode spinner
        setupCountryCodeSpinner()

        //註冊livedata觀察者相關任務
        setupViewModelLiveDataEvent()

        //設置 發送請求按到後的事件
        setupSendResetPasswordButtonClickEvent()

        //預設彈出鍵盤
        setupDefaultKeyboard()
    }

    /**
     * 設定 toolbar
     */
    private fun setupToolbar(){
        // The title goes into a separate TextView, and the Toolbar's own title is blanked below,
        // so only the custom TextView shows text.
        val title = getString(R.string.almevia_forgotPassword_title_text)
        // loginActivity may be null, so every activity call below is null-safe and silently
        // skipped in that case.
        val activity: AppCompatActivity? = loginActivity
        val toolbar: Toolbar? = binding!!.toolbarInclude.toolbar
        val titleTextView: TextView = binding!!.toolbarInclude.toolbarTitleTextView
        val showBackButton = true
        titleTextView.text = title
        activity?.setSupportActionBar(toolbar)
        activity?.supportActionBar?.setDisplayHomeAsUpEnabled(showBackButton)
        toolbar?.title = ""
    }

    /**
     * 設定樣式
     */
    private fun setupStyle(){
        // Custom colors are applied only when a style exists and is not marked default; otherwise
        // the layout's own XML styling stays untouched.
        val currentForgotPasswordStyle = loginActivity?.forgotPasswordStyle
        if (currentForgotPasswordStyle != null && !currentForgotPasswordStyle.isDefaultStyle){
            setupBackgroundStyle(currentForgotPasswordStyle)
            setupTabLayoutStyle(currentForgotPasswordStyle)
            setupEditTextAppearance(currentForgotPasswordStyle)
            setupContinueButtonAppearance(currentForgotPasswordStyle)
        }
    }

    private fun setupBackgroundStyle(style: ForgotPasswordStyle) {
        binding!!.pageBackgroundView.setBackgroundResource(style.backgroundRes)
        binding!!.toolbarInclude.toolbarTitleTextView.setTextColor(
            ThemeColors.resolveColor(style.titleTextColor, requireContext())
        )
    }

    private fun setupTabLayoutStyle(style: ForgotPasswordStyle) {
        binding!!.pageInfoTextView.setTextColor(ThemeColors.resolveColor(style.tabTextColor, requireContext()))
        binding!!.tabLayout.setSelectedTabIndicatorColor(ThemeColors.resolveColor(style.tabIndicatorColor, requireContext()))

        // mutate() gives this view its own drawable state, so recoloring does not leak into other
        // views that share the same background resource. Only a GradientDrawable is recolored; any
        // other background type is left as is.
        val drawable = binding!!.tabLayout.background.mutate()
        if (drawable is GradientDrawable) {
            drawable.color = ColorStateList.valueOf(ThemeColors.resolveColor(style.tabBackgroundColor, requireContext()))
            // The style holds a dimension resource id; getDimension converts it to pixels and
            // toInt truncates it, so 2.75px becomes 2px.
            drawable.setStroke(
                resources.getDimension(style.tabBorderWidth).toInt(),
                ColorStateList.valueOf(ThemeColors.resolveColor(style.tabBorderColor, requireContext()))
            )
        }

        // Posted so the indicator work runs after the TabLayout has been laid out and its tab
        // views have real sizes.
        binding!!.tabLayout.post(TabIndicatorRunnable(this, style, 2))
    }

    /**
     * The cellphone field's visible box is the separate background TextView behind it, so that
     * view is recolored rather than the cellphone EditText's own background.
     */
    private fun setupEditTextAppearance(style: ForgotPasswordStyle) {
        binding!!.forgotPasswordEmailEditText.applyEditTextColors(style)
        binding!!.forgotPasswordCellphoneEditText.applyEditTextColors(style)

        val emailDrawable = binding!!.forgotPasswordEmailEditText.background.mutate()
        if (emailDrawable is GradientDrawable) {
            emailDrawable.setColor(ThemeColors.resolveColor(style.editBackgroundColor, requireContext()))
        }
        ThemeColors.applyFont(
            resources,
            requireContext(),
            binding!!.forgotPasswordEmailEditText,
            style.fontFamily,
            style.fontStyle
        )

        val cellphoneDrawable = binding!!.forgotPasswordCellphoneEditTextBackgroundTextView.background.mutate()
        if (cellphoneDrawable is GradientDrawable) {
            cellphoneDrawable.setColor(ThemeColors.resolveColor(style.editBackgroundColor, requireContext()))
        }
        ThemeColors.applyFont(
            resources,
            requireContext(),
            binding!!.forgotPasswordCellphoneEditText,
            style.fontFamily,
            style.fontStyle
        )

        binding!!.divideLineView.setBackgroundResource(style.divideLineBackgroundRes)
    }

    private fun setupContinueButtonAppearance(style: ForgotPasswordStyle) {
        // Background and text color both come from the same sendButtonRes, keeping the button's
        // drawable and text states in step.
        binding!!.sendRequestButton.background = ThemeColors.resolveDrawable(requireContext(), style.sendButtonRes)
        binding!!.sendRequestButton.setTextColor(ThemeColors.resolveTextColor(requireContext(), style.sendButtonRes))
    }

    /**
     * 設定 editText 點選完畢後的事件
     */
    private fun setupEditTextActionDoneEvent() {
        //設定email點完成時呼叫忘記密碼API
        binding!!.forgotPasswordEmailEditText.setOnEditorActionListener(DoneActionListener(this))

        //設定cellphone點完成時呼叫忘記密碼API
        binding!!.forgotPasswordCellphoneEditText.setOnEditorActionListener(PhoneDigitsActionListener(this))
    }

    /**
     * 設置 tabLayout 與 TabItem，回傳 tab 的 tag 陣列
     */
    private fun setupTabLayout(): Array<String> {
        // The tags are stored in fields because onTabSelected, onTabUnselected and onClick compare
        // Tab.tag against them to decide which input is active.
        cellphoneTag = getString(R.string.almevia_cellphone_tabItem_tag)
        emailTag = getString(R.string.almevia_email_tabItem_tag)
        val tabTags = resources.getStringArray(R.array.forgotPassword_tab_tags_almevia)
        val tabTexts = resources.getStringArray(R.array.forgotPassword_tabItem_titles_almevia)
        // Titles are indexed by the tag array's indices, so the titles array must have at least as
        // many entries as the tags array.
        for (i in tabTags.indices) {
            val tab = binding!!.tabLayout.newTab()
            tab.setCustomView(R.layout.layout_forgotpassword_tabitem_loginlirary)
            tab.text = tabTexts[i]
            tab.tag = tabTags[i]

            // 設置自定義樣式
            val textView = tab.customView?.findViewById<TextView>(android.R.id.text1)
            if (textView != null){
                // The style value is used as a color resource id for ContextCompat.getColor, with
                // the library's own color as the fallback when no activity or style is present.
                val unselectedColor = loginActivity?.forgotPasswordStyle?.unselectedTabTextColor
                    ?: R.color.almevia_forgot_password_unselected_tabTextColor

                textView.setTextColor(getColor(requireContext(), unselectedColor))
            }

            binding!!.tabLayout.addTab(tab)
        }
        return tabTags
    }

    private fun setupTabLayoutTabItemPadding() {
        // The TabLayout's first child is the strip that holds the tab item views. The first item
        // gets a left inset of four border widths, and every later item gets the same amount on
        // the right. For example, a 1dp border at density 3 gives 3px, so the inset is 12px.
        binding!!.tabLayout.getChildAt(0)?.let { tabLayout ->
            if (tabLayout is ViewGroup) {
                val tabItemCount = tabLayout.childCount
                if (tabItemCount != 0){
                    for (i in 0 until tabItemCount) {
                        val tabItemView = tabLayout.getChildAt(i)
                        if (i == 0) {
                            //第一個左側內縮
                            tabItemView?.setPadding(
                                resources.getDimension(
                                    loginActivity?.forgotPasswordStyle?.tabBorderWidth
                                        ?: R.dimen.almevia_forgotPassword_tabLayout_background_borderWidth
                                ).toInt() * 4,
                                0,
                                0,
                                0
                            )
                        } else if (i == tabItemCount) {
                            // 最後一個內縮
                            tabItemView?.setPadding(
                                0,
                                0,
                                resources.getDimension(
                                    loginActivity?.forgotPasswordStyle?.tabBorderWidth
                                        ?: R.dimen.almevia_forgotPassword_tabLayout_background_borderWidth
                                ).toInt() * 4,
                                0
                            )
                        } else {
                            // 其餘項目右側內縮
                            tabItemView?.setPadding(
                                0,
                                0,
                                resources.getDimension(
                                    loginActivity?.forgotPasswordStyle?.tabBorderWidth
                                        ?: R.dimen.almevia_forgotPassword_tabLayout_background_borderWidth
                                ).toInt() * 4,
                                0
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * 綁定 tabLayout onTabSelectedListener 事件
     */
    private fun setupTabLayoutTabSelectedListener(tabTags: Array<String>){
        // TabLayout auto-selects the first tab added, so this select() finds that tab already
        // selected and dispatches onTabReselected. That callback is where currentTab first gets
        // its value.
        binding!!.apply {
            //註冊選項切換事件
            tabLayout.addOnTabSelectedListener(this@ForgotPasswordFragment)

            //預設選取第一個
            if (tabTags.isNotEmpty()) {
                tabLayout.getTabAt(0)?.select()
            }
        }

    }

    /**
     * 設置 countryCode spinner
     */
    private fun setupCountryCodeSpinner(){
        // Builds parallel lists of country-code strings and flag drawables for the spinner; a null
        // drawable is skipped rather than added.
        binding!!.apply {
            val countryCodes = resources.getStringArray(R.array.cellphone_countryCodes_almevia)
            val drawableArray = resources.obtainTypedArray(R.array.cellphone_countryCode_drawables_almevia)
            val flagDrawables = mutableListOf<Drawable>()
            for (i in countryCodes.indices) {
                drawableArray.getDrawable(i)?.let { flagDrawables.add(it) }
            }
            // The TypedArray must be recycled once its drawables have been read.
            drawableArray.recycle()

            val adapter: ArrayAdapter<String> = ImageSpinnerAdapter(
                requireContext(),
                R.layout.textview_countrycode_spinner_item_almevia,
                android.R.id.text1,
                countryCodes,
                flagDrawables
            )
            adapter.setDropDownViewResource(R.layout.textview_countrycode_spinner_dropdown_item_almevia)

            countryCodeSpinner.adapter = adapter
            countryCodeSpinner.onItemSelectedListener = this@ForgotPasswordFragment

            // Posted so the width adjustment runs after the spinner has been measured.
            countryCodeSpinner.post(SpinnerWidthRunnable(this@ForgotPasswordFragment))
            // With only one country code there is nothing to choose, so the spinner is disabled.
            if (countryCodes.size == 1) {
                countryCodeSpinner.isEnabled = false
            }
        }
    }

    /**
     * 註冊livedata觀察者相關任務
     */
    private fun setupViewModelLiveDataEvent(){
        //是否正在 request
        viewModel.liveData.observe(viewLifecycleOwner, SendButtonStateObserver(this))

        //is-error model livedata
        with(viewModel.errorLiveData){
            // The error observer receives this fragment, so failures can route into this
            // fragment's error handling.
            observe(viewLifecycleOwner, ErrorObserver(this@ForgotPasswordFragment, 0))
        }
    }

    /**
     * 設置 發送請求按到後的事件
     */
    private fun setupSendResetPasswordButtonClickEvent(){
        // The fragment is the click listener, so onClick decides which API to call from the
        // current tab.
        binding!!.sendRequestButton.setOnClickListener(this)
    }

    /**
     * 讓手機輸入框取得焦點並彈出鍵盤
     */
    private fun setupDefaultKeyboard(){
        //預設彈出鍵盤
        val activity = requireActivity()
        // SOFT_INPUT_STATE_VISIBLE asks the window to show the keyboard. showSoftInput is called
        // only if the cellphone field actually accepts focus; otherwise the keyboard request is
        // skipped.
        val editText: View = binding!!.forgotPasswordCellphoneEditText
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        if (imm != null && editText.requestFocus()) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    /**
     * Both fields share this fragment as their watcher. It is attached only while resumed and
     * removed in onPause, so text restored or changed while paused does not toggle the button or
     * trigger reformatting.
     */
    override fun onResume() {
        binding!!.forgotPasswordEmailEditText.addTextChangedListener(this)
        binding!!.forgotPasswordCellphoneEditText.addTextChangedListener(this)
        super.onResume()
    }

    override fun onPause() {
        binding!!.forgotPasswordEmailEditText.removeTextChangedListener(this)
        binding!!.forgotPasswordCellphoneEditText.removeTextChangedListener(this)
        //隱藏鍵盤
        val activity = requireActivity()
        // The keyboard is hidden through the currently focused view's window token; with no
        // focused view nothing happens.
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        if (imm != null) {
            activity.currentFocus?.let {
                imm.hideSoftInputFromWindow(it.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
        super.onPause()
    }

    /**
     * After this point binding is null, so any posted runnable, observer or callback that uses
     * binding!! would throw if it ran later.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * s is whichever field changed, so the button follows that field's content. The cellphone
     * watcher is detached around reformat so that edits made by reformat do not re-enter
     * afterTextChanged and recurse. This runs for email edits too.
     */
    override fun afterTextChanged(s: Editable?) {
        // 設置發送鍵是否啟用
        binding!!.sendRequestButton.isEnabled = !s.isNullOrEmpty()
        binding!!.forgotPasswordCellphoneEditText.removeTextChangedListener(this)
        val cellphoneText = binding!!.forgotPasswordCellphoneEditText
        EditTextHelper.reformat(cellphoneText)
        binding!!.forgotPasswordCellphoneEditText.addTextChangedListener(this)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * The running request is cancelled and the state reset, so switching tabs never leaves the
     * send button stuck in the requesting state. TabLayout dispatches onTabUnselected for the old
     * tab first, which hides the previous input before this call shows the new one.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        //取消當前進行中的請求
        viewModel.requestJob?.cancel(null)
        viewModel.requestJob = null
        viewModel.liveData.value = RequestState.NOT_REQUESTING
        when(tab?.tag){
            cellphoneTag -> {
                binding!!.cellphoneEditGroup.visibility = View.VISIBLE

                //發送鍵啟用或禁用
                updateSendButtonState(binding!!.forgotPasswordCellphoneEditText.text)

                // Posted so the field work runs after the group has become visible and been laid
                // out.
                binding!!.cellphoneEditGroup.post(CellphoneFieldRunnable(this, 2))

                // currentTab is set only for a recognized tag; a tab with any other tag leaves the
                // previous value in place for onClick.
                currentTab = tab
            }
            emailTag -> {
                binding!!.forgotPasswordEmailEditText.visibility = View.VISIBLE

                //發送鍵啟用或禁用
                updateSendButtonState(binding!!.forgotPasswordEmailEditText.text)

                binding!!.forgotPasswordEmailEditText.post(EmailFieldRunnable(this, 1))

                currentTab = tab
            }
        }
        val selectedTabTextColor = loginActivity?.forgotPasswordStyle?.selectedTabTextColor
            ?: R.color.almevia_forgot_password_selected_tabTextColor

        setTabTextColor(tab, getColor(requireContext(), selectedTabTextColor))
    }

    /**
     * Hides the keyboard and the input of the tab being left, and resets its text color to the
     * unselected color.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        //隱藏鍵盤
        val activity = requireActivity()
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        if (imm != null) {
            activity.currentFocus?.let {
                imm.hideSoftInputFromWindow(it.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
        when(tab?.tag){
            cellphoneTag -> {
                binding!!.cellphoneEditGroup.visibility = View.GONE
            }
            emailTag -> {
                binding!!.forgotPasswordEmailEditText.visibility = View.GONE
            }
        }
        val unselectedTabTextColor = loginActivity?.forgotPasswordStyle?.unselectedTabTextColor
            ?: R.color.almevia_forgot_password_unselected_tabTextColor

        setTabTextColor(tab, getColor(requireContext(), unselectedTabTextColor))
    }

    /**
     * Also reached for the initial selection, as set up in setupTabLayoutTabSelectedListener, so
     * currentTab and the selected text color are applied here as well.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
        tab?.let {
            currentTab = it
            val selectedTabTextColor = loginActivity?.forgotPasswordStyle?.selectedTabTextColor
                ?: R.color.almevia_forgot_password_selected_tabTextColor

            setTabTextColor(tab, getColor(requireContext(), selectedTabTextColor))
        }
    }

    /**
     * Each selection reopens the flag TypedArray and takes the drawable at the spinner position.
     * The flag is placed left of the text in the spinner's selected view, and the array is
     * recycled afterwards.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val flagDrawables: TypedArray = resources.obtainTypedArray(R.array.cellphone_countryCode_drawables_almevia)
        val flagDrawable = flagDrawables.getDrawable(position)
        view?.let {
            if (it is TextView){
                // 設置國旗在文字左側
                it.setCompoundDrawablesWithIntrinsicBounds(flagDrawable, null, null, null)

                val countryCodeTextColor = loginActivity?.forgotPasswordStyle?.countryCodeTextColor
                    ?: R.color.almevia_countryCode_spinner_textColor

                it.setTextColor(getColor(requireContext(), countryCodeTextColor))
            }
        }
        flagDrawables.recycle()  // 回收 TypedArray
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        // no-op
    }

    /**
     * 根據輸入內容判斷 resquest 是哪種類型的 api
     */
    override fun onClick(v: View?) {
        // A click before any tab has been recorded is ignored.
        val currentTab = currentTab ?: return
        val currentTabTag = currentTab.tag
        if (currentTabTag == cellphoneTag) {
            // 忘記密碼 cellphone api
            val cellphone = binding!!.forgotPasswordCellphoneEditText.text.toString()
            // Strips every non-digit, so "0912-345 678" becomes "0912345678" before validation.
            val removeNotDigitsCellphone = Pattern.compile("\\D+").matcher(cellphone).replaceAll("")

            requestByCellphone(removeNotDigitsCellphone)
        } else if (currentTabTag == emailTag) {
            // 忘記密碼 email api
            binding!!.forgotPasswordEmailEditText.text.toString().let {
                requestByEmail(it)
            }
        }
    }

    /**
     * 呼叫cellphone至後端
     */
    fun requestByCellphone(cellphone: CharSequence) {
        // Patterns.PHONE needs at least three characters, so one or two digits fall through to the
        // WRONG_FORMAT error. A valid number is prefixed with the selected country code, and its
        // leading zeros are dropped: a selected code X and the input 0912345678 give X912345678.
        if (Patterns.PHONE.matcher(cellphone).matches()) {
            val cellphoneText = "${binding!!.countryCodeSpinner.selectedItem ?: ""}${cellphone.toString().trimStart('0')}"
            // 已有請求進行中時不重複送出
            if (!viewModel.isRequesting()) {
                viewModel.liveData.value = RequestState.REQUESTING
                viewModel.requestJob = viewModel.viewModelScope.launch {
                    viewModel.forgotPasswordByCellphone(cellphoneText)
                }
            }
        } else {
            // handle login error
            onApiFailure(LoginErrorType.WRONG_FORMAT, LoginApiAction.DEFAULT)
        }
    }

    /**
     * 呼叫email至後端API
     */
    fun requestByEmail(email: CharSequence) {
        // The email is checked against Patterns.EMAIL_ADDRESS; a non-match, including an empty
        // field, reports WRONG_FORMAT instead of calling the API.
        when {
            Patterns.EMAIL_ADDRESS.matcher(email).matches() -> {
                val emailText = email.toString()
                // 已有請求進行中時不重複送出
                if (!viewModel.isRequesting()) {
                    viewModel.liveData.value = RequestState.REQUESTING
                    viewModel.requestJob = viewModel.viewModelScope.launch {
                        viewModel.forgotPasswordByEmail(emailText)
                    }
                }
            }
            else -> {
                // handle login error
                onApiFailure(LoginErrorType.WRONG_FORMAT, LoginApiAction.DEFAULT)
            }
        }
    }

    /**
     * 判斷是否啟用發送鍵
     */
    private fun updateSendButtonState(editable: Editable?) {
        // Null or empty text disables the send button; any character enables it, with no format
        // check until the request is made.
        binding!!.sendRequestButton.isEnabled = !editable.isNullOrEmpty()
    }

    /**
     * is-error model 觀察者
     */

    override fun onConfirm(
        isSuccess: Boolean,
        errorCode: LoginErrorCode?,
        apiAction: LoginApiAction?
    ) {
        // Only a successful forgot-password request, by cellphone or email, pops this screen off
        // the back stack. The result is forwarded in every case.
        if (isSuccess && (apiAction == LoginApiAction.FORGOT_PASSWORD_CELLPHONE || apiAction == LoginApiAction.FORGOT_PASSWORD_EMAIL)) {
            activity?.supportFragmentManager?.popBackStack()
        }
        forwardResult(getCurrentState(), isSuccess, errorCode)
    }

    override fun onCancel(
        isSuccess: Boolean,
        errorCode: LoginErrorCode?,
        apiAction: LoginApiAction?
    ) {
        forwardResult(getCurrentState(), isSuccess, errorCode)
    }

    override fun onDismiss(isSuccess: Boolean, errorCode: LoginErrorCode?, apiAction: LoginApiAction?) {
        forwardResult(getCurrentState(), isSuccess, errorCode)
    }

    /**
     * The handler is cast to a nullable LoginResultHandler, so a missing activity, presenter,
     * store or handler is skipped silently. A handler of another type makes the cast throw
     * ClassCastException.
     */
    private fun forwardResult(method: LoginMethod?, success: Boolean, code: LoginErrorCode?) {
        (loginActivity?.presenter?.sessionStore?.resultHandler as LoginResultHandler?)
            ?.handleResult(method, success, code)
    }

    /**
     * The style's text and hint colors are treated as color resource ids.
     */
    private fun EditText.applyEditTextColors(style: ForgotPasswordStyle) {
        setTextColor(getColor(requireContext(), style.editTextColor))
        setHintTextColor(getColor(requireContext(), style.editHintColor))
    }

    /**
     * Returns silently when the tab, its custom view or that view's text1 TextView is missing.
     */
    private fun setTabTextColor(tab: TabLayout.Tab?, color: Int) {
        tab ?: return
        val customView = tab.customView ?: return
        val textView = customView.findViewById<TextView>(android.R.id.text1) ?: return
        textView.setTextColor(color)
    }
}
