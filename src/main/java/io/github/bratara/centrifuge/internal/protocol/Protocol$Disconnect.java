package io.github.bratara.centrifuge.internal.protocol;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.nio.ByteBuffer;

public  final class Protocol$Disconnect extends
        GeneratedMessageLite<
                Protocol$Disconnect, Protocol$Disconnect.Builder> implements
        MessageLiteOrBuilder {
  private Protocol$Disconnect() {
    reason_ = "";
  }
  public static final int CODE_FIELD_NUMBER = 1;
  private int code_;
  /**
   * <code>uint32 code = 1;</code>
   */
  public int getCode() {
    return code_;
  }
  /**
   * <code>uint32 code = 1;</code>
   */
  private void setCode(int value) {
    
    code_ = value;
  }
  /**
   * <code>uint32 code = 1;</code>
   */
  private void clearCode() {
    
    code_ = 0;
  }

  public static final int REASON_FIELD_NUMBER = 2;
  private String reason_;
  /**
   * <code>string reason = 2;</code>
   */
  public String getReason() {
    return reason_;
  }
  /**
   * <code>string reason = 2;</code>
   */
  public com.google.protobuf.ByteString
      getReasonBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(reason_);
  }
  /**
   * <code>string reason = 2;</code>
   */
  private void setReason(
      String value) {
    value.getClass();
  
    reason_ = value;
  }
  /**
   * <code>string reason = 2;</code>
   */
  private void setReasonBytes(
      com.google.protobuf.ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    reason_ = value.toStringUtf8();
  }
  /**
   * <code>string reason = 2;</code>
   */
  private void clearReason() {
    
    reason_ = getDefaultInstance().getReason();
  }

  public static final int RECONNECT_FIELD_NUMBER = 3;
  private boolean reconnect_;
  /**
   * <code>bool reconnect = 3;</code>
   */
  public boolean getReconnect() {
    return reconnect_;
  }
  /**
   * <code>bool reconnect = 3;</code>
   */
  private void setReconnect(boolean value) {
    
    reconnect_ = value;
  }
  /**
   * <code>bool reconnect = 3;</code>
   */
  private void clearReconnect() {
    
    reconnect_ = false;
  }

  public static Protocol$Disconnect parseFrom(
      com.google.protobuf.ByteString data)

      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Protocol$Disconnect parseFrom(
      com.google.protobuf.ByteString data,
      ExtensionRegistryLite extensionRegistry)

      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Protocol$Disconnect parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Protocol$Disconnect parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Protocol$Disconnect parseFrom(java.io.InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Protocol$Disconnect parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Protocol$Disconnect parseDelimitedFrom(java.io.InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Protocol$Disconnect parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Protocol$Disconnect parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Protocol$Disconnect parseFrom(
      com.google.protobuf.CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Protocol$Disconnect parseFrom(ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }

  public static Protocol$Disconnect parseFrom(
      ByteBuffer data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }


  public static Protocol$Disconnect.Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }
  public static Protocol$Disconnect.Builder newBuilder(Protocol$Disconnect prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
          Protocol$Disconnect, Protocol$Disconnect.Builder> implements
      MessageLiteOrBuilder {
    // Construct using io.github.bratara.centrifuge.internal.protocol.Protocol$Disconnect.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Protocol$Disconnect();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "code_",
            "reason_",
            "reconnect_",
          };
          String info =
              "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u000b\u0002\u0208" +
              "\u0003\u0007";
          return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<Protocol$Disconnect> parser = PARSER;
        if (parser == null) {
          synchronized (Protocol$Disconnect.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser
                      <Protocol$Disconnect>(DEFAULT_INSTANCE);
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


  private static final Protocol$Disconnect DEFAULT_INSTANCE;
  static {
    Protocol$Disconnect defaultInstance = new Protocol$Disconnect();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      Protocol$Disconnect.class, defaultInstance);
  }

  public static Protocol$Disconnect getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<Protocol$Disconnect> PARSER;

  public static Parser<Protocol$Disconnect> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
