/*
 * Holds the fields of getaccountinfo's answer, keyed by the capitalised JSON names. The
 * constructor sets every field, and the getters return them unchanged. Any field missing from the
 * body reads as null, the boxed Boolean and Long ones included.
 */
package com.privovio.backend2.cellphone.service.api.getaccountinfo;

import com.google.gson.annotations.SerializedName;

/** A member's account info as LoginCheck's getaccountinfo gives it; any field may be absent. */
public class AccountInfo {
    /**
     * The keys must match the server's capitalised names exactly; a key that does not match leaves
     * its field null rather than failing.
     */
    @SerializedName("ContactEmail")
    private final String contactEmail;
    @SerializedName("HasBindingAccount")
    private final Boolean hasBindingAccount;
    @SerializedName("HasUnverifiedContactEmail")
    private final Boolean hasUnverifiedContactEmail;
    @SerializedName("FbMail")
    private final String fbMail;
    @SerializedName("FbUrl")
    private final String fbUrl;
    @SerializedName("Cellphone")
    private final String cellphone;
    /** Seconds since 1970. */
    @SerializedName("RegisterTime")
    private final Long registerTime;

    /**
     * AccountInfoWithError passes all nulls here, and its toRealResponse copies the getters back
     * in this positional order, so the order of parameters and fields must stay aligned.
     */
    public AccountInfo(String contactEmail, Boolean hasBindingAccount, Boolean hasUnverifiedContactEmail,
                       String fbMail, String fbUrl, String cellphone, Long registerTime) {
        this.contactEmail = contactEmail;
        this.hasBindingAccount = hasBindingAccount;
        this.hasUnverifiedContactEmail = hasUnverifiedContactEmail;
        this.fbMail = fbMail;
        this.fbUrl = fbUrl;
        this.cellphone = cellphone;
        this.registerTime = registerTime;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    /**
     * Boxed, so null means the body lacked the value; unboxing it without a check throws
     * NullPointerException.
     */
    public Boolean getHasBindingAccount() {
        return hasBindingAccount;
    }

    public Boolean getHasUnverifiedContactEmail() {
        return hasUnverifiedContactEmail;
    }

    public String getFbMail() {
        return fbMail;
    }

    public String getFbUrl() {
        return fbUrl;
    }

    public String getCellphone() {
        return cellphone;
    }

    public Long getRegisterTime() {
        return registerTime;
    }
}
