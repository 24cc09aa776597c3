/*
 * Defines the screens of the login flow as PageSpec constants. Each constant creates its own
 * fragment type and names a tag string. Every call to createFragment constructs a new instance, so
 * repeated calls never share a fragment. Each page has its own distinct tag.
 */
package app.dialog3;

import androidx.fragment.app.Fragment;

import app.login.firstuse.FirstUseFragment;

import app.login.ui.ForgotPasswordFragment;

import app.login2.RegistryCellphoneFragment;

import app.login2.RegistryEmailFragment;

import login.LoginFragment;

public enum LoginPage implements PageSpec {
    LOGIN(1) {
        // Each constant overrides both PageSpec methods in its own body, so adding a page means
        // supplying a fragment class and a tag not used by another page.
        @Override
        public Fragment createFragment() {
            return new LoginFragment();
        }

        @Override
        public String getTag() {
            return "LoginPage";
        }
    },
    REGISTRY_CELLPHONE(2) {
        @Override
        public Fragment createFragment() {
            return new RegistryCellphoneFragment();
        }

        @Override
        public String getTag() {
            return "RegistryCellphonePage";
        }
    },
    REGISTRY_EMAIL(3) {
        @Override
        public Fragment createFragment() {
            return new RegistryEmailFragment();
        }

        @Override
        public String getTag() {
            return "RegistryEmailPage";
        }
    },
    FORGOTPASSWORD(4) {
        @Override
        public Fragment createFragment() {
            return new ForgotPasswordFragment();
        }

        @Override
        public String getTag() {
            return "ForgotPassword";
        }
    },
    FIRST_USE(5) {
        @Override
        public Fragment createFragment() {
            return new FirstUseFragment();
        }

        @Override
        public String getTag() {
            return "FirstUsePage";
        }
    };

    LoginPage(int index) {
    }
}
