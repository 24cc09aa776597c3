package theme

import style.ButtonStyle

/**
 * A host app's style of the verify-code and success pages (AlmeViaMainActivity.verifyCodeStyle),
 * colour/drawable/dimen resource ids; with [useDefaultStyle] the pages keep their layouts' look.
 */
class ThemeAttribute(
    val toolbarTitleTextColor: Int,
    val backgroundRes: Int,
    val messageInfoTextColor: Int,
    val accountTextColor: Int,
    val codeInputInfoTextColor: Int,
    val editTextBackgroundColor: Int,
    val editTextTextColor: Int,
    val editTextHintColor: Int,
    val editTextStrokeColor: Int,
    val editTextStrokeWidth: Int,
    val resendTextColor: Int,
    val resendWaitingTextColor: Int,
    val imageRes: Int,
    val textColor: Int,
    val firstButtonStyle: ButtonStyle,
    val secondButtonStyle: ButtonStyle,
    val useDefaultStyle: Boolean
) {
    // the names the success page reads
    val disabled: Boolean get() = useDefaultStyle
    val buttonStyle: ButtonStyle get() = firstButtonStyle
}
