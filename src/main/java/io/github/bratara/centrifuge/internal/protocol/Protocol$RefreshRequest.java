package io.github.bratara.centrifuge.internal.protocol;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public  final class Protocol$RefreshRequest extends
    GeneratedMessageLite<
        Protocol$RefreshRequest, Protocol$RefreshRequest.RefreshRequestBuilder> implements
    MessageLiteOrBuilder {
  private Protocol$RefreshRequest() {
    token_ = "";
  }
  public static final int TOKEN_FIELD_NUMBER = 1;
  private String token_;
  /**
   * <code>string token = 1;</code>
   * @return The token.
   */
  public String getToken() {
    return token_;
  }
  /**
   * <code>string token = 1;</code>
   * @return The bytes for token.
   */
  public com.google.protobuf.ByteString
      getTokenBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(token_);
  }
  /**
   * <code>string token = 1;</code>
   * @param value The token to set.
   */
  private void setToken(
      String value) {
    value.getClass();

    token_ = value;
  }
  /**
   * <code>string token = 1;</code>
   */
  private void clearToken() {

    token_ = getDefaultInstance().getToken();
  }
  /**
   * <code>string token = 1;</code>
   * @param value The bytes for token to set.
   */
  private void setTokenBytes(
      com.google.protobuf.ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    token_ = value.toStringUtf8();

  }

  public static Protocol$RefreshRequest parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Protocol$RefreshRequest parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Protocol$RefreshRequest parseFrom(com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Protocol$RefreshRequest parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Protocol$RefreshRequest parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Protocol$RefreshRequest parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Protocol$RefreshRequest parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Protocol$RefreshRequest parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Protocol$RefreshRequest parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Protocol$RefreshRequest parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Protocol$RefreshRequest parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Protocol$RefreshRequest parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Protocol$RefreshRequest.RefreshRequestBuilder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }
  public static Protocol$RefreshRequest.RefreshRequestBuilder newBuilder(Protocol$RefreshRequest prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class RefreshRequestBuilder extends
      GeneratedMessageLite.Builder<
        Protocol$RefreshRequest, Protocol$RefreshRequest.RefreshRequestBuilder> implements
      MessageLiteOrBuilder {
    /**
     * <code>string token = 1;</code>
     * @param value The token to set.
     * @return This builder for chaining.
     */
    public Protocol$RefreshRequest.RefreshRequestBuilder setToken(
        String value) {
      copyOnWrite();
      instance.setToken(value);
      return this;
    }

    private RefreshRequestBuilder() {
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
        return new Protocol$RefreshRequest();
      }
      case NEW_BUILDER: {
        return new Protocol$RefreshRequest.RefreshRequestBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "token_",
          };
          String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<Protocol$RefreshRequest> parser = PARSER;
        if (parser == null) {
          synchronized (Protocol$RefreshRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<Protocol$RefreshRequest>(DEFAULT_INSTANCE);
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


  private static final Protocol$RefreshRequest DEFAULT_INSTANCE;
  static {
    Protocol$RefreshRequest defaultInstance = new Protocol$RefreshRequest();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      Protocol$RefreshRequest.class, defaultInstance);
  }

  public static Protocol$RefreshRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<Protocol$RefreshRequest> PARSER;

  public static Parser<Protocol$RefreshRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
