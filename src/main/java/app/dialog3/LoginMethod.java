/*
 * Assigns each login method an integer code and maps a code back to its constant through the
 * static LOOKUP helper. fromCode scans a fixed list linearly and falls back to DEFAULT.
 */
package app.dialog3;

import kotlin.collections.CollectionsKt;

public enum LoginMethod {
    DEFAULT(-1),
    AUTO(1),
    EMAIL(2),
    CELLPHONE(3),
    FACEBOOK_LOGIN(4),
    LOGOUT(5),
    FACEBOOK_REGISTER(6),
    AUTO_EMAIL(7),
    AUTO_FACEBOOK(8),
    AUTO_CELLPHONE(9),
    TO_REGISTER_CELLPHONE(10),
    TO_REGISTER_EMAIL(11),
    GUEST(12),
    AUTO_GUEST(13),
    GOOGLE_LOGIN(14),
    GOOGLE_REGISTER(15),
    AUTO_GOOGLE(16),
    ;

    public static final LoginMethodLookup LOOKUP = new LoginMethodLookup();
    /**
     * Codes are distinct, so fromCode finds at most one match. A new constant must also be added
     * to the list in fromCode, or lookup by code cannot reach it.
     */
    public final int code;

    LoginMethod(int code) {
        this.code = code;
    }

    public static final class LoginMethodLookup {
        // Returns the method with the given code, or DEFAULT when none matches.
        public final LoginMethod fromCode(int code) {
            // The list holds the sixteen non-DEFAULT constants and builds a new list on each call;
            // code -1 or an unknown code such as 99 falls through to DEFAULT.
            for (Object obj : CollectionsKt.listOf(new LoginMethod[]{AUTO, EMAIL, CELLPHONE, FACEBOOK_LOGIN,
                    GUEST, AUTO_GUEST, LOGOUT, FACEBOOK_REGISTER, AUTO_EMAIL, AUTO_FACEBOOK,
                    AUTO_CELLPHONE, TO_REGISTER_CELLPHONE, TO_REGISTER_EMAIL, GOOGLE_LOGIN,
                    GOOGLE_REGISTER, AUTO_GOOGLE})) {
                LoginMethod method = (LoginMethod) obj;
                if (method.code == code) {
                    return method;
                }
            }
            return DEFAULT;
        }
    }
}
