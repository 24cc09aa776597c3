/*
 * Supplies the fixed "For" key paired with one of three purpose values (forgot_password,
 * general_bind or registry) as KeyValue entries. Each subclass exposes a shared INSTANCE, so
 * callers pick a purpose by choosing a subclass rather than passing a string.
 */
package app.auth.param;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.parameters.ParameterHolder.KeyValue;

public abstract class ForPurpose implements KeyValue {
    public final String key;

    public ForPurpose(DefaultConstructorMarker marker) {
        // The key is set only here, so every subclass reports "For" and differs only in getValue.
        // The marker argument is ignored, and subclasses pass null.
        this.key = "For";
    }

    public String getKey() {
        return this.key;
    }

    public static final class ForgotPasswordPurpose extends ForPurpose {
        public static final ForgotPasswordPurpose INSTANCE = new ForgotPasswordPurpose();

        public ForgotPasswordPurpose() {
            super(null);
        }

        @Override
        public String getValue() {
            return "forgot_password";
        }
    }

    public static final class GeneralBindPurpose extends ForPurpose {
        public static final GeneralBindPurpose INSTANCE = new GeneralBindPurpose();

        public GeneralBindPurpose() {
            super(null);
        }

        @Override
        public String getValue() {
            return "general_bind";
        }
    }

    public static final class RegistryPurpose extends ForPurpose {
        public static final RegistryPurpose INSTANCE = new RegistryPurpose();

        public RegistryPurpose() {
            super(null);
        }

        @Override
        public String getValue() {
            return "registry";
        }
    }
}
