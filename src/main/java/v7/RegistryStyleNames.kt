/*
 * Read-only extension getters that give the registry pages LoginConfig's fields under the names
 * those pages use. Each getter returns one constructor property and stores nothing, so a field's
 * value, or its default, reaches every name mapped to it.
 */
package v7

import style.ButtonStyle

// The names the registry pages read the register style under (AlmeViaMainActivity.registerStyle).

// cellphone registry page
val LoginConfig.toolbarTitleColor: Int get() = titleTextColor
val LoginConfig.backgroundResource: Int get() = backgroundRes
val LoginConfig.inputInfoTextColor: Int get() = infoTextColor
val LoginConfig.editTextTextColor: Int get() = editTextColor
val LoginConfig.errorInfoTextColor: Int get() = errorTextColor
val LoginConfig.nextStepButtonStyle: ButtonStyle get() = buttonStyle

// e-mail registry page
val LoginConfig.isDefaultStyle: Boolean get() = useDefaultStyle
val LoginConfig.titleColor: Int get() = titleTextColor
val LoginConfig.formBackground: Int get() = backgroundRes
val LoginConfig.descriptionColor: Int get() = infoTextColor
val LoginConfig.inputTextColor: Int get() = editTextColor
val LoginConfig.inputHintColor: Int get() = editTextHintColor
/**
 * Reads errorTextColor, the same value as errorInfoTextColor.
 */
val LoginConfig.subtitleColor: Int get() = errorTextColor
/**
 * goToEmailButtonStyle defaults to buttonStyle, so unless the host sets it this equals
 * saveButtonStyle.
 */
val LoginConfig.primaryButtonStyle: ButtonStyle get() = goToEmailButtonStyle
val LoginConfig.secondaryButtonStyle: ButtonStyle get() = guestButtonStyle
val LoginConfig.saveButtonStyle: ButtonStyle get() = buttonStyle
/**
 * goToCellphoneIcon defaults to 0 unless the host passes an icon.
 */
val LoginConfig.iconRes: Int get() = goToCellphoneIcon
val LoginConfig.iconTint: Int get() = guestIconTint
val LoginConfig.isGuestVisible: Boolean get() = showGuest
/**
 * otherWayInfoTextColor defaults to infoTextColor, so unless it is set this equals
 * descriptionColor and inputInfoTextColor.
 */
val LoginConfig.statusColor: Int get() = otherWayInfoTextColor
val LoginConfig.dividerRes: Int get() = otherWayDivideLineBackground
val LoginConfig.labelColor: Int get() = privacyTextColor
val LoginConfig.termsTextValue: Int get() = suggestionText
val LoginConfig.termsColor: Int get() = suggestionTextColor
val LoginConfig.captionColor: Int get() = alreadyHasAccountTextColor
val LoginConfig.hasBorder: Boolean get() = googleSignInWithBorder
val LoginConfig.checkBoxTint: Int get() = policyCheckBoxTint
