// Stand-in for the protobuf-lite runtime: the app's message base and their binary form.
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the app's message classes.
 *
 * <p>Field rule. The message classes' schema strings are blank and stay blank, so the field numbers
 * come from each class itself: its data fields are the instance fields it declares (after those of
 * a message superclass), in declaration order, leaving out static and transient fields (the
 * runtime's own) and byte fields (the memoized is-initialized flag); they are numbered 1, 2, 3, and
 * so on. Declaration order is the order of {@link Class#getDeclaredFields()}, which is the class
 * file's order on HotSpot and ART; this runtime relies on it.
 *
 * <p>Binary form. Each field that does not hold its default (0, false, "", null, an empty list or
 * map) is written as a protobuf tag and value: int, long, boolean and enum fields as varints, float
 * as fixed32, double as fixed64, String, bytes and message fields length-delimited. Each element of
 * a list, each entry of a map and the value of an Object (oneof) field is written as one
 * length-delimited record: a kind byte, then the value; a message in a record is of the k-th class
 * that the message info's objects name (kind {@code MESSAGE + k}). Unknown fields are skipped.
 */
public abstract class LiteMessage implements LiteMessageOrBuilder, MessageLite {
  static final int VARINT = 0;
  static final int FIXED64 = 1;
  static final int LENGTH = 2;
  static final int FIXED32 = 5;

  // Record kinds.
  static final int STRING = 0;
  static final int INT = 1;
  static final int LONG = 2;
  static final int BOOL = 3;
  static final int FLOAT = 4;
  static final int DOUBLE = 5;
  static final int BYTES = 6;
  static final int MESSAGE = 16;

  private static final int MAX_DEPTH = 100;
  private static final Map<Class<?>, LiteMessage> defaults = new ConcurrentHashMap<>();
  private static final Map<Class<?>, Field[]> fieldCache = new ConcurrentHashMap<>();
  private static final Map<Class<?>, List<Class<?>>> classCache = new ConcurrentHashMap<>();

  private transient boolean mutable = true;
  public transient int memoizedHashCode;

  /**
   * The generated operations, by number: 1 memoized is-initialized, 2 set it, 3 message info, 4
   * new instance, 5 new builder, 6 default instance, 7 parser.
   */
  protected Object dynamicMethod(int method, Object arg) {
    switch (method) {
      // This stub always reports the message as initialized, so isInitialized is always true and
      // checkInitialized never throws; generated protobuf-lite messages instead return a memoized
      // check of their required fields.
      case 1:
        return (byte) 1;
      // The flag is not stored in this stub, whereas generated protobuf-lite messages memoize it
      // here.
      case 2:
        return null;
      case 3:
        return new MessageInfo(defaultOf(getClass()), "", new Object[0]);
      case 4:
        try {
          Constructor<? extends LiteMessage> constructor = getClass().getDeclaredConstructor();
          constructor.setAccessible(true);
          return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
          throw new IllegalStateException(e);
        }
      case 5:
        return new MessageBuilder();
      case 6:
        return defaultOf(getClass());
      case 7:
        return new DefaultInstanceParser(defaultOf(getClass()));
      default:
        throw new UnsupportedOperationException();
    }
  }

  public final Object invokeMethod(int method) {
    return dynamicMethod(method, null);
  }

  // ---- default instances ----

  public static void registerDefaultInstance(Class<?> type, LiteMessage defaultInstance) {
    defaultInstance.mutable = false;
    defaults.put(type, defaultInstance);
  }

  public static void registerDefault(Class<?> type, LiteMessage defaultInstance) {
    registerDefaultInstance(type, defaultInstance);
  }

  @SuppressWarnings("unchecked")
  static <T extends LiteMessage> T defaultOf(Class<T> type) {
    LiteMessage instance = defaults.get(type);
    if (instance == null) {
      try {
        Class.forName(type.getName(), true, type.getClassLoader());
      } catch (ClassNotFoundException e) {
        throw new IllegalStateException(e);
      }
      instance = defaults.get(type);
      if (instance == null) {
        throw new IllegalStateException("no default instance for " + type.getName());
      }
    }
    return (T) instance;
  }

  public LiteMessage getDefaultInstanceForType() {
    return (LiteMessage) dynamicMethod(6, null);
  }

  public static MessageInfo newMessageInfo(
      LiteMessage defaultInstance, String info, Object[] objects) {
    return new MessageInfo(defaultInstance, info, objects);
  }

  // ---- mutability, builders ----

  public final boolean isMutable() {
    return mutable;
  }

  @SuppressWarnings("unchecked")
  public final <T extends LiteMessage> T newMutableInstance() {
    return (T) dynamicMethod(4, null);
  }

  /** Freezes this message and its lists, maps and messages. */
  public final void makeImmutable() {
    if (!mutable) {
      return;
    }
    mutable = false;
    for (Field field : dataFields(getClass())) {
      Object value = get(field, this);
      if (value instanceof ProtoArrayList) {
        ((ProtoArrayList) value).makeImmutable();
      } else if (value instanceof LiteMapField) {
        ((LiteMapField) value).makeImmutable();
      } else if (value instanceof LiteMessage) {
        ((LiteMessage) value).makeImmutable();
      }
    }
  }

  @SuppressWarnings("unchecked")
  public final <B extends MessageBuilder> B createBuilder() {
    MessageBuilder builder = (MessageBuilder) dynamicMethod(5, null);
    builder.init(getDefaultInstanceForType());
    return (B) builder;
  }

  /** Copies every field of {@code other} that does not hold its default into this message. */
  final void mergeFromMessage(LiteMessage other) {
    for (Field field : dataFields(getClass())) {
      Object theirs = get(field, other);
      if (isDefault(theirs)) {
        continue;
      }
      Object mine = get(field, this);
      if (theirs instanceof ProtoArrayList) {
        ProtoArrayList list = new ProtoArrayList();
        if (mine != null) {
          list.addAll((ProtoArrayList) mine);
        }
        list.addAll((ProtoArrayList) theirs);
        set(field, this, list);
      } else if (theirs instanceof LiteMapField) {
        LiteMapField map = mine == null ? new LiteMapField() : ((LiteMapField) mine).copy();
        map.putAll((LiteMapField) theirs);
        set(field, this, map);
      } else if (theirs instanceof LiteMessage && mine instanceof LiteMessage && !isDefault(mine)) {
        LiteMessage merged = ((LiteMessage) mine).newMutableInstance();
        merged.mergeFromMessage((LiteMessage) mine);
        merged.mergeFromMessage((LiteMessage) theirs);
        set(field, this, merged);
      } else {
        set(field, this, theirs);
      }
    }
  }

  /** A mutable copy of a frozen repeated field, with room to grow. */
  static ProtoArrayList mutableCopy(ProtoList list) {
    int size = list.size();
    return (ProtoArrayList) list.mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
  }

  /** The list itself when it can be changed, else a mutable copy of it. */
  static ProtoArrayList modifiable(ProtoList list) {
    return list.isModifiable() ? (ProtoArrayList) list : mutableCopy(list);
  }

  public static ProtoArrayList mutablePackedCopy(ProtoList list) {
    return mutableCopy(list);
  }

  public static ProtoArrayList mutableMessageCopy(ProtoList list) {
    return mutableCopy(list);
  }

  public static ProtoArrayList mutableScalarCopy(ProtoList list) {
    return mutableCopy(list);
  }

  // ---- equality ----

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    } else if (other == null || other.getClass() != getClass()) {
      return false;
    }
    for (Field field : dataFields(getClass())) {
      if (!java.util.Objects.equals(get(field, this), get(field, other))) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final int hashCode() {
    if (mutable) {
      return computeHashCode();
    }
    if (memoizedHashCode == 0) {
      memoizedHashCode = computeHashCode();
    }
    return memoizedHashCode;
  }

  public final int computeHashCode() {
    int hash = getClass().hashCode();
    for (Field field : dataFields(getClass())) {
      hash = 31 * hash + java.util.Objects.hashCode(get(field, this));
    }
    return hash;
  }

  // ---- initialization ----

  public final boolean isInitialized() {
    return ((Byte) dynamicMethod(1, null)) != 0;
  }

  /** Throws when {@code message} is not initialized; returns it otherwise. */
  public static <T extends LiteMessage> T checkInitialized(T message) {
    if (message != null && !message.isInitialized()) {
      throw new UninitializedProtoException(message);
    }
    return message;
  }

  // ---- binary form ----

  public final byte[] toByteArray() {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    writeMessage(out, this);
    return out.toByteArray();
  }

  public final void writeTo(OutputStream output) throws IOException {
    output.write(toByteArray());
  }

  /** Parses {@code bytes} into a new frozen message of {@code defaultInstance}'s type. */
  public static <T extends LiteMessage> T parsePartialFrom(
      T defaultInstance, byte[] bytes, int offset, int length, ExtensionLookup extensions)
      throws InvalidProtoException {
    // The extension lookup is ignored in this stub, whereas protobuf-lite uses it to parse
    // extension fields.
    T message = defaultInstance.newMutableInstance();
    try {
      message.mergeFrom(new ProtoInput(bytes, offset, length), 0);
    } catch (InvalidProtoException e) {
      throw e;
    } catch (IOException e) {
      throw new InvalidProtoException(e);
    }
    message.makeImmutable();
    return message;
  }

  public static <T extends LiteMessage> T parseFrom(
      T defaultInstance, byte[] bytes, int offset, int length, ExtensionLookup extensions)
      throws InvalidProtoException {
    // Unlike protobuf-lite's parseFrom, this stub does not check required fields after the partial
    // parse; since isInitialized is always true here, such a check could not fail anyway.
    return parsePartialFrom(defaultInstance, bytes, offset, length, extensions);
  }

  static void writeMessage(ByteArrayOutputStream out, LiteMessage message) {
    Field[] fields = dataFields(message.getClass());
    for (int i = 0; i < fields.length; i++) {
      Object value = get(fields[i], message);
      Class<?> type = fields[i].getType();
      if (type == Object.class ? value == null : isDefault(value)) {
        continue;
      }
      int number = i + 1;
      if (value instanceof ProtoArrayList) {
        for (Object element : (ProtoArrayList) value) {
          ByteArrayOutputStream record = new ByteArrayOutputStream();
          writeRecord(record, message, element);
          writeLength(out, number, record.toByteArray());
        }
      } else if (value instanceof LiteMapField) {
        for (Map.Entry<?, ?> entry : ((LiteMapField) value).entrySet()) {
          ByteArrayOutputStream record = new ByteArrayOutputStream();
          writeRecord(record, message, entry.getKey());
          writeRecord(record, message, entry.getValue());
          writeLength(out, number, record.toByteArray());
        }
      } else if (type == Object.class) {
        ByteArrayOutputStream record = new ByteArrayOutputStream();
        writeRecord(record, message, value);
        writeLength(out, number, record.toByteArray());
      } else if (value instanceof Enum) {
        // This stub writes the constant's ordinal where protobuf writes its declared enum number;
        // scalar reads the value back as an index into getEnumConstants, so this form round-trips
        // only within this runtime.
        writeVarint(out, number << 3 | VARINT);
        writeVarint(out, ((Enum<?>) value).ordinal());
      } else if (value instanceof Float) {
        writeVarint(out, number << 3 | FIXED32);
        writeFixed(out, Float.floatToRawIntBits((Float) value), 4);
      } else if (value instanceof Double) {
        writeVarint(out, number << 3 | FIXED64);
        writeFixed(out, Double.doubleToRawLongBits((Double) value), 8);
      } else if (value instanceof Number || value instanceof Boolean) {
        writeVarint(out, number << 3 | VARINT);
        writeVarint(out, scalarBits(value));
      } else {
        writeLength(out, number, lengthValue(value));
      }
    }
  }

  private static long scalarBits(Object value) {
    return value instanceof Boolean ? ((Boolean) value ? 1 : 0) : ((Number) value).longValue();
  }

  private static byte[] lengthValue(Object value) {
    if (value instanceof String) {
      return ((String) value).getBytes(StandardCharsets.UTF_8);
    } else if (value instanceof ProfileBytes) {
      return ((ProfileBytes) value).toByteArray();
    } else if (value instanceof byte[]) {
      return (byte[]) value;
    } else if (value instanceof LiteMessage) {
      return ((LiteMessage) value).toByteArray();
    }
    throw new IllegalStateException("no binary form for " + value.getClass().getName());
  }

  private static void writeRecord(ByteArrayOutputStream out, LiteMessage owner, Object value) {
    if (value instanceof String) {
      out.write(STRING);
      writeBytes(out, lengthValue(value));
    } else if (value instanceof Integer || value instanceof Long || value instanceof Boolean) {
      out.write(value instanceof Integer ? INT : value instanceof Long ? LONG : BOOL);
      writeVarint(out, scalarBits(value));
    } else if (value instanceof Float) {
      out.write(FLOAT);
      writeFixed(out, Float.floatToRawIntBits((Float) value), 4);
    } else if (value instanceof Double) {
      out.write(DOUBLE);
      writeFixed(out, Double.doubleToRawLongBits((Double) value), 8);
    } else if (value instanceof ProfileBytes || value instanceof byte[]) {
      out.write(BYTES);
      writeBytes(out, lengthValue(value));
    } else if (value instanceof LiteMessage) {
      int index = messageClasses(owner.getClass()).indexOf(value.getClass());
      if (index < 0) {
        throw new IllegalStateException(
            owner.getClass().getName() + "'s message info names no " + value.getClass().getName());
      }
      out.write(MESSAGE + index);
      writeBytes(out, lengthValue(value));
    } else {
      throw new IllegalStateException("no binary form for " + value);
    }
  }

  /** Reads fields from {@code input} into this mutable message until the input or group ends. */
  final void mergeFrom(ProtoInput input, int depth) throws IOException {
    if (depth > MAX_DEPTH) {
      throw input.invalid("Protocol message had too many levels of nesting.");
    }
    Field[] fields = dataFields(getClass());
    while (!input.isAtEnd()) {
      int tag = input.readTag();
      int number = tag >>> 3;
      int wireType = tag & 7;
      if (number == 0) {
        throw input.invalid("Protocol message contained an invalid tag (zero).");
      }
      if (number > fields.length || wireType != wireTypeOf(fields[number - 1])) {
        // Protobuf-lite keeps such fields in the message's unknown-field set and writes them out
        // again; this stub drops them, so parsing and then serializing loses them.
        input.skipField(wireType);
        continue;
      }
      Field field = fields[number - 1];
      Class<?> type = field.getType();
      if (wireType != LENGTH) {
        long bits =
            wireType == VARINT ? input.readVarint() : input.readFixed(wireType == FIXED64 ? 8 : 4);
        set(field, this, scalar(type, bits, input));
        continue;
      }
      ProtoInput value = input.readLengthDelimited();
      if (ProtoList.class.isAssignableFrom(type)) {
        ProtoArrayList list = (ProtoArrayList) get(field, this);
        if (list == null || !list.isModifiable()) {
          list =
              list == null ? new ProtoArrayList() : list.mutableCopyWithCapacity(list.size() + 1);
          set(field, this, list);
        }
        list.add(readRecord(value, depth));
      } else if (Map.class.isAssignableFrom(type)) {
        LiteMapField map = (LiteMapField) get(field, this);
        if (map == null || !map.isMutable) {
          map = map == null ? new LiteMapField() : map.copy();
          set(field, this, map);
        }
        map.put(readRecord(value, depth), readRecord(value, depth));
      } else if (type == Object.class) {
        set(field, this, readRecord(value, depth));
      } else if (type == String.class) {
        set(field, this, value.readString(value.remaining()));
      } else if (type == ProfileBytes.class) {
        set(field, this, ProfileBytes.copyFrom(value.readRaw(value.remaining())));
      } else if (type == byte[].class) {
        set(field, this, value.readRaw(value.remaining()));
      } else {
        LiteMessage current = (LiteMessage) get(field, this);
        LiteMessage message = defaultOf(type.asSubclass(LiteMessage.class)).newMutableInstance();
        if (current != null) {
          message.mergeFromMessage(current);
        }
        message.mergeFrom(value, depth + 1);
        set(field, this, message);
      }
      if (!value.isAtEnd()) {
        throw input.invalid("Protocol message field had trailing bytes.");
      }
    }
  }

  private Object readRecord(ProtoInput input, int depth) throws IOException {
    int kind = input.readByte();
    switch (kind) {
      case STRING:
        return input.readString((int) input.readVarint());
      case INT:
        return (int) input.readVarint();
      case LONG:
        return input.readVarint();
      case BOOL:
        return input.readVarint() != 0;
      case FLOAT:
        return Float.intBitsToFloat((int) input.readFixed(4));
      case DOUBLE:
        return Double.longBitsToDouble(input.readFixed(8));
      case BYTES:
        return ProfileBytes.copyFrom(input.readRaw((int) input.readVarint()));
      default:
        List<Class<?>> classes = messageClasses(getClass());
        if (kind < MESSAGE || kind - MESSAGE >= classes.size()) {
          throw input.invalid("Protocol message contained an invalid record kind.");
        }
        Class<?> type = classes.get(kind - MESSAGE);
        LiteMessage message = defaultOf(type.asSubclass(LiteMessage.class)).newMutableInstance();
        ProtoInput body = input.readLengthDelimited();
        message.mergeFrom(body, depth + 1);
        message.makeImmutable();
        return message;
    }
  }

  private static Object scalar(Class<?> type, long bits, ProtoInput input)
      throws InvalidProtoException {
    if (type == int.class) {
      return (int) bits;
    } else if (type == long.class) {
      return bits;
    } else if (type == boolean.class) {
      return bits != 0;
    } else if (type == float.class) {
      return Float.intBitsToFloat((int) bits);
    } else if (type == double.class) {
      return Double.longBitsToDouble(bits);
    }
    Object[] constants = type.getEnumConstants();
    // Protobuf-lite does not fail on an unrecognized enum number but keeps it as an unknown or
    // unrecognized value; this stub throws InvalidProtoException instead.
    if (bits < 0 || bits >= constants.length) {
      throw input.invalid("Protocol message contained an unknown enum value.");
    }
    return constants[(int) bits];
  }

  private static int wireTypeOf(Field field) {
    Class<?> type = field.getType();
    if (type == float.class) {
      return FIXED32;
    } else if (type == double.class) {
      return FIXED64;
    } else if (type.isPrimitive() || type.isEnum()) {
      return VARINT;
    }
    return LENGTH;
  }

  // ---- field access ----

  static Field[] dataFields(Class<?> type) {
    Field[] cached = fieldCache.get(type);
    if (cached != null) {
      return cached;
    }
    List<Field> fields = new ArrayList<>();
    if (type.getSuperclass() != null && LiteMessage.class.isAssignableFrom(type.getSuperclass())) {
      fields.addAll(List.of(dataFields(type.getSuperclass())));
    }
    for (Field field : type.getDeclaredFields()) {
      int modifiers = field.getModifiers();
      if (!Modifier.isStatic(modifiers)
          && !Modifier.isTransient(modifiers)
          && field.getType() != byte.class) {
        field.setAccessible(true);
        fields.add(field);
      }
    }
    cached = fields.toArray(new Field[0]);
    fieldCache.put(type, cached);
    return cached;
  }

  /** The message classes that {@code type}'s message info names, in order. */
  private static List<Class<?>> messageClasses(Class<?> type) {
    List<Class<?>> cached = classCache.get(type);
    if (cached == null) {
      cached = new ArrayList<>();
      LiteMessage defaultInstance = defaultOf(type.asSubclass(LiteMessage.class));
      MessageInfo info = (MessageInfo) defaultInstance.dynamicMethod(3, null);
      for (Object object : info.objects) {
        if (object instanceof Class && LiteMessage.class.isAssignableFrom((Class<?>) object)) {
          cached.add((Class<?>) object);
        }
      }
      classCache.put(type, cached);
    }
    return cached;
  }

  private static boolean isDefault(Object value) {
    if (value == null) {
      return true;
    } else if (value instanceof Float) {
      return Float.floatToRawIntBits((Float) value) == 0;
    } else if (value instanceof Double) {
      return Double.doubleToRawLongBits((Double) value) == 0;
    } else if (value instanceof Number) {
      return ((Number) value).longValue() == 0;
    } else if (value instanceof Boolean) {
      return !(Boolean) value;
    } else if (value instanceof String) {
      return ((String) value).isEmpty();
    } else if (value instanceof ProfileBytes) {
      return ((ProfileBytes) value).size() == 0;
    } else if (value instanceof java.util.Collection) {
      return ((java.util.Collection<?>) value).isEmpty();
    } else if (value instanceof Map) {
      return ((Map<?, ?>) value).isEmpty();
    }
    return false;
  }

  private static Object get(Field field, Object message) {
    try {
      return field.get(message);
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
  }

  private static void set(Field field, Object message, Object value) {
    try {
      field.set(message, value);
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
  }

  // ---- wire primitives ----

  static void writeVarint(ByteArrayOutputStream out, long value) {
    while ((value & ~0x7FL) != 0) {
      out.write((int) (value & 0x7F) | 0x80);
      value >>>= 7;
    }
    out.write((int) value);
  }

  private static void writeFixed(ByteArrayOutputStream out, long value, int size) {
    for (int i = 0; i < size; i++) {
      out.write((int) (value >>> (8 * i)));
    }
  }

  private static void writeBytes(ByteArrayOutputStream out, byte[] bytes) {
    writeVarint(out, bytes.length);
    out.write(bytes, 0, bytes.length);
  }

  private static void writeLength(ByteArrayOutputStream out, int number, byte[] bytes) {
    writeVarint(out, number << 3 | LENGTH);
    writeBytes(out, bytes);
  }
}
