/*
 * Checks the generated protocol classes against bytes written field by field with
 * CodedOutputStream, so a changed field number, wire type or enum number breaks a test. encode
 * runs a Fields lambda on a fresh stream and returns the bytes. Nested encode calls build embedded
 * messages, which go on the wire as length-delimited bytes. Outgoing messages are built and
 * compared byte for byte, while incoming ones are written by hand and parsed.
 */
package io.github.bratara.centrifuge.internal.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.junit.Test;

/** Job C1: the messages as a client sends and receives them; server input is encoded by field number. */
public class ProtocolTest {

    private interface Fields {
        void write(CodedOutputStream out) throws IOException;
    }

    private static byte[] encode(Fields fields) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        fields.write(out);
        // CodedOutputStream buffers its writes, so without this flush the byte array could come
        // back short or empty.
        out.flush();
        return bytes.toByteArray();
    }

    @Test
    public void c1_commandAndRefreshRequestRoundTrip() throws Exception {
        ByteString params = ByteString.copyFromUtf8("{\"channel\":\"news\"}");
        Protocol$Command command = Protocol$Command.newBuilder()
                .setId(7)
                .setMethod(Protocol$Command.MethodType.SUBSCRIBE)
                .setParams(params)
                .build();
        byte[] wire = command.toByteArray();
        // Wrapping both sides in ByteString makes assertEquals compare content, not array
        // identity; the expected fields go in ascending number order, the order the generated
        // serializer writes them.
        assertEquals(ByteString.copyFrom(encode(out -> {
            out.writeUInt32(1, 7);
            // SUBSCRIBE must have enum number 1 for the bytes to match.
            out.writeEnum(2, 1);
            out.writeBytes(3, params);
        })), ByteString.copyFrom(wire));
        Protocol$Command parsed = Protocol$Command.parseFrom(wire);
        assertEquals(7, parsed.getId());
        assertEquals(Protocol$Command.MethodType.SUBSCRIBE, parsed.getMethod());
        assertEquals(params, parsed.getParams());

        Protocol$RefreshRequest refresh = Protocol$RefreshRequest.newBuilder().setToken("tok-1").build();
        assertEquals("tok-1", Protocol$RefreshRequest.parseFrom(refresh.toByteArray()).getToken());
    }

    @Test
    public void c1_replyWithErrorAndWithConnectResult() throws Exception {
        byte[] error = encode(out -> {
            out.writeUInt32(1, 3);
            // The error is an embedded message at field 2, with its code at field 1 and its
            // message at field 2.
            out.writeBytes(2, ByteString.copyFrom(encode(e -> {
                e.writeUInt32(1, 109);
                e.writeString(2, "token expired");
            })));
        });
        Protocol$Reply failed = Protocol$Reply.parseFrom(error);
        assertEquals(3, failed.getId());
        assertTrue(failed.hasError());
        assertEquals(109, failed.getError().getCode());
        assertEquals("token expired", failed.getError().getMessage());

        byte[] connectResult = encode(out -> {
            out.writeString(1, "client-1");
            out.writeString(2, "2.0");
            out.writeBool(3, true);
            out.writeUInt32(4, 60);
            // A map field is a repeated entry message with the key at field 1 and the value at
            // field 2; the empty value parses as a SubscribeResult with nothing set, which is why
            // it equals the default instance.
            out.writeBytes(6, ByteString.copyFrom(encode(entry -> {
                entry.writeString(1, "news");
                entry.writeBytes(2, ByteString.EMPTY);
            })));
        });
        Protocol$Reply ok = Protocol$Reply.parseFrom(encode(out -> {
            out.writeUInt32(1, 4);
            // Reply carries its result as opaque bytes at field 3, so it is parsed a second time
            // as ConnectResult below.
            out.writeBytes(3, ByteString.copyFrom(connectResult));
        }));
        assertFalse(ok.hasError());
        Protocol$ConnectResult result = Protocol$ConnectResult.parseFrom(ok.getResult());
        assertEquals("client-1", result.getClient());
        assertEquals("2.0", result.getVersion());
        assertTrue(result.getExpires());
        assertEquals(60, result.getTtl());
        assertEquals(1, result.getSubsCount());
        assertTrue(result.containsSubs("news"));
        assertEquals(Protocol$SubscribeResult.getDefaultInstance(), result.getSubsOrThrow("news"));
    }

    @Test
    public void c1_pushWithPublication() throws Exception {
        byte[] publication = encode(out -> {
            // Fields 1 to 3 of the publication are not written and keep their defaults.
            out.writeBytes(4, ByteString.copyFromUtf8("hello"));
            out.writeBytes(5, ByteString.copyFrom(encode(info -> {
                info.writeString(1, "user-9");
                info.writeString(2, "client-9");
            })));
            out.writeUInt64(6, 42L);
        });
        Protocol$Push push = Protocol$Push.parseFrom(encode(out -> {
            // An explicitly written enum number 0 must read back as PUBLICATION.
            out.writeEnum(1, 0);
            out.writeString(2, "news");
            out.writeBytes(3, ByteString.copyFrom(publication));
        }));
        assertEquals(Protocol$Push.PushType.PUBLICATION, push.getType());
        assertEquals("news", push.getChannel());
        Protocol$Publication pub = Protocol$Publication.parseFrom(push.getData().toByteArray());
        assertEquals("hello", pub.getData().toStringUtf8());
        assertEquals(42L, pub.getOffset());
        assertEquals("user-9", pub.getInfo().getUser());
        assertEquals("client-9", pub.getInfo().getClient());
    }
}
