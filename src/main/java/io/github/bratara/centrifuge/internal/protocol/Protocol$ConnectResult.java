package io.github.bratara.centrifuge.internal.protocol;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Map;

public  final class Protocol$ConnectResult extends
        GeneratedMessageLite<
                Protocol$ConnectResult, Protocol$ConnectResult.Builder> implements
        MessageLiteOrBuilder {
  private Protocol$ConnectResult() {
    subs_ = com.google.protobuf.MapFieldLite.emptyMapField();
    client_ = "";
    version_ = "";
    data_ = com.google.protobuf.ByteString.EMPTY;
  }
  public static final int CLIENT_FIELD_NUMBER = 1;
  private String client_;
  /**
   * <code>string client = 1;</code>
   */
  public String getClient() {
    return client_;
  }
  /**
   * <code>string client = 1;</code>
   */
  public com.google.protobuf.ByteString
      getClientBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(client_);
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
  private void setClientBytes(
      com.google.protobuf.ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    client_ = value.toStringUtf8();
  }
  /**
   * <code>string client = 1;</code>
   */
  private void clearClient() {
    
    client_ = getDefaultInstance().getClient();
  }

  public static final int VERSION_FIELD_NUMBER = 2;
  private String version_;
  /**
   * <code>string version = 2;</code>
   */
  public String getVersion() {
    return version_;
  }
  /**
   * <code>string version = 2;</code>
   */
  public com.google.protobuf.ByteString
      getVersionBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(version_);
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
  private void setVersionBytes(
      com.google.protobuf.ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    version_ = value.toStringUtf8();
  }
  /**
   * <code>string version = 2;</code>
   */
  private void clearVersion() {
    
    version_ = getDefaultInstance().getVersion();
  }

  public static final int EXPIRES_FIELD_NUMBER = 3;
  private boolean expires_;
  /**
   * <code>bool expires = 3;</code>
   */
  public boolean getExpires() {
    return expires_;
  }
  /**
   * <code>bool expires = 3;</code>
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
   */
  public int getTtl() {
    return ttl_;
  }
  /**
   * <code>uint32 ttl = 4;</code>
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

  public static final int DATA_FIELD_NUMBER = 5;
  private com.google.protobuf.ByteString data_;
  /**
   * <code>bytes data = 5;</code>
   */
  public com.google.protobuf.ByteString getData() {
    return data_;
  }
  /**
   * <code>bytes data = 5;</code>
   */
  private void setData(com.google.protobuf.ByteString value) {
    value.getClass();
  
    data_ = value;
  }
  /**
   * <code>bytes data = 5;</code>
   */
  private void clearData() {
    
    data_ = getDefaultInstance().getData();
  }

  public static final int SUBS_FIELD_NUMBER = 6;
  private abstract static class SubsDefaultEntryHolder {
    static final com.google.protobuf.MapEntryLite<
        String, Protocol$SubscribeResult> subsDefaultEntry =
            com.google.protobuf.MapEntryLite.newDefaultInstance(
                WireFormat.FieldType.STRING,
                "",
                WireFormat.FieldType.MESSAGE,
                Protocol$SubscribeResult.getDefaultInstance());
  }
  private com.google.protobuf.MapFieldLite<
      String, Protocol$SubscribeResult> subs_;
  private com.google.protobuf.MapFieldLite<String, Protocol$SubscribeResult>
  internalGetSubs() {
    return subs_;
  }
  private com.google.protobuf.MapFieldLite<String, Protocol$SubscribeResult>
  internalGetMutableSubs() {
    if (!subs_.isMutable()) {
      subs_ = subs_.mutableCopy();
    }
    return subs_;
  }
  public int getSubsCount() {
    return internalGetSubs().size();
  }
  /**
   * <code>map&lt;string, .protocol.SubscribeResult&gt; subs = 6;</code>
   */

  public boolean containsSubs(
      String key) {
    if (key == null) { throw new NullPointerException(); }
    return internalGetSubs().containsKey(key);
  }
  /**
   * Use {@link #getSubsMap()} instead.
   */
  @Deprecated
  public Map<String, Protocol$SubscribeResult> getSubs() {
    return getSubsMap();
  }
  /**
   * <code>map&lt;string, .protocol.SubscribeResult&gt; subs = 6;</code>
   */

  public Map<String, Protocol$SubscribeResult> getSubsMap() {
    return java.util.Collections.unmodifiableMap(
        internalGetSubs());
  }
  /**
   * <code>map&lt;string, .protocol.SubscribeResult&gt; subs = 6;</code>
   */

  public Protocol$SubscribeResult getSubsOrDefault(
      String key,
      Protocol$SubscribeResult defaultValue) {
    if (key == null) { throw new NullPointerException(); }
    com.google.protobuf.MapFieldLite<String, Protocol$SubscribeResult> map =
        internalGetSubs();
    return map.containsKey(key) ? map.get(key) : defaultValue;
  }
  /**
   * <code>map&lt;string, .protocol.SubscribeResult&gt; subs = 6;</code>
   */

  public Protocol$SubscribeResult getSubsOrThrow(
      String key) {
    if (key == null) { throw new NullPointerException(); }
    com.google.protobuf.MapFieldLite<String, Protocol$SubscribeResult> map =
        internalGetSubs();
    if (!map.containsKey(key)) {
      throw new IllegalArgumentException();
    }
    return map.get(key);
  }
  private Map<String, Protocol$SubscribeResult>
  getMutableSubsMap() {
    return internalGetMutableSubs();
  }

  public static Protocol$ConnectResult parseFrom(
      com.google.protobuf.ByteString data)

      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Protocol$ConnectResult parseFrom(
      com.google.protobuf.ByteString data,
      ExtensionRegistryLite extensionRegistry)

      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Protocol$ConnectResult parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Protocol$ConnectResult parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Protocol$ConnectResult parseFrom(java.io.InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Protocol$ConnectResult parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Protocol$ConnectResult parseDelimitedFrom(java.io.InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Protocol$ConnectResult parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Protocol$ConnectResult parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Protocol$ConnectResult parseFrom(
      com.google.protobuf.CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Protocol$ConnectResult parseFrom(ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }

  public static Protocol$ConnectResult parseFrom(
      ByteBuffer data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }


  public static Protocol$ConnectResult.Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }
  public static Protocol$ConnectResult.Builder newBuilder(Protocol$ConnectResult prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
          Protocol$ConnectResult, Protocol$ConnectResult.Builder> implements
      MessageLiteOrBuilder {
    // Construct using io.github.bratara.centrifuge.internal.protocol.Protocol$ConnectResult.newBuilder()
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
        return new Protocol$ConnectResult();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "client_",
            "version_",
            "expires_",
            "ttl_",
            "data_",
            "subs_",
            SubsDefaultEntryHolder.subsDefaultEntry,
          };
          String info =
              "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0001\u0000\u0000\u0001\u0208\u0002\u0208" +
              "\u0003\u0007\u0004\u000b\u0005\n\u00062";
          return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<Protocol$ConnectResult> parser = PARSER;
        if (parser == null) {
          synchronized (Protocol$ConnectResult.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser
                      <Protocol$ConnectResult>(DEFAULT_INSTANCE);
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


  private static final Protocol$ConnectResult DEFAULT_INSTANCE;
  static {
    Protocol$ConnectResult defaultInstance = new Protocol$ConnectResult();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      Protocol$ConnectResult.class, defaultInstance);
  }

  public static Protocol$ConnectResult getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<Protocol$ConnectResult> PARSER;

  public static Parser<Protocol$ConnectResult> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
