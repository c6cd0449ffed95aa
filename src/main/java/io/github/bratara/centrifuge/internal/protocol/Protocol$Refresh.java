package io.github.bratara.centrifuge.internal.protocol;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public  final class Protocol$Refresh extends
    GeneratedMessageLite<
        Protocol$Refresh, Protocol$Refresh.RefreshBuilder> implements
    MessageLiteOrBuilder {
  private Protocol$Refresh() {
  }
  public static final int EXPIRES_FIELD_NUMBER = 1;
  private boolean expires_;
  /**
   * <code>bool expires = 1;</code>
   * @return The expires.
   */
  public boolean getExpires() {
    return expires_;
  }
  /**
   * <code>bool expires = 1;</code>
   * @param value The expires to set.
   */
  private void setExpires(boolean value) {

    expires_ = value;
  }
  /**
   * <code>bool expires = 1;</code>
   */
  private void clearExpires() {

    expires_ = false;
  }

  public static final int TTL_FIELD_NUMBER = 2;
  private int ttl_;
  /**
   * <code>uint32 ttl = 2;</code>
   * @return The ttl.
   */
  public int getTtl() {
    return ttl_;
  }
  /**
   * <code>uint32 ttl = 2;</code>
   * @param value The ttl to set.
   */
  private void setTtl(int value) {

    ttl_ = value;
  }
  /**
   * <code>uint32 ttl = 2;</code>
   */
  private void clearTtl() {

    ttl_ = 0;
  }

  public static Protocol$Refresh parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Protocol$Refresh parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Protocol$Refresh parseFrom(com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Protocol$Refresh parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Protocol$Refresh parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Protocol$Refresh parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Protocol$Refresh parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Protocol$Refresh parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Protocol$Refresh parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Protocol$Refresh parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Protocol$Refresh parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Protocol$Refresh parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Protocol$Refresh.RefreshBuilder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }
  public static Protocol$Refresh.RefreshBuilder newBuilder(Protocol$Refresh prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class RefreshBuilder extends
      GeneratedMessageLite.Builder<
        Protocol$Refresh, Protocol$Refresh.RefreshBuilder> implements
      MessageLiteOrBuilder {
    private RefreshBuilder() {
      super(DEFAULT_INSTANCE);
    }
  }
  @Override
  @SuppressWarnings("unchecked")
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Protocol$Refresh();
      }
      case NEW_BUILDER: {
        return new Protocol$Refresh.RefreshBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "expires_",
            "ttl_",
          };
          String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0007\u0002\u000b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<Protocol$Refresh> parser = PARSER;
        if (parser == null) {
          synchronized (Protocol$Refresh.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<Protocol$Refresh>(DEFAULT_INSTANCE);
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


  private static final Protocol$Refresh DEFAULT_INSTANCE;
  static {
    Protocol$Refresh defaultInstance = new Protocol$Refresh();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      Protocol$Refresh.class, defaultInstance);
  }

  public static Protocol$Refresh getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<Protocol$Refresh> PARSER;

  public static Parser<Protocol$Refresh> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
