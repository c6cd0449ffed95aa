package io.github.bratara.centrifuge.internal.protocol;

import com.google.protobuf.MessageLiteOrBuilder;

/** Implemented by Protocol$Publication and its Builder. */
public interface PublicationOrBuilder extends MessageLiteOrBuilder {
}
