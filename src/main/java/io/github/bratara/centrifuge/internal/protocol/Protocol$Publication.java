package io.github.bratara.centrifuge.internal.protocol;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Protocol$Publication extends com.google.protobuf.GeneratedMessageLite
        implements PublicationOrBuilder {
    public static final int DATA_FIELD_NUMBER = 4;
    public static final int INFO_FIELD_NUMBER = 5;
    public static final int OFFSET_FIELD_NUMBER = 6;
    private static final Protocol$Publication DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private com.google.protobuf.ByteString data_;
    private Protocol$ClientInfo info_;
    private long offset_;

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder
            implements PublicationOrBuilder {
        private Builder() {
            super(defaultInstance());
        }
    }

    static {
        Protocol$Publication defaultInstance = new Protocol$Publication();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Protocol$Publication.class, defaultInstance);
    }

    private Protocol$Publication() {
        this.data_ = com.google.protobuf.ByteString.EMPTY;
    }

    private void clearData() {
        this.data_ = getDefaultInstance().getData();
    }

    static Protocol$Publication defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeInfo(Protocol$ClientInfo value) {
        value.getClass();
        Protocol$ClientInfo current = this.info_;
        if (current == null || current == Protocol$ClientInfo.getDefaultInstance()) {
            this.info_ = value;
        } else {
            this.info_ = Protocol$ClientInfo.newBuilder(this.info_).mergeFrom(value).buildPartial();
        }
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Protocol$Publication parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Protocol$Publication parseFrom(ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setData(com.google.protobuf.ByteString value) {
        value.getClass();
        this.data_ = value;
    }

    private void setInfo(Protocol$ClientInfo value) {
        value.getClass();
        this.info_ = value;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Protocol$Publication();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0004\u0006\u0003\u0000\u0000\u0000\u0004\n\u0005\t\u0006\u0003", new Object[]{"data_", "info_", "offset_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Protocol$Publication.class) {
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

    public Protocol$ClientInfo getInfo() {
        Protocol$ClientInfo info = this.info_;
        return info == null ? Protocol$ClientInfo.getDefaultInstance() : info;
    }

    public boolean hasInfo() {
        return this.info_ != null;
    }

    public static Builder newBuilder(Protocol$Publication prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Protocol$Publication parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Protocol$Publication parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Protocol$Publication parseFrom(com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Protocol$Publication parseFrom(com.google.protobuf.ByteString data, ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Protocol$Publication parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Protocol$Publication parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Protocol$Publication parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Protocol$Publication parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Protocol$Publication parseFrom(com.google.protobuf.CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Protocol$Publication parseFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    private void clearInfo() {
        this.info_ = null;
    }

    private void clearOffset() {
        this.offset_ = 0;
    }

    public static Protocol$Publication getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public com.google.protobuf.ByteString getData() {
        return this.data_;
    }

    public long getOffset() {
        return this.offset_;
    }

    private void setOffset(long value) {
        this.offset_ = value;
    }
}
