package io.github.bratara.centrifuge.internal.protocol;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Protobuf message {@code RefreshResult}.
 */
public final class Protocol$RefreshResult extends
        GeneratedMessageLite<Protocol$RefreshResult, Protocol$RefreshResult.RefreshResultBuilder> implements
        MessageLiteOrBuilder {

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Protocol$RefreshResult();
            }
            case NEW_BUILDER: {
                return new RefreshResultBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "client_",
                        "version_",
                        "expires_",
                        "ttl_",
                };
                String info =
                        "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0007\u0004\u000b";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<Protocol$RefreshResult> parser = PARSER;
                if (parser == null) {
                    synchronized (Protocol$RefreshResult.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<Protocol$RefreshResult>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    public static final int CLIENT_FIELD_NUMBER = 1;
    /**
     * <code>string client = 1;</code>
     */
    private String client_ = "";

    /**
     * <code>string client = 1;</code>
     * @return The client.
     */
    public String getClient() {
        return client_;
    }


    /**
     * <code>string client = 1;</code>
     */
    private void setClient(
            String value) {
        value.getClass();

        client_ = value;
    }


    /**
     * <code>string client = 1;</code>
     */
    private void clearClient() {

        client_ = getDefaultInstance().getClient();
    }


    /**
     * <code>string client = 1;</code>
     * @return The bytes for client.
     */
    public com.google.protobuf.ByteString
    getClientBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(client_);
    }

    /**
     * <code>string client = 1;</code>
     * @param value The bytes for client to set.
     */
    private void setClientBytes(
            com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        client_ = value.toStringUtf8();
    }

    public static final int VERSION_FIELD_NUMBER = 2;
    private String version_ = "";
    /**
     * <code>string version = 2;</code>
     * @return The version.
     */
    public String getVersion() {
        return version_;
    }
    /**
     * <code>string version = 2;</code>
     */
    private void setVersion(
            String value) {
        value.getClass();

        version_ = value;
    }
    /**
     * <code>string version = 2;</code>
     */
    private void clearVersion() {

        version_ = getDefaultInstance().getVersion();
    }
    /**
     * <code>string version = 2;</code>
     * @return The bytes for version.
     */
    public com.google.protobuf.ByteString
    getVersionBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(version_);
    }
    /**
     * <code>string version = 2;</code>
     * @param value The bytes for version to set.
     */
    private void setVersionBytes(
            com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        version_ = value.toStringUtf8();
    }

    public static final int EXPIRES_FIELD_NUMBER = 3;
    private boolean expires_;
    /**
     * <code>bool expires = 3;</code>
     * @return The expires.
     */
    public boolean getExpires() {
        return expires_;
    }
    /**
     * <code>bool expires = 3;</code>
     * @param value The expires to set.
     */
    private void setExpires(boolean value) {

        expires_ = value;
    }
    /**
     * <code>bool expires = 3;</code>
     */
    private void clearExpires() {

        expires_ = false;
    }

    public static final int TTL_FIELD_NUMBER = 4;
    private int ttl_;
    /**
     * <code>uint32 ttl = 4;</code>
     * @return The ttl.
     */
    public int getTtl() {
        return ttl_;
    }
    /**
     * <code>uint32 ttl = 4;</code>
     * @param value The ttl to set.
     */
    private void setTtl(int value) {

        ttl_ = value;
    }
    /**
     * <code>uint32 ttl = 4;</code>
     */
    private void clearTtl() {

        ttl_ = 0;
    }

    public static Protocol$RefreshResult parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static Protocol$RefreshResult parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Protocol$RefreshResult parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static Protocol$RefreshResult parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Protocol$RefreshResult parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static Protocol$RefreshResult parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Protocol$RefreshResult parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static Protocol$RefreshResult parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Protocol$RefreshResult parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Protocol$RefreshResult parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Protocol$RefreshResult parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static Protocol$RefreshResult parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RefreshResultBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }
    public static RefreshResultBuilder newBuilder(Protocol$RefreshResult prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Builder for {@link Protocol$RefreshResult}.
     */
    public static final class RefreshResultBuilder extends
    GeneratedMessageLite.Builder<
            Protocol$RefreshResult, RefreshResultBuilder>
    implements
            MessageLiteOrBuilder {
        private RefreshResultBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }

    private static final Protocol$RefreshResult DEFAULT_INSTANCE;
    static {
        Protocol$RefreshResult defaultInstance = new Protocol$RefreshResult();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                Protocol$RefreshResult.class, defaultInstance);
    }

    public static Protocol$RefreshResult getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Protocol$RefreshResult> PARSER;

    public static Parser<Protocol$RefreshResult> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

}
