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
    @JvmField val buttonStyle: ButtonStyle,
    // the e-mail and cellphone registry pages; the e-mail page's names for these and
    // the fields above are in RegistryStyleNames.kt
    val goToEmailButtonStyle: ButtonStyle = buttonStyle,
    val guestButtonStyle: ButtonStyle = buttonStyle,
    val guestIconTint: Int = editTextColor,
    val showGuest: Boolean = true,
    val goToCellphoneIcon: Int = 0,
    val otherWayInfoTextColor: Int = infoTextColor,
    val otherWayDivideLineBackground: Int = editTextBorderColor,
    val privacyTextColor: Int = infoTextColor,
    val suggestionText: Int = com.privovio.shaogaoinvoice.R.string.almevia_registry_suggestion,
    val suggestionTextColor: Int = infoTextColor,
    val alreadyHasAccountTextColor: Int = infoTextColor,
    val googleSignInWithBorder: Boolean = false,
    val policyCheckBoxTint: Int = titleTextColor,
    val countryCodeTextColor: Int = editTextColor,
    val countryCodeDivideLineBackground: Int = editTextBorderColor,
    val inputCursorRes: Int = 0,
    val inputHandleRes: Int = 0,
    val inputHandleColor: Int = editTextColor
)
