/*
 * Represents the "From" parameter as KeyValue entries whose value names a sign-in source: email,
 * facebook, general, google, guest or mobile. The abstract base fixes the key, and each final
 * subclass only returns its value, with one shared INSTANCE per subclass. LoginLinkSpan, for
 * example, turns MobileSource into the pair From=mobile.
 */
package app.auth.param;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.parameters.ParameterHolder.KeyValue;

public abstract class FromSource implements KeyValue {
    public final String key;

    public FromSource(DefaultConstructorMarker marker) {
        // Every source shares this key. The marker argument is ignored, and each subclass passes
        // null for it.
        this.key = "From";
    }

    public String getKey() {
        return this.key;
    }

    public static final class EmailSource extends FromSource {
        public static final EmailSource INSTANCE = new EmailSource();

        public EmailSource() {
            super(null);
        }

        @Override
        public String getValue() {
            return "email";
        }
    }

    public static final class FacebookSource extends FromSource {
        public static final FacebookSource INSTANCE = new FacebookSource();

        public FacebookSource() {
            super(null);
        }

        @Override
        public String getValue() {
            return "facebook";
        }
    }

    public static final class GeneralSource extends FromSource {
        public static final GeneralSource INSTANCE = new GeneralSource();

        public GeneralSource() {
            super(null);
        }

        @Override
        public String getValue() {
            return "general";
        }
    }

    public static final class GoogleSource extends FromSource {
        public static final GoogleSource INSTANCE = new GoogleSource();

        public GoogleSource() {
            super(null);
        }

        @Override
        public String getValue() {
            return "google";
        }
    }

    public static final class GuestSource extends FromSource {
        public static final GuestSource INSTANCE = new GuestSource();

        public GuestSource() {
            super(null);
        }

        @Override
        public String getValue() {
            return "guest";
        }
    }

    public static final class MobileSource extends FromSource {
        public static final MobileSource INSTANCE = new MobileSource();

        public MobileSource() {
            super(null);
        }

        @Override
        public String getValue() {
            // This is the same string as TypeParam.MobileTypeParam returns, but it is paired with
            // the key "From" rather than "Type".
            return "mobile";
        }
    }
}
