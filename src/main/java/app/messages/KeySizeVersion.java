/*
 * Holds a key size and a version as a protobuf-lite message with two int fields. The protobuf
 * runtime drives it through dynamicMethod, which hands out the shared default instance, fresh
 * instances, builders and a lazily created parser. parseFrom and newBuilder both start from that
 * default instance. The static setKeySize writes the field directly on a given instance instead of
 * going through a builder.
 */
package app.messages;

public final class KeySizeVersion extends protobuf.GeneratedMessageLite<KeySizeVersion, KeySizeVersion.Builder> implements protobuf.MessageLiteOrBuilder {
    public static final int KEY_SIZE_FIELD_NUMBER = 1;
    /**
     * Volatile so that a parser published from the locked branch in dynamicMethod is seen fully
     * built by threads reading it without the lock.
     */
    private static volatile protobuf.Parser<KeySizeVersion> PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 2;
    /**
     * Declared above the static block, so it is already non-null when registered there, because
     * static initialisers run in textual order.
     */
    private static final KeySizeVersion DEFAULT_INSTANCE = new KeySizeVersion();
    private int keySize_;
    private int version_;

    /**
     * Assigns straight into the given instance; a null instance fails with NullPointerException on
     * the field write.
     */
    public static void setKeySize(KeySizeVersion keySizeVersion, int keySize) {
        keySizeVersion.keySize_ = keySize;
    }

    // Answers the protobuf runtime's requests, selected by MethodToInvoke ordinal.
    @Override
    public final Object dynamicMethod(protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                // Reports every instance as initialized, and case 1, the request to store that
                // answer, is ignored.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The runtime finds fields by these names, so renaming keySize_ or version_ needs
                // the same change here.
                return new protobuf.RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"keySize_", "version_"});
            case 3:
                return new KeySizeVersion();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the unlocked read skips the monitor once a parser
                // exists, and the re-read under the lock stops two threads each creating one.
                protobuf.Parser<KeySizeVersion> parser = PARSER;
                if (parser == null) {
                    synchronized (KeySizeVersion.class) {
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

    public static final class Builder extends protobuf.GeneratedMessageLite.Builder<KeySizeVersion, Builder> implements protobuf.MessageLiteOrBuilder {
        public Builder() {
            super(KeySizeVersion.getDefaultInstance());
        }
    }

    static {
        protobuf.GeneratedMessageLite.registerDefaultInstance(KeySizeVersion.class, DEFAULT_INSTANCE);
    }

    public static KeySizeVersion getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static KeySizeVersion parseFrom(protobuf.ByteString byteString, protobuf.ExtensionRegistryLite extensionRegistryLite) {
        return protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public int getKeySize() {
        return this.keySize_;
    }
}
