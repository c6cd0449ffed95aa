package io.github.bratara.centrifuge.internal.protocol;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Protocol$PublishRequest extends com.google.protobuf.GeneratedMessageLite
        implements MessageLiteOrBuilder {
    public static final int CHANNEL_FIELD_NUMBER = 1;
    public static final int DATA_FIELD_NUMBER = 2;
    private static final Protocol$PublishRequest DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private String channel_;
    private com.google.protobuf.ByteString data_;

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder
            implements MessageLiteOrBuilder {
        private Builder() {
            super(defaultInstance());
        }
    }

    static {
        Protocol$PublishRequest defaultInstance = new Protocol$PublishRequest();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Protocol$PublishRequest.class, defaultInstance);
    }

    private Protocol$PublishRequest() {
        this.data_ = com.google.protobuf.ByteString.EMPTY;
        this.channel_ = "";
    }

    private void clearChannel() {
        this.channel_ = getDefaultInstance().getChannel();
    }

    private void clearData() {
        this.data_ = getDefaultInstance().getData();
    }

    static Protocol$PublishRequest defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Protocol$PublishRequest parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Protocol$PublishRequest parseFrom(ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setChannel(String value) {
        value.getClass();
        this.channel_ = value;
    }

    private void setChannelBytes(com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        this.channel_ = value.toStringUtf8();
    }

    private void setData(com.google.protobuf.ByteString value) {
        value.getClass();
        this.data_ = value;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Protocol$PublishRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\n", new Object[]{"channel_", "data_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Protocol$PublishRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public com.google.protobuf.ByteString getChannelBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(this.channel_);
    }

    public static Builder newBuilder(Protocol$PublishRequest prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Protocol$PublishRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Protocol$PublishRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Protocol$PublishRequest parseFrom(com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Protocol$PublishRequest parseFrom(com.google.protobuf.ByteString data, ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Protocol$PublishRequest parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Protocol$PublishRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Protocol$PublishRequest parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Protocol$PublishRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Protocol$PublishRequest parseFrom(com.google.protobuf.CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Protocol$PublishRequest parseFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Protocol$PublishRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public String getChannel() {
        return this.channel_;
    }

    public com.google.protobuf.ByteString getData() {
        return this.data_;
    }
}
