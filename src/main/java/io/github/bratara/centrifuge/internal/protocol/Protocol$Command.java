package io.github.bratara.centrifuge.internal.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Protocol$Command extends GeneratedMessageLite<Protocol$Command, Protocol$Command.CommandBuilder> implements MessageLiteOrBuilder {
    private static final Protocol$Command DEFAULT_INSTANCE;
    public static final int ID_FIELD_NUMBER = 1;
    public static final int METHOD_FIELD_NUMBER = 2;
    private static volatile Parser<Protocol$Command> PARSER = null;
    public static final int PARAMS_FIELD_NUMBER = 3;
    private int id_;
    private int method_;
    private ByteString params_;

    public static final class CommandBuilder extends GeneratedMessageLite.Builder<Protocol$Command, CommandBuilder> implements MessageLiteOrBuilder {
        public CommandBuilder setMethod(MethodType methodType) {
            copyOnWrite();
            Protocol$Command.assignMethod(instance, methodType);
            return this;
        }

        public CommandBuilder setParams(ByteString value) {
            copyOnWrite();
            Protocol$Command.assignParams(instance, value);
            return this;
        }

        public CommandBuilder setId(int value) {
            copyOnWrite();
            Protocol$Command.assignId(instance, value);
            return this;
        }

        private CommandBuilder() {
            super(Protocol$Command.defaultInstanceForBuilder());
        }
    }

    public enum MethodType implements Internal.EnumLite {
        CONNECT(0),
        SUBSCRIBE(1),
        UNSUBSCRIBE(2),
        PUBLISH(3),
        PRESENCE(4),
        PRESENCE_STATS(5),
        HISTORY(6),
        PING(7),
        SEND(8),
        RPC(9),
        REFRESH(10),
        SUB_REFRESH(11),
        UNRECOGNIZED(-1);

        public static final int CONNECT_VALUE = 0;
        public static final int HISTORY_VALUE = 6;
        public static final int PING_VALUE = 7;
        public static final int PRESENCE_STATS_VALUE = 5;
        public static final int PRESENCE_VALUE = 4;
        public static final int PUBLISH_VALUE = 3;
        public static final int REFRESH_VALUE = 10;
        public static final int RPC_VALUE = 9;
        public static final int SEND_VALUE = 8;
        public static final int SUBSCRIBE_VALUE = 1;
        public static final int SUB_REFRESH_VALUE = 11;
        public static final int UNSUBSCRIBE_VALUE = 2;
        private final int value;
        private static final Internal.EnumLiteMap<MethodType> internalValueMap = new Internal.EnumLiteMap<MethodType>() {
            @Override
            public MethodType findValueByNumber(int number) {
                return MethodType.forNumber(number);
            }
        };

        private MethodType(int value) {
            this.value = value;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return MethodTypeVerifier.INSTANCE;
        }

        @Deprecated
        public static MethodType valueOf(int value) {
            return forNumber(value);
        }

        public static MethodType forNumber(int value) {
            switch (value) {
                case CONNECT_VALUE:
                    return CONNECT;
                case SUBSCRIBE_VALUE:
                    return SUBSCRIBE;
                case UNSUBSCRIBE_VALUE:
                    return UNSUBSCRIBE;
                case PUBLISH_VALUE:
                    return PUBLISH;
                case PRESENCE_VALUE:
                    return PRESENCE;
                case PRESENCE_STATS_VALUE:
                    return PRESENCE_STATS;
                case HISTORY_VALUE:
                    return HISTORY;
                case PING_VALUE:
                    return PING;
                case SEND_VALUE:
                    return SEND;
                case RPC_VALUE:
                    return RPC;
                case REFRESH_VALUE:
                    return REFRESH;
                case SUB_REFRESH_VALUE:
                    return SUB_REFRESH;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<MethodType> internalGetValueMap() {
            return internalValueMap;
        }

        @Override
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        private static final class MethodTypeVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new MethodTypeVerifier();

            @Override
            public boolean isInRange(int number) {
                return MethodType.forNumber(number) != null;
            }
        }
    }

    static {
        Protocol$Command defaultInstance = new Protocol$Command();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Protocol$Command.class, defaultInstance);
    }

    private Protocol$Command() {
        this.params_ = ByteString.EMPTY;
    }

    private void clearId() {
        this.id_ = 0;
    }

    private void clearMethod() {
        this.method_ = 0;
    }

    private void clearParams() {
        this.params_ = getDefaultInstance().getParams();
    }

    static Protocol$Command defaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }

    public static CommandBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Protocol$Command parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Protocol$Command parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<Protocol$Command> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setId(int value) {
        this.id_ = value;
    }

    private void setMethod(MethodType methodType) {
        this.method_ = methodType.getNumber();
    }

    private void setMethodValue(int value) {
        this.method_ = value;
    }

    private void setParams(ByteString value) {
        value.getClass();
        this.params_ = value;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Protocol$Command();
            case NEW_BUILDER:
                return new CommandBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\u000b\u0002\f\u0003\n", new Object[]{"id_", "method_", "params_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Protocol$Command> parser = PARSER;
                if (parser == null) {
                    synchronized (Protocol$Command.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    public int getId() {
        return this.id_;
    }

    public MethodType getMethod() {
        MethodType result = MethodType.forNumber(this.method_);
        return result == null ? MethodType.UNRECOGNIZED : result;
    }

    static void assignId(Protocol$Command message, int value) {
        message.setId(value);
    }

    static void assignMethod(Protocol$Command message, MethodType methodType) {
        message.setMethod(methodType);
    }

    static void assignParams(Protocol$Command message, ByteString value) {
        message.setParams(value);
    }

    public int getMethodValue() {
        return this.method_;
    }

    public ByteString getParams() {
        return this.params_;
    }

    public static CommandBuilder newBuilder(Protocol$Command prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Protocol$Command parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static Protocol$Command parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static Protocol$Command parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Protocol$Command getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Protocol$Command parseFrom(ByteString data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static Protocol$Command parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Protocol$Command parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static Protocol$Command parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Protocol$Command parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static Protocol$Command parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static Protocol$Command parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }
}
