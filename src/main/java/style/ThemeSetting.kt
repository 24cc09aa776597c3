package style

import java.io.Serializable

/**
 * Colours, dimensions and pictures (resource ids) that a caller of the guest bind gives its verify
 * and success pages; with [isDefault] the pages keep their layouts' own look.
 */
class ThemeSetting(
    val titleTextColor: Int,
    val backgroundColorRes: Int,
    val messageTextColor: Int,
    val generalTextColor: Int,
    val accountTextColor: Int,
    val inputInfoTextColor: Int,
    val inputBackgroundColor: Int,
    val inputTextColor: Int,
    val inputHintColor: Int,
    val borderColor: Int,
    val borderWidth: Int,
    val resendTextColorRes: Int,
    val resendWaitingTextColorRes: Int,
    val imageRes: Int,
    val textColorRes: Int,
    val buttonStyle: ButtonStyle,
    val unFocusButtonStyle: ButtonStyle,
    val isDefault: Boolean,
    val disabledButtonStyle: ButtonStyle,
) : Serializable {
    val ignoreTheme: Boolean get() = isDefault
    val inputBackgroundRes: Int get() = backgroundColorRes
    val buttonBackgroundRes: ButtonStyle get() = buttonStyle
}
