package io.github.bratara.centrifuge.internal.protocol;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Protobuf message {@code Reply}.
 */
public final class Protocol$Reply extends
        GeneratedMessageLite<Protocol$Reply, Protocol$Reply.ReplyBuilder> implements
        MessageLiteOrBuilder {

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Protocol$Reply();
            }
            case NEW_BUILDER: {
                return new ReplyBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "id_",
                        "error_",
                        "result_",
                };
                String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u000b" +
                        "\u0002\t\u0003\n";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<Protocol$Reply> parser = PARSER;
                if (parser == null) {
                    synchronized (Protocol$Reply.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<Protocol$Reply>(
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


    public static final int ID_FIELD_NUMBER = 1;
    private int id_;
    /**
     * <code>uint32 id = 1;</code>
     * @return The id.
     */
    public int getId() {
        return id_;
    }
    /**
     * <code>uint32 id = 1;</code>
     * @param value The id to set.
     */
    private void setId(int value) {

        id_ = value;
    }
    /**
     * <code>uint32 id = 1;</code>
     */
    private void clearId() {

        id_ = 0;
    }

    public static final int ERROR_FIELD_NUMBER = 2;
    private Protocol$Error error_;
    /**
     * <code>Error error = 2;</code>
     */
    public boolean hasError() {
        return error_ != null;
    }
    /**
     * <code>Error error = 2;</code>
     * @return The error.
     */
    public Protocol$Error getError() {
        return error_ == null ? Protocol$Error.getDefaultInstance() : error_;
    }
    /**
     * <code>Error error = 2;</code>
     */
    private void setError(Protocol$Error value) {
        value.getClass();
        error_ = value;
    }
    /**
     * <code>Error error = 2;</code>
     */

    private void mergeError(Protocol$Error value) {
        value.getClass();
        if (error_ != null &&
                error_ != Protocol$Error.getDefaultInstance()) {
            error_ =
                    Protocol$Error.newBuilder(error_).mergeFrom(value).buildPartial();
        } else {
            error_ = value;
        }
    }
    /**
     * <code>Error error = 2;</code>
     */
    private void clearError() {  error_ = null;
    }

    public static final int RESULT_FIELD_NUMBER = 3;
    private com.google.protobuf.ByteString result_ = com.google.protobuf.ByteString.EMPTY;
    /**
     * <code>bytes result = 3;</code>
     * @return The result.
     */
    public com.google.protobuf.ByteString getResult() {
        return result_;
    }
    /**
     * <code>bytes result = 3;</code>
     * @param value The result to set.
     */
    private void setResult(com.google.protobuf.ByteString value) {
        value.getClass();

        result_ = value;
    }
    /**
     * <code>bytes result = 3;</code>
     */
    private void clearResult() {

        result_ = getDefaultInstance().getResult();
    }

    public static Protocol$Reply parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static Protocol$Reply parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Protocol$Reply parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static Protocol$Reply parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Protocol$Reply parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static Protocol$Reply parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Protocol$Reply parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static Protocol$Reply parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Protocol$Reply parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Protocol$Reply parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Protocol$Reply parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static Protocol$Reply parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ReplyBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }
    public static ReplyBuilder newBuilder(Protocol$Reply prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Builder for {@link Protocol$Reply}.
     */
    public static final class ReplyBuilder extends
    GeneratedMessageLite.Builder<
            Protocol$Reply, ReplyBuilder>
    implements
            MessageLiteOrBuilder {
        private ReplyBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }

    private static final Protocol$Reply DEFAULT_INSTANCE;
    static {
        Protocol$Reply defaultInstance = new Protocol$Reply();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                Protocol$Reply.class, defaultInstance);
    }

    public static Protocol$Reply getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Protocol$Reply> PARSER;

    public static Parser<Protocol$Reply> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

}
