/*
 * Parses flag values from text or bytes into typed objects, with one shared instance per kind.
 * Kinds 0 to 2 read a String as a boolean, double or long. Every other kind reads a whole byte
 * array as a message of one of several message types. apply wraps the checked IOException from
 * transform in UncheckedIOException, while transform passes it on unchanged.
 */
package unnamed;

import java.io.IOException;
import java.io.UncheckedIOException;

public final class ValueParser implements Transformer {
    public static final ValueParser PROTO_17;
    public static final ValueParser PROTO_16;
    public static final ValueParser PROTO_15;
    public static final ValueParser PROTO_14;
    public static final ValueParser PROTO_13;
    public static final ValueParser PROTO_12;
    public static final ValueParser PROTO_11;
    public static final ValueParser PROTO_10;
    public static final ValueParser PROTO_9;
    public static final ValueParser PROTO_8;
    public static final ValueParser PROTO_7;
    public static final ValueParser PROTO_6;
    public static final ValueParser PROTO_5;
    public static final ValueParser PROTO_4;
    public static final ValueParser PROTO_3;
    public static final ValueParser LONG;
    public static final ValueParser DOUBLE;
    public static final ValueParser BOOLEAN;

    /**
     * Each constant's kind is the case number that handles it in transform.
     */
    private final int kind;

    static {
        PROTO_17 = new ValueParser(17);
        PROTO_16 = new ValueParser(16);
        PROTO_15 = new ValueParser(15);
        PROTO_14 = new ValueParser(14);
        PROTO_13 = new ValueParser(13);
        PROTO_12 = new ValueParser(12);
        PROTO_11 = new ValueParser(11);
        PROTO_10 = new ValueParser(10);
        PROTO_9 = new ValueParser(9);
        PROTO_8 = new ValueParser(8);
        PROTO_7 = new ValueParser(7);
        PROTO_6 = new ValueParser(6);
        PROTO_5 = new ValueParser(5);
        PROTO_4 = new ValueParser(4);
        PROTO_3 = new ValueParser(3);
        // Names and kinds line up one to one: LONG is kind 2, DOUBLE kind 1, BOOLEAN kind 0, and
        // each PROTO_n is kind n.
        LONG = new ValueParser(2);
        DOUBLE = new ValueParser(1);
        BOOLEAN = new ValueParser(0);
    }

