package style;

/**
 * The register style a host app may give the login library (AlmeViaMainActivity.registerStyle):
 * colour, drawable and string resource ids of the registry pages; unset, the pages keep their
 * layouts' own look. The e-mail page (and its listeners) and the cellphone page read it under two
 * sets of names, kept side by side.
 */
public final class LoginConfig {
    // e-mail registry page
    public boolean isDefaultStyle = true;
    public int titleColor;
    public int formBackground;
    public int descriptionColor;
    public int inputTextColor;
    public int inputHintColor;
    public int inputCursorRes;
    public int inputHandleRes;
    public int inputHandleColor;
    public int subtitleColor;
    public ButtonStyle primaryButtonStyle = new ButtonStyle();
    public int iconRes;
    public ButtonStyle secondaryButtonStyle = new ButtonStyle();
    public int iconTint;
    public boolean isGuestVisible = true;
    public int statusColor;
    public int dividerRes;
    public int labelColor;
    public ButtonStyle saveButtonStyle = new ButtonStyle();
    public int termsTextValue;
    public int termsColor;
    public int captionColor;
    public boolean hasBorder;
    public int checkBoxTint;
    public ButtonStyle buttonStyle = new ButtonStyle();
    public int editTextColor;
    public int hintColor;
    public int underlineColor;
    public int errorFillColor;
    public int errorStrokeColor;

    // cellphone registry page
    public boolean useDefaultStyle = true;
    public int toolbarTitleColor;
    public int backgroundResource;
    public int countryCodeDivideLineBackground;
    public int countryCodeTextColor;
    public int inputInfoTextColor;
    public int editTextTextColor;
    public int editTextHintColor;
    public int editTextBackgroundColor;
    public int editTextBorderColor;
    public int editTextBorderWidth;
    public int errorInfoTextColor;
    public ButtonStyle goToEmailButtonStyle = new ButtonStyle();
    public ButtonStyle guestButtonStyle = new ButtonStyle();
    public int guestIconTint;
    public boolean showGuest = true;
    public int goToCellphoneIcon;
    public int otherWayInfoTextColor;
    public int otherWayDivideLineBackground;
    public int privacyTextColor;
    public ButtonStyle nextStepButtonStyle = new ButtonStyle();
    public int suggestionText;
    public int suggestionTextColor;
    public int alreadyHasAccountTextColor;
    public boolean googleSignInWithBorder;
    public int policyCheckBoxTint;
}
