package com.privovio.backend2.cellphone.service.api.getaccountinfo;

import com.google.gson.annotations.SerializedName;

import app.network.ApiException;

/** getaccountinfo's body: the account info, or an Error the server answered inside a 200 body. */
public final class AccountInfoWithError extends AccountInfo {
    @SerializedName("Error")
    private final Error error;

    public AccountInfoWithError(Error error) {
        super(null, null, null, null, null, null, null);
        this.error = error;
    }

    /** The account info; throws ApiException with the body's error code and message when it carries one. */
    public AccountInfo toRealResponse() throws ApiException {
        if (error != null) {
            throw new ApiException(error.code, error.message);
        }
        return new AccountInfo(getContactEmail(), getHasBindingAccount(), getHasUnverifiedContactEmail(),
                getFbMail(), getFbUrl(), getCellphone(), getRegisterTime());
    }

    public static final class Error {
        @SerializedName("Code")
        final int code;
        @SerializedName("Message")
        final String message;

        public Error(int code, String message) {
            this.code = code;
            this.message = message;
        }
    }
}
