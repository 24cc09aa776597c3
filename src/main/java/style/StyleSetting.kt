/*
 * Holds the resource ids a guest-bind caller supplies for the phone and password pages, and gives
 * them back under the names those pages read. Each name below the constructor is a computed getter
 * that returns one constructor value unchanged, so several names share one id. For example,
 * generalTextColorId backs three text colours. Because the class is Serializable, writing an
 * instance also writes nextStepButtonStyle, so that value has to be serializable as well.
 */
package style

import java.io.Serializable

/**
 * Colours and dimensions (resource ids) that a caller of the guest bind gives its phone and password
 * pages; with [enable] the pages keep their layouts' own look. The pages read the values under the
 * names below the constructor.
 */
class StyleSetting(
    val normalBackgroundColorId: Int,
    val titleTextColorId: Int,
    val countryCodeSpinnerTextColorId: Int,
    val countryCodeSpinnerBackgroundColorId: Int,
    val generalTextColorId: Int,
    val editTextTextColorId: Int,
    val editTextHintTextColorId: Int,
    val editTextBorderColorId: Int,
    val editTextBorderWidthId: Int,
    val editTextBackgroundColorId: Int,
    val editTextBackgroundColorId_error: Int,
    val editTextTextColorId_error: Int,
    val editTextVerifyHintDivideLineBackgroundColorId: Int,
    val nextStepButtonStyle: ButtonStyle,
    val enable: Boolean,
) : Serializable {
    /**
     * isDefault and useNativeStyleSetting both return enable, so a true value means the same under
     * either name.
     */
    val isDefault: Boolean get() = enable
    val useNativeStyleSetting: Boolean get() = enable
    val backgroundRes: Int get() = normalBackgroundColorId
    val normalBackgroundColor: Int get() = normalBackgroundColorId
    val titleTextColor: Int get() = titleTextColorId
    val countryCodeTextColor: Int get() = countryCodeSpinnerTextColorId
    /**
     * divideLineColor reads the spinner background id, not a divider id, so changing the spinner
     * background colour also changes the divider colour.
     */
    val divideLineColor: Int get() = countryCodeSpinnerBackgroundColorId
    /**
     * selectedBackgroundColor is the verify-hint divide-line id under another name.
     */
    val selectedBackgroundColor: Int get() = editTextVerifyHintDivideLineBackgroundColorId
    val inputInfoTextColor: Int get() = generalTextColorId
    val licenseTextColor: Int get() = generalTextColorId
    val alterTextViewTextColor: Int get() = generalTextColorId
    val editTextColor: Int get() = editTextTextColorId
    val editTextTextColor: Int get() = editTextTextColorId
    val editTextHintColor: Int get() = editTextHintTextColorId
    val editTextHintTextColor: Int get() = editTextHintTextColorId
    val editTextBorderColor: Int get() = editTextBorderColorId
    val editTextNormalBorderColor: Int get() = editTextBorderColorId
    /**
     * Returns the dimension resource id as given, not a pixel size.
     */
    val editTextBorderWidth: Int get() = editTextBorderWidthId
    val editTextBackgroundColor: Int get() = editTextBackgroundColorId
    /**
     * editTextErrorBorderColor returns the error background id, so the error border and the error
     * background always share one colour.
     */
    val editTextErrorBorderColor: Int get() = editTextBackgroundColorId_error
    val errorTextColor: Int get() = editTextTextColorId_error
    val editTextErrorTextColor: Int get() = editTextTextColorId_error
    val buttonStyleRes: ButtonStyle get() = nextStepButtonStyle
    val buttonStyle: ButtonStyle get() = nextStepButtonStyle
}
