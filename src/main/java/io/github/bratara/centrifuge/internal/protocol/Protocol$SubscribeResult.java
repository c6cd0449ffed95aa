/*
 * Protobuf-lite message with no declared fields. The runtime reaches it through dynamicMethod: it
 * builds instances and builders, reads message info, gets the shared default instance and a lazily
 * made parser. The static block registers the default instance so parsing a ConnectResult subs map
 * can find this type.
 */
package io.github.bratara.centrifuge.internal.protocol;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Value of the ConnectResult subs map. No caller names any of its fields, so it declares none;
 * fields it receives are kept as unknown fields.
 */
public final class Protocol$SubscribeResult extends
    GeneratedMessageLite<Protocol$SubscribeResult, Protocol$SubscribeResult.Builder>
    implements MessageLiteOrBuilder {
  /**
   * Shared, never-modified default; builders and the parser start from it.
   */
  private static final Protocol$SubscribeResult DEFAULT_INSTANCE = new Protocol$SubscribeResult();
  private static volatile Parser<Protocol$SubscribeResult> PARSER;

  static {
    GeneratedMessageLite.registerDefaultInstance(Protocol$SubscribeResult.class, DEFAULT_INSTANCE);
  }

  private Protocol$SubscribeResult() {}

  @Override
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new Protocol$SubscribeResult();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        // Message info built from the default instance and the info string, with no field objects.
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\0", null);
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      // Double-checked lazy init: volatile PARSER lets other threads see the finished parser.
      case GET_PARSER: {
        Parser<Protocol$SubscribeResult> parser = PARSER;
        if (parser == null) {
          synchronized (Protocol$SubscribeResult.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<Protocol$SubscribeResult>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED:
        // Always 1: with no required fields every instance is initialized.
        return (byte) 1;
      case SET_MEMOIZED_IS_INITIALIZED:
        // Nothing to store, since the answer above is fixed.
        return null;
    }
    // Any method not listed above is refused.
    throw new UnsupportedOperationException();
  }

  public static Protocol$SubscribeResult getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<Protocol$SubscribeResult, Builder>
      implements MessageLiteOrBuilder {
    /**
     * Private: builders are made by the runtime through NEW_BUILDER, starting from the default.
     */
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
}
