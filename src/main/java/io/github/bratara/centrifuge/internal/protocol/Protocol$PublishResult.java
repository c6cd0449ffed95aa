/*
 * Defines a lite protocol-buffer message type that has no instance fields, so every instance
 * carries only what the protobuf runtime itself tracks. The runtime calls dynamicMethod to obtain
 * new instances, builders, the schema, the default instance and the parser. Each static parseFrom,
 * parseDelimitedFrom and newBuilder overload hands DEFAULT_INSTANCE to an inherited helper, and
 * the helper then reaches dynamicMethod. The static initializer registers that instance so the
 * runtime can find it by class.
 */
package io.github.bratara.centrifuge.internal.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Protocol$PublishResult extends GeneratedMessageLite implements MessageLiteOrBuilder {
  /**
   * Shared immutable prototype behind every static helper, and the starting state of every
   * builder.
   */
  private static final Protocol$PublishResult DEFAULT_INSTANCE = new Protocol$PublishResult();
  /**
   * Built lazily in the GET_PARSER case; volatile so a thread that reads a non-null value sees a
   * fully constructed parser.
   */
  private static volatile Parser PARSER;

  static {
    // Runs once at class load, before any parse or builder call can ask the runtime for this
    // type's default instance.
    GeneratedMessageLite.registerDefaultInstance(Protocol$PublishResult.class, DEFAULT_INSTANCE);
  }

  /**
   * Private, so new instances come only from DEFAULT_INSTANCE, NEW_MUTABLE_INSTANCE or a builder.
   */
  private Protocol$PublishResult() {}

  static Protocol$PublishResult defaultInstance() { return DEFAULT_INSTANCE; }

  @Override
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new Protocol$PublishResult();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\0", null);
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      // Double-checked locking: the unlocked read skips the lock once the parser exists, and the
      // second read inside the lock keeps two racing threads from each storing their own parser.
      case GET_PARSER: {
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (Protocol$PublishResult.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      // Reports the message as always initialized, so the SET case below has nothing to record and
      // returns null.
      case GET_MEMOIZED_IS_INITIALIZED:
        return (byte) 1;
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
    }
    // Reached for any MethodToInvoke value without a case above.
    throw new UnsupportedOperationException();
  }

  public static Protocol$PublishResult getDefaultInstance() { return DEFAULT_INSTANCE;
  }

  /**
   * getParserForType dispatches to the GET_PARSER case, so this returns the same lazily built
   * parser.
   */
  public static Parser parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  /**
   * Private constructor: callers get builders through newBuilder or the NEW_BUILDER case.
   */
  public static final class Builder extends GeneratedMessageLite.Builder
      implements MessageLiteOrBuilder {
    private Builder() {
      super(Protocol$PublishResult.defaultInstance());
    }
  }


  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  /**
   * The builder starts with the prototype's contents rather than the default instance.
   */
  public static Builder newBuilder(Protocol$PublishResult prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static Protocol$PublishResult parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Protocol$PublishResult parseFrom(
      ByteString data,
      ExtensionRegistryLite  extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Protocol$PublishResult parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Protocol$PublishResult parseFrom(
      byte[] data,
      ExtensionRegistryLite  extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Protocol$PublishResult parseFrom(
      InputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }

  public static Protocol$PublishResult parseFrom(
      InputStream input,
      ExtensionRegistryLite  extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /**
   * Reads a varint length prefix, then exactly that many bytes, so several messages can share one
   * stream.
   */
  public static Protocol$PublishResult parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static Protocol$PublishResult parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite  extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Protocol$PublishResult parseFrom(
      CodedInputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }

  public static Protocol$PublishResult parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite  extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Protocol$PublishResult parseFrom(ByteBuffer data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Protocol$PublishResult parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite  extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
}
