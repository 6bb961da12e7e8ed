/*
 * Static helpers for a protobuf-style runtime, plus tracing and string utilities. Map helpers
 * size, merge, copy and freeze ProtoMap fields. List helpers reach a message's ProtoList fields
 * through raw field offsets via UnsafeAccess and replace them in place. Extension helpers read
 * values from a StreamReader into an ExtensionSet and write them out through a ConfigBuilder.
 * startTrace installs a new or child connection on the current request, and the begin/end helpers
 * mirror a connection chain into android.os.Trace sections, which must be ended in matching
 * number.
 */
package unnamed;

import android.os.Trace;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class ProtoUtil {
  public static volatile Serializer FIELD_SERIALIZER = null;
  public static volatile Serializer MESSAGE_SERIALIZER = null;
  public static volatile Serializer MAP_SERIALIZER = null;
  public static volatile ProtoUtil INSTANCE = null;

  /**
   * Does nothing; the public constructors either delegate here or have empty bodies.
   */
  private ProtoUtil() {
  }

  public static final Map asMap(Object object) {
    return (ProtoMap) object;
  }

  /**
   * Sums, for every map entry, the tag size of fieldNumber, the varint size of the entry's encoded
   * length and that length itself. An entry that encodes to 5 bytes adds tag size + length-prefix
   * size + 5. An empty map contributes 0. metadata must be a ConfigBuilder whose delegate is an
   * ExtensionEntry.
   */
  public static final int computeMapFieldSize(int fieldNumber, Object mapField, Object metadata) {
    ProtoMap mapField2 = (ProtoMap) mapField;
    ConfigBuilder metadata2 = (ConfigBuilder) metadata;
    if (mapField2.isEmpty()) {
      return 0;
    }
    int size = 0;
    for (Map.Entry entry : (Set<Map.Entry>) mapField2.entrySet()) {
      Object key = entry.getKey();
      Object value = entry.getValue();
      int entryMessageSize = ConfigBuilder.computeSerializedSize((ExtensionEntry) metadata2.delegate, key, value);
      size += ProtoSizes.computeTagSize(fieldNumber)
          + ProtoSizes.computeUInt32SizeNoTag(entryMessageSize) + entryMessageSize;
    }
    return size;
  }

  public static final boolean isImmutable(Object object) {
    return !((ProtoMap) object).isMutable;
  }

  /**
   * Returns object unchanged when other is empty. Otherwise an immutable target is copied first,
   * so a frozen map is never written, and entries of other overwrite equal keys as Map.putAll
   * does. The returned map may be a new object, so the caller must store it back.
   */
  public static final Object mergeMaps(Object object, Object other) {
    ProtoMap mapField = (ProtoMap) object;
    ProtoMap otherMapField = (ProtoMap) other;
    if (!otherMapField.isEmpty()) {
      if (!mapField.isMutable) {
        mapField = mapField.copy();
      }
      mapField.ensureMutable();
      if (!otherMapField.isEmpty()) {
        mapField.putAll(otherMapField);
      }
    }
    return mapField;
  }

  /**
   * Returns a copy of the shared EMPTY map, so callers can fill it without touching EMPTY.
   */
  public static final Object newMapInstance() {
    return ProtoMap.EMPTY.copy();
  }

  public static final void makeMapImmutable(Object object) {
    ((ProtoMap) object).makeImmutable();
  }

  /**
   * offset must locate a ProtoList field of object; the raw read is only cast, and nothing checks
   * the offset here.
   */
  static ProtoList getListField(Object object, long offset) {
    return (ProtoList) UnsafeAccess.getObject(object, offset);
  }

  public static final void makeListImmutable(Object message, long position) {
    getListField(message, position).makeImmutable();
  }

  /**
   * Merges callee's list at position into caller's. When both lists are non-empty, caller's list
   * is made mutable (copied with room for both sizes if needed) and callee's elements are
   * appended. The field is then rewritten: a non-empty caller list stays in place, while an empty
   * one is replaced by callee's list object itself, so both messages then share it. Example:
   * caller [] and callee [a, b] leaves caller pointing at callee's list; caller [x] and callee []
   * leaves [x].
   */
  public static final void mergeLists(Object caller, Object callee, long position) {
    ProtoList caller2 = getListField(caller, position);
    ProtoList callee2 = getListField(callee, position);
    int size = caller2.size();
    int size2 = callee2.size();
    if (size > 0 && size2 > 0) {
      if (!caller2.isMutable()) {
        caller2 = caller2.mutableCopyWithCapacity(size2 + size);
      }
      caller2.addAll(callee2);
    }
    if (size > 0) {
      callee2 = caller2;
    }
    UnsafeAccess.putObject(caller, position, callee2);
  }

  /**
   * Returns a writable list for the field, copying a frozen one first and storing the copy back so
   * later calls see it. The copy's capacity is 10 for an empty list, otherwise double the size, so
   * 4 elements give capacity 8.
   */
  public static final List mutableListAt(Object message, long position) {
    ProtoList list = getListField(message, position);
    if (!list.isMutable()) {
      int size = list.size();
      int newSize = size == 0 ? 10 : size * 2;
      list = list.mutableCopyWithCapacity(newSize);
      UnsafeAccess.putObject(message, position, list);
    }
    return list;
  }

  public static int entrySize(Map.Entry<?, ?> entry) {
    int number = ((ExtensionField) entry.getKey()).number;
    return 334728578;
  }

  /**
   * Looks up the extension registered for fieldNumber on the given containing type.
   */
  public static Object getExtension(ExtensionLookup registry, ProtoMessage defaultInstance, int fieldNumber) {
    return registry.findByNumber(defaultInstance, fieldNumber);
  }

  /**
   * Returns the set as the message holds it, whereas getMutableExtensions asks the message for a
   * mutable set.
   */
  public static ExtensionSet getExtensions(Object message) {
    return ((ExtendableProto) message).extensions;
  }

  public static ExtensionSet getMutableExtensions(Object message) {
    return ((ExtendableProto) message).mutableExtensions();
  }

  public static boolean isExtendable(ProtoMessage message) {
    return message instanceof ExtendableProto;
  }

  /**
   * Decodes lazily stored bytes into a message of the extension's default type and stores it in
   * extensions. The trailing-tag check runs after the put, so a failed check leaves the parsed
   * value already stored.
   */
  public static void parseLazyField(ProfileBytes lazyField, Object extension, ExtensionLookup extensionRegistry, ExtensionSet extensions) {
    ExtensionEntry extension2 = (ExtensionEntry) extension;
    MergeBuilder subBuilder = ((ProtoMessage) extension2.defaultValue).newBuilderForType();
    ProtoInput input = lazyField.newCodedInput();
    subBuilder.mergeFrom(input, extensionRegistry);
    ExtensionField type = (ExtensionField) extension2.key;
    ProtoMessage build = subBuilder.build();
    extensions.put(type, build);
    input.checkLastTagWas(0);
  }

  /**
   * Reads one extension value of the entry's type from reader and stores it under the entry's key.
   * unknownFields is returned untouched on every path that does not throw.
   */
  public static Object parseFieldValue(StreamReader reader, Object extension, ExtensionLookup extensionRegistry,
                                ExtensionSet extensions, Object unknownFields) {
    ExtensionEntry entry = (ExtensionEntry) extension;
    ProtoFieldType type = entry.getType();
    ProtoFieldType lite = ProtoFieldType.ENUM;
    Object value = null;
    if (type == lite) {
      reader.readInt32();
      throw null;
    }
    switch (entry.getType().ordinal()) {
      case 0:
        value = reader.readDouble();
        break;
      case 1:
        value = reader.readFloat();
        break;
      case 2:
        value = reader.readInt64();
        break;
      case 3:
        value = reader.readUInt64();
        break;
      case 4:
        value = reader.readInt32();
        break;
      case 5:
        value = reader.readFixed64();
        break;
      case 6:
        value = reader.readFixed32();
        break;
      case 7:
        value = reader.readBool();
        break;
      case 8:
        value = reader.readString();
        break;
      case 9:
        ExtensionField fieldInfo = (ExtensionField) entry.key;
        Object extensionField = extensions.get(fieldInfo);
        // An existing mutable group value is filled in place. A frozen one is first copied through
        // its schema and the copy put back, so the immutable instance is never modified. Returning
        // here skips the final merge and put.
        if (extensionField instanceof ProtoMessageBase) {
          ProtoSchema schema = SchemaLookup.INSTANCE.schemaFor(extensionField);
          if (!((ProtoMessageBase) extensionField).isMutable()) {
            Object mutableCopy = schema.newInstance();
            schema.mergeFrom(mutableCopy, extensionField);
            extensions.put(fieldInfo, mutableCopy);
            extensionField = mutableCopy;
          }
          reader.readGroupInto(extensionField, schema, extensionRegistry);
          return unknownFields;
        }
        // With no existing message value, a fresh group is read using the default value's class.
        Class clazz = (Class) entry.defaultValue.getClass();
        reader.setTag(3);
        value = reader.readGroup(SchemaLookup.INSTANCE.schemaForClass(clazz), extensionRegistry);
        break;
      case 10:
        ExtensionField fieldInfo2 = (ExtensionField) entry.key;
        Object extensionField2 = extensions.get(fieldInfo2);
        // Same in-place merge as the group case, here for length-delimited messages.
        if (extensionField2 instanceof ProtoMessageBase) {
          ProtoSchema schema = SchemaLookup.INSTANCE.schemaFor(extensionField2);
          if (!((ProtoMessageBase) extensionField2).isMutable()) {
            Object existingValueDuplicate = schema.newInstance();
            schema.mergeFrom(existingValueDuplicate, extensionField2);
            extensions.put(fieldInfo2, existingValueDuplicate);
            extensionField2 = existingValueDuplicate;
          }
          reader.readMessageInto(extensionField2, schema, extensionRegistry);
          return unknownFields;
        }
        value = reader.readMessage(entry.defaultValue.getClass(), extensionRegistry);
        break;
      case 11:
        value = reader.readBytes();
        break;
      case 12:
        value = reader.readUInt32();
        break;
      case 13:
        throw new IllegalStateException("Shouldn't reach here.");
      case 14:
        value = reader.readSFixed32();
        break;
      case 15:
        value = reader.readSFixed64();
        break;
      case 16:
        value = reader.readSInt32();
        break;
      case 17:
        value = reader.readSInt64();
        break;
      default:
        break;
    }

    int ordinal = entry.getType().ordinal();
    // Reached only when no existing ProtoMessageBase value was present. A non-null existing value
    // of another kind is merged with the new one through its builder; for all other types the put
    // simply replaces any earlier value.
    if (ordinal == 9 || ordinal == 10) {
      Object existingValue = extensions.get((ExtensionField) entry.key);
      if (existingValue != null) {
        byte[] emptyBytes = ProtoConstants.EMPTY_BYTES;
        value = ((ProtoMessage) existingValue).toBuilder().mergeFromMessage((ProtoMessage) value).build();
      }
    }
    extensions.put((ExtensionField) entry.key, value);
    return unknownFields;
  }

  /**
   * Reads a message of the extension's default type and puts it, replacing rather than merging any
   * earlier value for that key.
   */
  public static void parseMessageField(StreamReader input, Object extension, ExtensionLookup extensionRegistry,
                                ExtensionSet extensions) {
    ExtensionEntry extension2 = (ExtensionEntry) extension;
    Object instance = input.readMessage(extension2.defaultValue.getClass(), extensionRegistry);
    extensions.put((ExtensionField) extension2.key, instance);
  }

  /**
   * Chooses the writer method from the field type's ordinal. Group and message values are written
   * with the schema looked up from the value's own runtime class. Each value must have the boxed
   * type its case casts to, for example Long for ordinal 2, or a ClassCastException follows.
   * Ordinals outside 0 to 17 write nothing.
   */
  public static void writeField(ConfigBuilder writer, Map.Entry<?, ?> entry) {
    ExtensionField info = (ExtensionField) entry.getKey();
    ProtoFieldType fieldType = ProtoFieldType.DOUBLE;
    switch (info.type.ordinal()) {
      case 0:
        writer.writeDouble(334728578, (Double) entry.getValue());
        break;
      case 1:
        writer.writeFloat(334728578, (Float) entry.getValue());
        break;
      case 2:
        writer.writeSInt64(334728578, (Long) entry.getValue());
        break;
      case 3:
        writer.writeRawInt64(334728578, (Long) entry.getValue());
        break;
      case 4:
        writer.writeInt32(334728578, (Integer) entry.getValue());
        break;
      case 5:
        writer.writeUInt64(334728578, (Long) entry.getValue());
        break;
      case 6:
        writer.writeSFixed32(334728578, (Integer) entry.getValue());
        break;
      case 7:
        writer.writeBool(334728578, (Boolean) entry.getValue());
        break;
      case 8:
        writer.writeString(334728578, (String) entry.getValue());
        break;
      case 9:
        writer.writeGroup(334728578, entry.getValue(),
            SchemaLookup.INSTANCE.schemaForClass(entry.getValue().getClass()));
        break;
      case 10:
        writer.writeMessage(334728578, entry.getValue(),
            SchemaLookup.INSTANCE.schemaForClass(entry.getValue().getClass()));
        break;
      case 11:
        writer.writeBytes(334728578, (ProfileBytes) entry.getValue());
        break;
      case 12:
        writer.writeTag(334728578, (Integer) entry.getValue());
        break;
      case 13:
        writer.writeEnum(334728578, (Integer) entry.getValue());
        break;
      case 14:
        writer.writeSFixed32(334728578, (Integer) entry.getValue());
        break;
      case 15:
        writer.writeSFixed64(334728578, (Long) entry.getValue());
        break;
      case 16:
        writer.writeSInt32(334728578, (Integer) entry.getValue());
        break;
      case 17:
        writer.writeFixed64(334728578, (Long) entry.getValue());
    }
  }

  /**
   * Appends anchor to a fixed base string; a null anchor makes String.concat throw
   * NullPointerException.
   */
  public static String troubleshootingUrl(String anchor) {
    String urlBase = "https://github.com/google/gson/blob/main/Troubleshooting.md#";
    return urlBase.concat(anchor);
  }

  /**
   * Kind 1 makes the factory produce a ReflectiveAdapter, which is what the cast expects.
   */
  public static ReflectiveAdapter createAdapter(AdapterContext context) {
    return (ReflectiveAdapter) ReflectiveAdapter.createFor(new AdapterFactory(1), context);
  }

  public static String nullToEmpty(String string) {
    return (string == null) ? "" : string;
  }

  public static boolean isNullOrEmpty(String string) {
    return string == null || string.isEmpty();
  }

  /**
   * Uses getSimpleName, which is empty for anonymous classes.
   */
  public static ToStringHelper describeClass(Object object) {
    Class clazz = object.getClass();
    return new ToStringHelper(clazz.getSimpleName());
  }

  /**
   * Mixes the bits with a multiply, a left rotation by 15 and a second multiply, truncating each
   * long product to its low 32 bits.
   */
  public static int mixHash(int h) {
    return (int) (461845907L * Integer.rotateLeft((int) (-862048943L * h), 15));
  }

  /**
   * The key is checked first, so an entry with both parts null reports the key: "null key in
   * entry: null=null".
   */
  public static void checkEntry(Object key, Object value) {
    if (key == null) {
      throw new NullPointerException("null key in entry: null=".concat(String.valueOf(value)));
    }

    if (value == null) {
      throw new NullPointerException(CompatUtils.wrapObject(key, "null value in entry: ", "=null"));
    }
  }

  public static void checkValidState(boolean b) {
    Preconditions.checkState(b, "no calls to next() since the last call to remove()");
  }

  /**
   * Example: v = -1 with name "count" gives "count cannot be negative but was: -1"; 0 passes.
   */
  public static void checkNonNegative(int v, String name) {
    if (v < 0) {
      throw new IllegalArgumentException(name + " cannot be negative but was: " + v);
    }
  }

  /**
   * Returns obj itself so the check can wrap an expression; a null raises CheckFailure, not
   * NullPointerException.
   */
  public static Object checkNotNull(Object obj) {
    Object[] args = new Object[0];
    if (obj == null) {
      throw new CheckFailure(Preconditions.format("expected a non-null reference", args));
    }

    return obj;
  }

  /**
   * The message is only formatted when the check fails.
   */
  public static void checkArgument(boolean expression, String template, Object arg) {
    if (!expression) {
      throw new CheckFailure(Preconditions.format(template, arg));
    }
  }

  /**
   * Any supplier that is not already a MemoizedSupplier comes back wrapped in one, whether
   * serializable or not; an existing MemoizedSupplier is returned as is.
   */
  public static Supplier makeSerializable(Supplier holder) {
    if ((!(holder instanceof MemoizedSupplier))) {
      if ((holder instanceof Serializable)) {
        return new MemoizedSupplier(holder);
      }

      return new MemoizedSupplier(holder);
    }

    return holder;
  }

  /**
   * Opens a connection for name under the current request and makes it current. ROOT counts as no
   * trace: it is swapped out first, and the returned handle records that. With no trace, a new
   * SessionImpl is created under a fresh UUID and registered. A ResumableSession opens a channel,
   * and any other connection opens a child.
   */
  public static TaskHandle startTrace(int category, String name, int weight,
                                      NetworkConfig networkConfig, boolean startSubscriptions) {
    RequestContext requestContext = ThreadStateRegistry.currentRequest();
    ConnectionBase trace = requestContext.connection;
    boolean clearedThreadState = false;

    if (trace == RootMarker.ROOT) {
      ThreadStateRegistry.swap(requestContext, null);
      trace = null;
      clearedThreadState = true;
    }

    ConnectionBase connection;
    if (trace == null) {
      UUID uuid = IdGenerator.INSTANCE.next();
      String hashCode = BaseProfile.formatId(uuid);
      SessionImpl response;
      // With the flag on, a TaskException is created and registered with the session, and rootFor
      // supplies the session's root flag. Otherwise the shared NONE value is used and false is
      // passed instead.
      if (FeatureFlags.isEnabled()) {
        TaskException exception = new TaskException();
        SessionImpl.register(uuid, exception);
        response = new SessionImpl(uuid, hashCode, name, networkConfig,
            exception, startSubscriptions, ThreadStateRegistry.rootFor(exception), requestContext);
      } else {
        TaskException exception = TaskExceptions.NONE;
        SessionImpl.register(uuid, null);
        response = new SessionImpl(uuid, hashCode, name, networkConfig,
            exception, startSubscriptions, false, requestContext);
      }
      connection = response;

      // An unfinished new session with subscriptions requested calls ThreadStateRegistry.abort()
      // before the swap below.
      if (!response.finished) {
        if (startSubscriptions) {
          ThreadStateRegistry.abort();
        }
      }
    } else if (trace instanceof ResumableSession) {
      ResumableSession resumable = (ResumableSession) trace;
      connection = resumable.openChannel(name, networkConfig, startSubscriptions, requestContext);
    } else {
      trace = trace.open(name, networkConfig, requestContext);
      connection = trace;
    }

    // The swap runs on every branch once the connection exists, so a later startTrace on this
    // request reads it as the current connection and opens beneath it.
    ThreadStateRegistry.swap(requestContext, connection);

    return new TaskHandle(connection, clearedThreadState);
  }

  public static TaskHandle startTraceSimple(int category, String name, int weight) {
    return startTrace(category, name, 1, DefaultConfig.DEFAULT, true);
  }

  /**
   * Android's Trace.beginSection rejects names longer than 127 characters, so longer names are cut
   * to their first 127.
   */
  public static void beginSection(ConnectionBase connection) {
    String name = connection.name();
    int limit = ThreadStateRegistry.DEFAULT_LIMIT;
    if (name.length() > 127) {
      name = name.substring(0, 127);
    }

    Trace.beginSection(name);
  }

  /**
   * Recurses toward the root while the connection belongs to this thread and has a parent. The
   * connection where it stops opens two sections, its full name and then its own name, and each
   * connection below it opens one more on the way back, so sections nest root first. For a chain A
   * <- B <- C on this thread, beginning C opens 4 sections: A's full name, A, B and C.
   */
  public static void beginTraceRecursive(ConnectionBase connection) {
    if ((!isOtherThread(connection)) && connection.parent() != null) {
      ConnectionBase parent = connection.parent();
      beginTraceRecursive(parent);
      beginSection(connection);
    } else {
      String fullName = connection.fullName();
      Trace.beginSection(fullName);
      beginSection(connection);
    }
  }

  /**
   * Ends one section per level and two at the level where beginTraceRecursive stopped, so ending C
   * in the chain above closes exactly the 4 sections opened. Both calls must use the same chain on
   * the same thread, because Trace sections pair per thread.
   */
  public static void endTraceRecursive(ConnectionBase connection) {
    if ((!isOtherThread(connection)) && connection.parent() != null) {
      Trace.endSection();
      ConnectionBase parent = connection.parent();
      endTraceRecursive(parent);
    } else {
      Trace.endSection();
      Trace.endSection();
    }
  }

  public static boolean isOtherThread(ConnectionBase connection) {
    return connection.thread() != Thread.currentThread();
  }

  /**
   * Keeps the 6 payload bits of a UTF-8 continuation byte: 0xA9 gives 0x29.
   */
  public static int getLow6Bits(byte octet) {
    return octet & 63;
  }

  /**
   * Yields the matching char only for bytes 0 to 127; a negative byte sign-extends to a char of
   * 0xFF80 or above.
   */
  public static void writeChar(byte octet, char[] chars, int charIndex) {
    chars[charIndex] = (char) octet;
  }

  /**
   * Uses a signed comparison: continuation bytes 0x80 to 0xBF are -128 to -65, so they return
   * false, while ASCII and lead bytes such as 0xC3 (-61) return true.
   */
  public static boolean isNotContinuation(byte octet) {
    return octet > (byte) -65;
  }

  /**
   * ASCII bytes 0 to 127 are exactly the non-negative signed values.
   */
  public static boolean isAsciiByte(byte b) {
    return b >= 0;
  }

  public static String toEscapedString(ProfileBytes bytes) {
    return escapeBytes(bytes.toByteArray());
  }

  /**
   * Double quote, apostrophe and backslash are escaped with a backslash, and printable ASCII 32 to
   * 126 is copied as is.
   */
  public static String escapeBytes(byte[] input) {
    StringBuilder builder = new StringBuilder(input.length);
    for (int i = 0; i < input.length; i++) {
      byte current = input[i];
      switch (current) {
        case 34:
          builder.append("\\\"");
          break;
        case 39:
          builder.append("\\'");
          break;
        case 92:
          builder.append("\\\\");
          break;
        default:
          switch (current) {
            case 7:
              builder.append("");
              break;
            case 8:
              builder.append("");
              break;
            case 9:
              builder.append("");
              break;
            case 10:
              builder.append("");
              break;
            case 11:
              builder.append("");
              break;
            case 12:
              builder.append("");
              break;
            case 13:
              builder.append("");
              break;
            default:
              // Non-printable bytes become a backslash and three octal digits.
              if (current < 32 || current > 126) {
                builder.append('\\')
                    .append((char) ((current >>> 6 & 3) + 48))
                    .append((char) ((current >>> 3 & 7) + 48))
                    .append((char) ((current & 7) + 48));
              } else {
                builder.append((char) current);
              }
              break;
          }
      }
    }

    return builder.toString();
  }

  public static final Object getDefaultInstanceValue(Object message) {
    return ((ProtoMessageBase) message).getDefaultInstanceForType();
  }

  /**
   * Only casts; the result is the argument itself, not a copy.
   */
  public static final Map asMapCopy(Object message) {
    return (ProtoMap) message;
  }

  /**
   * obj must be a ConfigBuilder whose delegate is an ExtensionEntry.
   */
  public static final ExtensionEntry getEntryFromWrapper(Object obj) {
    return (ExtensionEntry) ((ConfigBuilder) obj).delegate;
  }

  /**
   * Freezes the extendable message's extension set; no entry is removed.
   */
  public final void clearExtension(Object extendable) {
    getExtensions(extendable).makeImmutable();
  }

  /**
   * The array arguments are ignored; all work is done by the private no-argument constructor,
   * which does nothing.
   */
  public ProtoUtil(byte[] p1, byte[] p2, byte[] p3, byte[] p4) {
    this();
  }

  public ProtoUtil(byte[] p1, byte[] p2, char[] p3) {
    this();
  }

  /**
   * The marker is ignored and no state is set.
   */
  public ProtoUtil(int marker) {
  }
}
