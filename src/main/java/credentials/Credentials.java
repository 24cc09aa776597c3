/*
 * Models login credentials as an account and password pair in four final kinds: cellphone and
 * email under each of two abstract branches, AccountCredentials and DirectCredentials. The base
 * class stores both strings and exposes getters. Every concrete class also copies them into its
 * own fields, overrides the getters to read those copies, and bases equals, hashCode and toString
 * on them. Each concrete class checks instanceof its own final type, so credentials of different
 * kinds never compare equal even when their strings match.
 */
package credentials;

import kotlin.jvm.internal.Intrinsics;

import app.dialog3.LoginUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Credentials {
    public String getAccount(){
        return account;
    }

    public String getPassword(){
        return password;
    }
    public final String account;
    public final String password;

    /**
     * The marker is unused. No null check happens here; the concrete constructors check their
     * arguments only after this super call has stored them.
     */
    public Credentials(String account, String password, DefaultConstructorMarker marker) {
        this.account = account;
        this.password = password;
    }

    /**
     * Adds no state and passes the pair straight up, so its subclasses' base fields and own copies
     * hold the same references.
     */
    public static abstract class AccountCredentials extends Credentials {
        public AccountCredentials(String account, String password, DefaultConstructorMarker marker) {
            super(account, password, null);
        }

        public static final class CellphoneCredentials extends AccountCredentials {
            public final String account5;
            public final String password5;
            /**
             * Both arguments must be non-null or the checks throw, which lets hashCode call
             * hashCode on account5 and password5 without a null test.
             */
            public CellphoneCredentials(String account, String password) {
                super(account, password, null);
                Intrinsics.checkNotNullParameter(account, "account");
                Intrinsics.checkNotNullParameter(password, "password");
                this.account5 = account;
                this.password5 = password;
            }
            /**
             * These overrides read account5 and password5, which the constructor sets to the same
             * strings as the base fields.
             */
            @Override public String getAccount()  { return account5;  }
            @Override public String getPassword() { return password5; }
            @Override public boolean equals(Object o) {
                if (this == o) return true;
                // An EmailCredentials or DirectCellphoneCredentials with equal strings fails this
                // test and is not equal.
                if (!(o instanceof CellphoneCredentials)) return false;
                CellphoneCredentials other = (CellphoneCredentials) o;
                if (!Intrinsics.areEqual(account5, other.account5))   return false;
                if (!Intrinsics.areEqual(password5, other.password5)) return false;
                return true;
            }

            @Override public int hashCode() {
                // Combines the two hashes as 31 * account + password; for account "a" (97) and
                // password "b" (98) the result is 31 * 97 + 98 = 3105.
                int result = account5.hashCode();
                result = 31 * result + password5.hashCode();
                return result;
            }

            @Override public String toString() {
                // Passes LoginUtils.joinStrings the same leading label that
                // DirectCellphoneCredentials uses.
                return LoginUtils.joinStrings("Cellphone(account=", account5, ", password=", password5, ")");
            }

        }

        /**
         * Same layout and rules as CellphoneCredentials, with its values in account6 and password6
         * and equality only among EmailCredentials.
         */
        public static final class EmailCredentials extends AccountCredentials {
            public final String account6;
            public final String password6;
            public EmailCredentials(String account, String password) {
                super(account, password, null);
                Intrinsics.checkNotNullParameter(account, "account");
                Intrinsics.checkNotNullParameter(password, "password");
                this.account6 = account;
                this.password6 = password;
            }
            @Override public String getAccount()  { return account6;  }
            @Override public String getPassword() { return password6; }
            @Override public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof EmailCredentials)) return false;
                EmailCredentials other = (EmailCredentials) o;
                if (!Intrinsics.areEqual(account6, other.account6))   return false;
                if (!Intrinsics.areEqual(password6, other.password6)) return false;
                return true;
            }

            @Override public int hashCode() {
                // Same 31-based combination as the other kinds, so an email pair and a cellphone
                // pair with equal strings share a hash code while still being unequal.
                int result = account6.hashCode();
                result = 31 * result + password6.hashCode();
                return result;
            }

            @Override public String toString() {
                return LoginUtils.joinStrings("Email(account=", account6, ", password=", password6, ")");
            }
        }
    }

    /**
     * Unlike AccountCredentials, keeps its own copies in account2 and password2 and overrides the
     * getters, with no null check; its subclasses override the getters again.
     */
    public static abstract class DirectCredentials extends Credentials {
        public final String account2;
        public final String password2;
        public DirectCredentials(String account, String password, DefaultConstructorMarker marker) {
            super(account, password, null);
            this.account2  = account;
            this.password2 = password;
        }
        @Override public String getAccount()  { return account2;  }
        @Override public String getPassword() { return password2; }
        public static final class DirectCellphoneCredentials extends DirectCredentials {
            public final String account3;
            public final String password3;
            public DirectCellphoneCredentials(String account, String password) {
                // The super chain stores the pair in both the base fields and account2 and
                // password2 before these checks run.
                super(account, password, null);
                Intrinsics.checkNotNullParameter(account, "account");
                Intrinsics.checkNotNullParameter(password, "password");
                this.account3  = account;
                this.password3 = password;
            }
            /**
             * These override the DirectCredentials getters, so account2 and password2 are not read
             * through a DirectCellphoneCredentials.
             */
            @Override public String getAccount()  { return account3;  }
            @Override public String getPassword() { return password3; }
            @Override public boolean equals(Object o) {
                if (this == o) return true;
                // Only another DirectCellphoneCredentials matches; a CellphoneCredentials with
                // equal strings does not.
                if (!(o instanceof DirectCellphoneCredentials)) return false;
                DirectCellphoneCredentials other = (DirectCellphoneCredentials) o;
                if (!Intrinsics.areEqual(account3, other.account3))   return false;
                if (!Intrinsics.areEqual(password3, other.password3)) return false;
                return true;
            }

            @Override public int hashCode() {
                int result = account3.hashCode();
                result = 31 * result + password3.hashCode();
                return result;
            }

            @Override public String toString() {
                return LoginUtils.joinStrings("Cellphone(account=", account3, ", password=", password3, ")");
            }
        }

        /**
         * Mirrors DirectCellphoneCredentials with account4 and password4; equality holds only
         * between two DirectEmailCredentials with equal strings.
         */
        public static final class DirectEmailCredentials extends DirectCredentials {
            public final String account4;
            public final String password4;
            public DirectEmailCredentials(String account, String password) {
                super(account, password, null);
                Intrinsics.checkNotNullParameter(account, "account");
                Intrinsics.checkNotNullParameter(password, "password");
                this.account4  = account;
                this.password4 = password;
            }
            @Override public String getAccount()  { return account4;  }
            @Override public String getPassword() { return password4; }
            @Override public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof DirectEmailCredentials)) return false;
                DirectEmailCredentials other = (DirectEmailCredentials) o;
                if (!Intrinsics.areEqual(account4, other.account4))   return false;
                if (!Intrinsics.areEqual(password4, other.password4)) return false;
                return true;
            }

            @Override public int hashCode() {
                int result = account4.hashCode();
                result = 31 * result + password4.hashCode();
                return result;
            }

            @Override public String toString() {
                // Passes LoginUtils.joinStrings the same leading label that EmailCredentials uses.
                return LoginUtils.joinStrings("Email(account=", account4, ", password=", password4, ")");
            }
        }
    }
}
