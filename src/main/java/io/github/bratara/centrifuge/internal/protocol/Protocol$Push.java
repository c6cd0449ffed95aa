package io.github.bratara.centrifuge.internal.protocol;

import com.google.protobuf.AbstractMessageLite;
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

public final class Protocol$Push extends GeneratedMessageLite implements MessageLiteOrBuilder {
  private static final Protocol$Push DEFAULT_INSTANCE = new Protocol$Push();
  private static volatile Parser PARSER;

  static {
    GeneratedMessageLite.registerDefaultInstance(Protocol$Push.class, DEFAULT_INSTANCE);
  }

  private int type_;
  public static final int TYPE_FIELD_NUMBER = 1;
  public int getTypeValue() { return type_; }
  public Protocol$Push.PushType getType() {
    Protocol$Push.PushType result = Protocol$Push.PushType.forNumber(type_);
    return result == null ? Protocol$Push.PushType.UNRECOGNIZED : result;
  }

  public static final int CHANNEL_FIELD_NUMBER = 2;
  private String channel_;
  public String getChannel() { return channel_; }


  public static final int DATA_FIELD_NUMBER = 3;
  private ByteString data_;
  public ByteString getData() { return data_; }


  private Protocol$Push() {
    channel_ = "";
    data_ = ByteString.EMPTY;
  }

  static Protocol$Push defaultInstance() { return DEFAULT_INSTANCE; }

  private void clearType() {

    type_ = 0;
  }

  private void setType(Protocol$Push.PushType value) {
    type_ = value.getNumber();

  }

  private void setTypeValue(int value) {
    type_ = value;
  }

  private void clearChannel() {

    channel_ = getDefaultInstance().getChannel();
  }

  private void setChannel(
      String value) {
    value.getClass();

    channel_ = value;
  }

  private void setChannelBytes(
      ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    channel_ = value.toStringUtf8();

  }

  private void clearData() {

    data_ = getDefaultInstance().getData();
  }

  private void setData(ByteString value) {
    value.getClass();

    data_ = value;
  }

  @Override
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new Protocol$Push();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        Object[] objects = new Object[] {
          "type_",
          "channel_",
          "data_",
        };
        String info =
            "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\f\u0002\u0208" +
            "\u0003\n";
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER: {
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (Protocol$Push.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED:
        return (byte) 1;
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
    }
    throw new UnsupportedOperationException();
  }

  public static Protocol$Push getDefaultInstance() { return DEFAULT_INSTANCE;
  }

  public static Parser parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public ByteString getChannelBytes() {
    return ByteString.copyFromUtf8(channel_);
  }


  public static final class Builder extends GeneratedMessageLite.Builder
      implements MessageLiteOrBuilder {
    private Builder() {
      super(Protocol$Push.defaultInstance());
    }


  }


  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(Protocol$Push prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static Protocol$Push parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Protocol$Push parseFrom(
      ByteString data,
      ExtensionRegistryLite  extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Protocol$Push parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Protocol$Push parseFrom(
      byte[] data,
      ExtensionRegistryLite  extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Protocol$Push parseFrom(
      InputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }

  public static Protocol$Push parseFrom(
      InputStream input,
      ExtensionRegistryLite  extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Protocol$Push parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static Protocol$Push parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite  extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Protocol$Push parseFrom(
      CodedInputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }

  public static Protocol$Push parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite  extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Protocol$Push parseFrom(ByteBuffer data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Protocol$Push parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite  extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }


  public enum PushType
      implements Internal.EnumLite {
    PUBLICATION(0),
    JOIN(1),
    LEAVE(2),
    UNSUBSCRIBE(3),
    MESSAGE(4),
    SUBSCRIBE(5),
    CONNECT(6),
    DISCONNECT(7),
    REFRESH(8),
    UNRECOGNIZED(-1),
    ;

    public static final int PUBLICATION_VALUE = 0;
    public static final int JOIN_VALUE = 1;
    public static final int LEAVE_VALUE = 2;
    public static final int UNSUBSCRIBE_VALUE = 3;
    public static final int MESSAGE_VALUE = 4;
    public static final int SUBSCRIBE_VALUE = 5;
    public static final int CONNECT_VALUE = 6;
    public static final int DISCONNECT_VALUE = 7;
    public static final int REFRESH_VALUE = 8;


    @Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    @Deprecated
    public static PushType valueOf(int value) {
      return forNumber(value);
    }

    public static PushType forNumber(int value) {
      switch (value) {
        case PUBLICATION_VALUE: return PUBLICATION;
        case JOIN_VALUE: return JOIN;
        case LEAVE_VALUE: return LEAVE;
        case UNSUBSCRIBE_VALUE: return UNSUBSCRIBE;
        case MESSAGE_VALUE: return MESSAGE;
        case SUBSCRIBE_VALUE: return SUBSCRIBE;
        case CONNECT_VALUE: return CONNECT;
        case DISCONNECT_VALUE: return DISCONNECT;
        case REFRESH_VALUE: return REFRESH;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap internalGetValueMap() {
      return internalValueMap;
    }
    private static final Internal.EnumLiteMap internalValueMap =
        new Internal.EnumLiteMap() {
          @Override
          public PushType findValueByNumber(int number) {
            return PushType.forNumber(number);
          }
        };

    public static Internal.EnumVerifier internalGetVerifier() {
      return TypeVerifier.INSTANCE;
    }

    private static final class TypeVerifier
         implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new TypeVerifier();
            @Override
            public boolean isInRange(int number) {
              return PushType.forNumber(number) != null;
            }
          };

    private final int value;

    private PushType(int value) {
      this.value = value;
    }
  }
}
