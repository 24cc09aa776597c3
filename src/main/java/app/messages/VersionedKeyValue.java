/*
 * Stores a version number and a key value as bytes in a protobuf-lite message, version on wire
 * field 1 and key value on field 2. The protobuf runtime calls dynamicMethod to obtain the default
 * instance, blank instances, builders and a parser that is made lazily and then reused. newBuilder
 * and parseFrom both begin from that default, which the static block registers at class load. The
 * static setters change a given instance directly.
 */
package app.messages;

import java.util.Objects;

public final class VersionedKeyValue extends protobuf.GeneratedMessageLite<VersionedKeyValue, VersionedKeyValue.Builder> implements protobuf.MessageLiteOrBuilder {
    public static final int KEY_VALUE_FIELD_NUMBER = 2;
    private static volatile protobuf.Parser<VersionedKeyValue> PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    private static final VersionedKeyValue DEFAULT_INSTANCE = new VersionedKeyValue();
    private int version_;
    /**
     * Defaults to the empty byte string, and setKeyValue refuses null, so readers of getKeyValue
     * see empty bytes rather than null when the field was never set.
     */
    private protobuf.ByteString keyValue_ = protobuf.ByteString.EMPTY;

    public static void setVersion(VersionedKeyValue versionedKeyValue, int version) {
        versionedKeyValue.version_ = version;
    }

    /**
     * A null message or null key value throws NullPointerException before anything is assigned.
     */
    public static void setKeyValue(VersionedKeyValue versionedKeyValue, protobuf.ByteString keyValue) {
        Objects.requireNonNull(versionedKeyValue);
        Objects.requireNonNull(keyValue);
        versionedKeyValue.keyValue_ = keyValue;
    }

    // Answers the protobuf runtime's requests, selected by MethodToInvoke ordinal.
    @Override
    public final Object dynamicMethod(protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                // Case 0 returns 1, so the runtime treats each instance as already initialized;
                // case 1 asks to store that flag and is answered with null.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The runtime looks up fields by these strings, so a rename of version_ or
                // keyValue_ must be mirrored here.
                return new protobuf.RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"version_", "keyValue_"});
            case 3:
                return new VersionedKeyValue();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The unlocked read returns the parser cheaply once set; the volatile field plus
                // the re-check under the class lock ensure exactly one parser is created and seen
                // complete.
                protobuf.Parser<VersionedKeyValue> parser = PARSER;
                if (parser == null) {
                    synchronized (VersionedKeyValue.class) {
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

    public static VersionedKeyValue parseFrom(protobuf.ByteString byteString, protobuf.ExtensionRegistryLite extensionRegistryLite) {
        // Decoding copies the wire data into a new message taken from the default instance used as
        // the prototype.
        return protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static final class Builder extends protobuf.GeneratedMessageLite.Builder<VersionedKeyValue, Builder> implements protobuf.MessageLiteOrBuilder {
        public Builder() {
            super(VersionedKeyValue.getDefaultInstance());
        }
    }

    static {
        // Registration needs DEFAULT_INSTANCE already built, which holds because its declaration
        // appears earlier in the class body.
        protobuf.GeneratedMessageLite.registerDefaultInstance(VersionedKeyValue.class, DEFAULT_INSTANCE);
    }

    public static VersionedKeyValue getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public protobuf.ByteString getKeyValue() {
        return this.keyValue_;
    }

    public int getVersion() {
        return this.version_;
    }
}