    @Override
    public final Object apply(Object v) {
        try {
            // Runtime exceptions from transform, such as NumberFormatException or
            // ClassCastException, pass through unwrapped. Only IOException is wrapped.
            return transform(v);
        } catch (IOException e) {
            // Callers of apply must catch UncheckedIOException, and getCause returns the original
            // IOException.
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public final Object transform(Object v) throws IOException {
        switch (this.kind) {
            // Boolean.parseBoolean never throws: "TRUE" and "true" give true, while "yes", "1" or
            // null give false.
            case 0:
                return Boolean.parseBoolean((String) v);
            // Double.parseDouble throws NumberFormatException on text such as "abc" and
            // NullPointerException on null. Surrounding whitespace is allowed, so " 2.5 " gives
            // 2.5.
            case 1:
                return Double.valueOf(Double.parseDouble((String) v));
            // Long.parseLong accepts only an optional sign and decimal digits. "1.5", " 7" and
            // "9223372036854775808" (one past Long.MAX_VALUE) all throw NumberFormatException.
            case 2:
                return Long.valueOf(Long.parseLong((String) v));
            // From here on the input must be a byte array, and a String fails the cast with
            // ClassCastException. The whole array, from offset 0 to its length, is parsed with
            // ProtoExtensions.empty(). checkInitialized is then called on the message before it is
            // cast and returned.
            case 3: {
                byte[] bytes = (byte[]) v;
                ProtoMessage message = ProtoMessage.parseFrom(
                        FlagValueProto.DEFAULT_INSTANCE, bytes, 0, bytes.length,
                        ProtoExtensions.empty());
                ProtoMessage.checkInitialized(message);
                return (FlagValueProto) message;
            }
            // Same parse and check as kind 3, but into a FlagPayloadProto.
            case 4: {
                byte[] bytes = (byte[]) v;
                ProtoMessage message = ProtoMessage.parseFrom(FlagPayloadProto.DEFAULT_INSTANCE,
                                                              bytes, 0, bytes.length,
                                                              ProtoExtensions.empty());
                ProtoMessage.checkInitialized(message);
                return (FlagPayloadProto) message;
            }
            // Kinds 5 and 6 parse into ConfigProto, as do kinds 11 to 16 and the default, so all
            // of those constants produce the same message type.
            case 5: {
                byte[] bytes = (byte[]) v;
                ProtoMessage message = ProtoMessage.parseFrom(ConfigProto.DEFAULT_INSTANCE,
                                                              bytes, 0, bytes.length,
                                                              ProtoExtensions.empty());
                ProtoMessage.checkInitialized(message);
                return (ConfigProto) message;
            }
            case 6: {
                byte[] bytes = (byte[]) v;
                ProtoMessage message = ProtoMessage.parseFrom(ConfigProto.DEFAULT_INSTANCE,
                                                              bytes, 0, bytes.length,
                                                              ProtoExtensions.empty());
                ProtoMessage.checkInitialized(message);
                return (ConfigProto) message;
            }
            case 7: {
                byte[] bytes = (byte[]) v;
                ProtoMessage message = ProtoMessage.parseFrom(FlagOverrideProto.DEFAULT_INSTANCE,
                                                              bytes, 0, bytes.length,
                                                              ProtoExtensions.empty());
                ProtoMessage.checkInitialized(message);
                return (FlagOverrideProto) message;
            }
            // Kinds 3, 4, 7, 8, 9 and 10 each parse into a message type that no other kind uses.
            case 8: {
                byte[] bytes = (byte[]) v;
                ProtoMessage message = ProtoMessage.parseFrom(FlagRecordProto.DEFAULT_INSTANCE,
                                                              bytes, 0, bytes.length,
                        ProtoExtensions.empty());
                ProtoMessage.checkInitialized(message);
                return (FlagRecordProto) message;
            }
            case 9: {
                byte[] bytes = (byte[]) v;
                ProtoMessage message = ProtoMessage.parseFrom(FlagSnapshotProto.DEFAULT_INSTANCE,
                                                              bytes, 0, bytes.length,
                                                              ProtoExtensions.empty());
                ProtoMessage.checkInitialized(message);
                return (FlagSnapshotProto) message;
            }
            case 10: {
                byte[] bytes = (byte[]) v;
                ProtoMessage message = ProtoMessage.parseFrom(FlagExtensionProto.DEFAULT_INSTANCE,
                                                              bytes, 0, bytes.length,
                                                              ProtoExtensions.empty());
                ProtoMessage.checkInitialized(message);
                return (FlagExtensionProto) message;
            }
            // Kinds 11 to 16 repeat the ConfigProto parse of kinds 5 and 6.
            case 11: {
                byte[] bytes = (byte[]) v;
                ProtoMessage message = ProtoMessage.parseFrom(ConfigProto.DEFAULT_INSTANCE,
                                                              bytes, 0, bytes.length,
                                                              ProtoExtensions.empty());
                ProtoMessage.checkInitialized(message);
                return (ConfigProto) message;
            }
            case 12: {
                byte[] bytes = (byte[]) v;
                ProtoMessage message = ProtoMessage.parseFrom(ConfigProto.DEFAULT_INSTANCE,
                                                              bytes, 0, bytes.length,
                                                              ProtoExtensions.empty());
                ProtoMessage.checkInitialized(message);
                return (ConfigProto) message;
            }
            case 13: {
                byte[] bytes = (byte[]) v;
                ProtoMessage message = ProtoMessage.parseFrom(ConfigProto.DEFAULT_INSTANCE,
                                                              bytes, 0, bytes.length,
                                                              ProtoExtensions.empty());
                ProtoMessage.checkInitialized(message);
                return (ConfigProto) message;
            }
            case 14: {
                byte[] bytes = (byte[]) v;
                ProtoMessage message = ProtoMessage.parseFrom(ConfigProto.DEFAULT_INSTANCE,
                                                              bytes, 0, bytes.length,
                                                              ProtoExtensions.empty());
                ProtoMessage.checkInitialized(message);
                return (ConfigProto) message;
            }
            case 15: {
                byte[] bytes = (byte[]) v;
                ProtoMessage message = ProtoMessage.parseFrom(ConfigProto.DEFAULT_INSTANCE,
                                                              bytes, 0, bytes.length,
                                                              ProtoExtensions.empty());
                ProtoMessage.checkInitialized(message);
                return (ConfigProto) message;
            }
            case 16: {
                byte[] bytes = (byte[]) v;
                ProtoMessage message = ProtoMessage.parseFrom(ConfigProto.DEFAULT_INSTANCE,
                                                              bytes, 0, bytes.length,
                                                              ProtoExtensions.empty());
                ProtoMessage.checkInitialized(message);
                return (ConfigProto) message;
            }
            // The default covers PROTO_17 and any kind without its own case, and also parses a
            // ConfigProto.
            default: {
                byte[] bytes = (byte[]) v;
                ProtoMessage message = ProtoMessage.parseFrom(ConfigProto.DEFAULT_INSTANCE,
                                                              bytes, 0, bytes.length,
                                                              ProtoExtensions.empty());
                ProtoMessage.checkInitialized(message);
                return (ConfigProto) message;
            }
        }
    }

    /**
     * The constructor is private, so the eighteen constants above are the only instances.
     */
    private ValueParser(int kind) {
        this.kind = kind;
    }
}
