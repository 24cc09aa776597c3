package v7

import style.ButtonStyle

/**
 * A host app's style of the registration pages (AlmeViaMainActivity.registerStyle), colour/drawable/
 * dimen resource ids; with [useDefaultStyle] the pages keep their layouts' look.
 */
class LoginConfig(
    val useDefaultStyle: Boolean,
    val backgroundRes: Int,
    val titleTextColor: Int,
    val editTextColor: Int,
    val editTextHintColor: Int,
    val editTextBackgroundColor: Int,
    val editTextBorderColor: Int,
    val editTextBorderWidth: Int,
    val editTextErrorBorderColor: Int,
    val infoTextColor: Int,
    val errorTextColor: Int,
    val buttonStyle: ButtonStyle
)
