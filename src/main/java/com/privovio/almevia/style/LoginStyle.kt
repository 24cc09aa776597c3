package com.privovio.almevia.style

import com.privovio.shaogaoinvoice.R

/**
 * The look of the login page (login.LoginFragment): the resources it applies to its views unless
 * [useCustomStyle] leaves the layout's own look. Icons are drawable ids, colours colour ids,
 * [inputStrokeWidth] a dimension id, [loginButtonStyle] a style setting background and text colour.
 */
data class LoginStyle(
    val useCustomStyle: Boolean = false,
    val accountClearIcon: Int = R.drawable.ic_login_modal_edit,
    val accountClearIconWithText: Int = R.drawable.ic_login_modal_edit,
    val passwordClearIcon: Int = R.drawable.ic_login_modal_passwordshow,
    val passwordClearIconWithText: Int = R.drawable.ic_login_modal_passwordshow,
    val inputBackgroundColor: Int = R.color.login_page_input_background,
    val inputStrokeWidth: Int = R.dimen.login_page_input_stroke_width,
    val inputStrokeColor: Int = R.color.login_page_input_stroke,
    val inputTextColor: Int = R.color.gray_252525,
    val inputHintColor: Int = R.color.login_page_hint,
    val rootBackgroundRes: Int = R.color.login_page_background,
    val topLayoutBackgroundRes: Int = R.color.login_page_top_background,
    val logoRes: Int = R.drawable.login_page_logo,
    val clearIconTint: Int = R.color.login_page_hint,
    val switchCheckedDrawable: Int = R.drawable.login_page_switch_on,
    val switchUncheckedDrawable: Int = R.drawable.login_page_switch_off,
    val forgotPasswordTextColor: Int = R.color.login_page_link,
    val registryTextColor: Int = R.color.login_page_link,
    val loginButtonStyle: Int = R.style.LoginPageButton,
    val operationAreaColor: Int = R.color.login_page_operation_area,
    val showPageClose: Boolean = true,
    val pageCloseImageRes: Int = R.drawable.login_page_close,
    val dividerColor: Int = R.color.login_page_hint,
    val useBorderedGoogleBackground: Boolean = false,
)
