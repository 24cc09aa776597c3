/*
 * Holds a login reply: a nullable member key and whether the user is new, with value equality and
 * hashing over both fields.
 */
package app.model2;

import kotlin.jvm.internal.Intrinsics;

public final class LoginResponse {
    public final Integer memberPk;
    public final boolean isNewUser;

    // Bit 2 of the mask selects the default value for isNewUser.
    public LoginResponse(Integer memberPk, boolean isNewUser, int mask) {
        // For example, mask 2 makes isNewUser false whatever was passed, while mask 0 keeps the
        // argument. Other bits have no effect.
        this(memberPk, (mask & 2) != 0 ? false : isNewUser);
    }

    public LoginResponse(Integer memberPk, boolean isNewUser) {
        this.memberPk = memberPk;
        this.isNewUser = isNewUser;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoginResponse)) {
            return false;
        }
        LoginResponse loginResponse = (LoginResponse) obj;
        if (!Intrinsics.areEqual(this.memberPk, loginResponse.memberPk)) {
            return false;
        }
        return this.isNewUser == loginResponse.isNewUser;
    }

    public int hashCode() {
        Integer memberPk = this.memberPk;
        // A null memberPk hashes as 0, and the flag adds 1 when true. So (7, true) hashes to 7 *
        // 31 + 1 = 218.
        int hashCode = (memberPk == null ? 0 : memberPk.hashCode()) * 31;
        boolean newUser = this.isNewUser;
        if (newUser) {
            newUser = true;
        }
        return hashCode + (newUser ? 1 : 0);
    }

    public String toString() {
        return "LoginResponse(memberPk=" + this.memberPk + ", isNewUser=" + this.isNewUser + ")";
    }
}
