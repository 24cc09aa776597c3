/*
 * Gives each of fourteen login-related API actions a string tag through the Tagged interface, and
 * every constant overrides getTag in its own body. The tags follow no single casing rule: some are
 * lowercase, some are mixed case, and two contain non-ASCII characters. Callers comparing or
 * logging tags therefore need the exact string.
 */
package app.dialog3;

public enum LoginApiAction implements Tagged {
    DEFAULT {
        @Override
        public String getTag() {
            return "default";
        }
    },
    /**
     * Returns an empty tag, as do both forgot-password constants, so these three cannot be told
     * apart by tag and must be compared as constants.
     */
    AUTO_LOGIN {
        @Override
        public String getTag() {
            return "";
        }
    },
    CELLPHONE_LOGIN {
        @Override
        public String getTag() {
            return "loginbycellphone";
        }
    },
    EMAIL_LOGIN {
        @Override
        public String getTag() {
            return "GetLoginGuid";
        }
    },
    /**
     * The SDK variants have tags distinct from FACEBOOK_LOGIN and GOOGLE_LOGIN, so SDK and non-SDK
     * actions stay separable by tag.
     */
    FACEBOOK_SDK_LOGIN {
        @Override
        public String getTag() {
            return "FB_SDK_登入";
        }
    },
    FACEBOOK_LOGIN {
        @Override
        public String getTag() {
            return "FacebookLogin";
        }
    },
    GOOGLE_SDK_LOGIN {
        @Override
        public String getTag() {
            return "Google_SDK_登入";
        }
    },
    GOOGLE_LOGIN {
        @Override
        public String getTag() {
            return "GoogleLogin";
        }
    },
    GET_AUTH {
        @Override
        public String getTag() {
            return "GetAuth";
        }
    },
    GET_ACCOUNT_INFO {
        @Override
        public String getTag() {
            return "getaccountinfo";
        }
    },
    GET_MEMBER_PROFILE {
        @Override
        public String getTag() {
            return "GetMemberProfile";
        }
    },
    GUEST_REGISTER {
        @Override
        public String getTag() {
            return "registerguestaccount";
        }
    },
    /**
     * Shares the empty tag with AUTO_LOGIN and FORGOT_PASSWORD_CELLPHONE.
     */
    FORGOT_PASSWORD_EMAIL {
        @Override
        public String getTag() {
            return "";
        }
    },
    FORGOT_PASSWORD_CELLPHONE {
        @Override
        public String getTag() {
            return "";
        }
    }
}
