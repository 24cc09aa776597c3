/*
 * Carries a version number and a byte-string key value as a protobuf-lite message, with version on
 * wire field 1 and key value on field 2. The runtime reaches it through dynamicMethod for default
 * instances, new instances, builders and a parser built once on first request. Callers create
 * messages with newBuilder or parseFrom, both seeded from the registered default instance. Values
 * can also be written in place by the static setVersion and setKeyValue.
 */
package app.messages;

import java.util.Objects;

public final class VersionedKeyBlob extends protobuf.GeneratedMessageLite<VersionedKeyBlob, VersionedKeyBlob.Builder> implements protobuf.MessageLiteOrBuilder {
    public static final int KEY_VALUE_FIELD_NUMBER = 2;
    private static volatile protobuf.Parser<VersionedKeyBlob> PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    private static final VersionedKeyBlob DEFAULT_INSTANCE = new VersionedKeyBlob();
    private int version_;
    /**
     * Starts as the empty byte string rather than null, and setKeyValue rejects null, so
     * getKeyValue on an unset message returns an empty value.
     */
    private protobuf.ByteString keyValue_ = protobuf.ByteString.EMPTY;

    public static void setVersion(VersionedKeyBlob versionedKeyBlob, int version) {
        versionedKeyBlob.version_ = version;
    }

    /**
     * Both arguments are checked before the write, so a null key value throws NullPointerException
     * and leaves the stored value unchanged.
     */
    public static void setKeyValue(VersionedKeyBlob versionedKeyBlob, protobuf.ByteString keyValue) {
        Objects.requireNonNull(versionedKeyBlob);
        Objects.requireNonNull(keyValue);
        versionedKeyBlob.keyValue_ = keyValue;
    }

    // Answers the protobuf runtime's requests, selected by MethodToInvoke ordinal.
    @Override
    public final Object dynamicMethod(protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                // Always answers 1 for the memoized initialization check, so parsing never fails
                // for missing fields; the store request in case 1 does nothing.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // These names must match the declared fields exactly, since the runtime locates
                // version_ and keyValue_ through them.
                return new protobuf.RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"version_", "keyValue_"});
            case 3:
                return new VersionedKeyBlob();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Read once into a local so the volatile field is not read again after the null
                // check; the second read inside the lock covers a parser set by another thread
                // meanwhile.
                protobuf.Parser<VersionedKeyBlob> parser = PARSER;
                if (parser == null) {
                    synchronized (VersionedKeyBlob.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static VersionedKeyBlob parseFrom(protobuf.ByteString byteString, protobuf.ExtensionRegistryLite extensionRegistryLite) {
        // The default instance serves as the prototype the runtime copies into while reading the
        // bytes.
        return protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static final class Builder extends protobuf.GeneratedMessageLite.Builder<VersionedKeyBlob, Builder> implements protobuf.MessageLiteOrBuilder {
        public Builder() {
            // Every builder starts as a copy source of the shared default instance, so unset
            // fields read as version 0 and empty key value.
            super(VersionedKeyBlob.getDefaultInstance());
        }
    }

    static {
        protobuf.GeneratedMessageLite.registerDefaultInstance(VersionedKeyBlob.class, DEFAULT_INSTANCE);
    }

    public static VersionedKeyBlob getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public protobuf.ByteString getKeyValue() {
        return this.keyValue_;
    }

    public int getVersion() {
        return this.version_;
    }
}
