// Stand-in for protobuf's coded input: reads the runtime's binary form from bytes or a stream.
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Reads varints, fixed values and length-delimited parts; damaged input gives {@link #invalid}. */
public class ProtoInput {
  private final byte[] buffer;
  private int position;
  private final int limit;

  public ProtoInput(byte[] buffer, int offset, int length) {
    if (offset < 0 || length < 0 || offset + length > buffer.length) {
      throw new IndexOutOfBoundsException();
    }
    this.buffer = buffer;
    this.position = offset;
    this.limit = offset + length;
  }

  public static ProtoInput fromStream(InputStream stream) throws IOException {
    // Reads the whole stream at once, while CodedInputStream.newInstance reads it in chunks as
    // parsing goes.
    byte[] bytes = stream.readAllBytes();
    return new ProtoInput(bytes, 0, bytes.length);
  }

  /** The exception this input reports damaged bytes with. */
  InvalidProtoException invalid(String message) {
    return new InvalidProtoException(message);
  }

  final boolean isAtEnd() {
    return position >= limit;
  }

  final int remaining() {
    return limit - position;
  }

  final int readByte() throws InvalidProtoException {
    if (position >= limit) {
      throw truncated();
    }
    return buffer[position++] & 0xFF;
  }

  final int readTag() throws InvalidProtoException {
    // CodedInputStream returns 0 at the end and rejects field number 0, but this throws at the end
    // and accepts a zero tag.
    long tag = readVarint();
    if (tag >>> 32 != 0) {
      throw invalid("Protocol message contained an invalid tag.");
    }
    return (int) tag;
  }

  final long readVarint() throws InvalidProtoException {
    long result = 0;
    for (int shift = 0; shift < 64; shift += 7) {
      int b = readByte();
      result |= (long) (b & 0x7F) << shift;
      if ((b & 0x80) == 0) {
        return result;
      }
    }
    throw invalid("CodedInputStream encountered a malformed varint.");
  }

  final long readFixed(int size) throws InvalidProtoException {
    long result = 0;
    for (int i = 0; i < size; i++) {
      result |= (long) readByte() << (8 * i);
    }
    return result;
  }

  final byte[] readRaw(int size) throws InvalidProtoException {
    if (size < 0) {
      throw negativeSize();
    }
    if (size > remaining()) {
      throw truncated();
    }
    byte[] bytes = new byte[size];
    System.arraycopy(buffer, position, bytes, 0, size);
    position += size;
    return bytes;
  }

  final String readString(int size) throws InvalidProtoException {
    return new String(readRaw(size), StandardCharsets.UTF_8);
  }

  /** Reads a length prefix and returns the part it covers as an input of its own kind. */
  final ProtoInput readLengthDelimited() throws InvalidProtoException {
    long size = readVarint();
    if (size < 0 || size > remaining()) {
      throw size < 0 ? negativeSize() : truncated();
    }
    ProtoInput part = copy(buffer, position, (int) size);
    position += (int) size;
    return part;
  }

  ProtoInput copy(byte[] buffer, int offset, int length) {
    return new ProtoInput(buffer, offset, length);
  }

  final void skipField(int wireType) throws InvalidProtoException {
    // CodedInputStream skips groups and stops at end-group tags, but here group wire types fall to
    // the default and throw.
    switch (wireType) {
      case LiteMessage.VARINT:
        readVarint();
        break;
      case LiteMessage.FIXED64:
        readRaw(8);
        break;
      case LiteMessage.LENGTH:
        readLengthDelimited();
        break;
      case LiteMessage.FIXED32:
        readRaw(4);
        break;
      default:
        throw invalid("Protocol message tag had invalid wire type.");
    }
  }

  private InvalidProtoException truncated() {
    return invalid("While parsing a protocol message, the input ended unexpectedly.");
  }

  private InvalidProtoException negativeSize() {
    return invalid("A length-delimited field claimed to have negative size.");
  }
}
