// Stand-in for Play services' safe-parcel writer and reader: fields tagged by id inside a sized object block.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * An object block is a marker int and its body length, then fields. Each field is its id, the
 * length of its value, then the value; a null value writes no field, so the reader keeps its
 * default. Readers are handed the id int the caller read and take the length from the parcel.
 */
public final class SafeParcelHelper {
    private static final int OBJECT_MARKER = 0x53504f42;

    private SafeParcelHelper() {}

    /** Thrown when a block or field does not match what was written. */
    public static final class ParseException extends RuntimeException {
        public ParseException(String message) {
            super(message);
        }
    }

    public static Object checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    public static Object checkNotNull(Object value, Object message) {
        return Preconditions.checkNotNull(value, message);
    }

    public static String checkNotEmpty(String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    /** Starts an object block; returns the position its length is patched into. */
    public static int beginHeader(Parcel parcel) {
        parcel.writeInt(OBJECT_MARKER);
        return beginField(parcel);
    }

    public static int writeHeaderStart(Parcel parcel) {
        return beginHeader(parcel);
    }

    public static void finishHeader(Parcel parcel, int lengthPosition) {
        endField(parcel, lengthPosition);
    }

    public static void writeHeaderEnd(Parcel parcel, int lengthPosition) {
        endField(parcel, lengthPosition);
    }

    /** Reads an object block's marker and length; returns the position where its body ends. */
    public static int readHeaderEnd(Parcel parcel) {
        int marker = parcel.readInt();
        if (marker != OBJECT_MARKER) {
            throw new ParseException("Expected object header. Got 0x" + Integer.toHexString(marker));
        }
        int length = parcel.readInt();
        int end = parcel.dataPosition() + length;
        if (length < 0 || end > parcel.dataSize()) {
            throw new ParseException("Size read is invalid start=" + parcel.dataPosition() + " end=" + end);
        }
        return end;
    }

    public static void validateEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new ParseException("Overread allowed size end=" + end);
        }
    }

    /**
     * Returns the header unchanged, because this stub writes the field id as its own int. Play
     * services' SafeParcelReader.getFieldId instead masks the header to its low 16 bits, since its
     * header int also holds the field size.
     */
    public static int getFieldId(int header) {
        return header;
    }

    private static int beginField(Parcel parcel) {
        int lengthPosition = parcel.dataPosition();
        parcel.writeInt(0);
        return lengthPosition;
    }

    /**
     * Always writes the id and then a separate length int. Play services' SafeParcelWriter packs
     * the size into the upper half of the id's header int, and writes a separate length int only
     * for large or back-patched values. Parcels written by this stub therefore do not share Play
     * services' byte layout.
     */
    private static int beginField(Parcel parcel, int id) {
        parcel.writeInt(id);
        return beginField(parcel);
    }

    private static void endField(Parcel parcel, int lengthPosition) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(lengthPosition);
        parcel.writeInt(end - lengthPosition - 4);
        parcel.setDataPosition(end);
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        int at = beginField(parcel, id);
        parcel.writeInt(value);
        endField(parcel, at);
    }

    public static void writeBoolean(Parcel parcel, int id, boolean value) {
        writeInt(parcel, id, value ? 1 : 0);
    }

    public static void writeLong(Parcel parcel, int id, long value) {
        int at = beginField(parcel, id);
        parcel.writeLong(value);
        endField(parcel, at);
    }

    public static void writeLongObject(Parcel parcel, int id, Long value) {
        if (value != null) {
            writeLong(parcel, id, value);
        }
    }

    public static void writeString(Parcel parcel, int id, String value) {
        if (value != null) {
            int at = beginField(parcel, id);
            parcel.writeString(value);
            endField(parcel, at);
        }
    }

    public static void writeList(Parcel parcel, int id, List value) {
        if (value != null) {
            int at = beginField(parcel, id);
            parcel.writeList(value);
            endField(parcel, at);
        }
    }

    public static void writeTypedList(Parcel parcel, int id, List<? extends Parcelable> value) {
        if (value != null) {
            int at = beginField(parcel, id);
            parcel.writeTypedList(value);
            endField(parcel, at);
        }
    }

    /** Reads the length of the field whose id int was just read; returns where its value ends. */
    private static int fieldEnd(Parcel parcel) {
        // Always takes the length from the next int. Play services' reader first takes it from the
        // header's upper 16 bits, and reads a following int only when those bits are all ones.
        int length = parcel.readInt();
        return parcel.dataPosition() + length;
    }

    public static void skipUnknownField(Parcel parcel, int header) {
        parcel.setDataPosition(fieldEnd(parcel));
    }

    public static int readInt(Parcel parcel, int header) {
        int end = fieldEnd(parcel);
        int value = parcel.readInt();
        parcel.setDataPosition(end);
        return value;
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        return readInt(parcel, header) != 0;
    }

    public static long readLong(Parcel parcel, int header) {
        int end = fieldEnd(parcel);
        long value = parcel.readLong();
        parcel.setDataPosition(end);
        return value;
    }

    public static String readString(Parcel parcel, int header) {
        int end = fieldEnd(parcel);
        String value = parcel.readString();
        parcel.setDataPosition(end);
        return value;
    }

    public static ArrayList readList(Parcel parcel, int header, ClassLoader loader) {
        int end = fieldEnd(parcel);
        ArrayList value = new ArrayList();
        parcel.readList(value, loader);
        parcel.setDataPosition(end);
        return value;
    }

    public static ArrayList createTypedList(Parcel parcel, int header, Parcelable.Creator creator) {
        int end = fieldEnd(parcel);
        ArrayList value = parcel.createTypedArrayList(creator);
        parcel.setDataPosition(end);
        return value;
    }

    public static Object readParcelable(Parcel parcel, int header, Parcelable.Creator creator) {
        int end = fieldEnd(parcel);
        Object value = creator.createFromParcel(parcel);
        parcel.setDataPosition(end);
        return value;
    }

    public static Object[] createTypedArray(Parcel parcel, int header, Parcelable.Creator creator) {
        int end = fieldEnd(parcel);
        Object[] value = parcel.createTypedArray(creator);
        parcel.setDataPosition(end);
        return value;
    }

    public static byte[] createByteArray(Parcel parcel, int header) {
        int end = fieldEnd(parcel);
        byte[] value = parcel.createByteArray();
        parcel.setDataPosition(end);
        return value;
    }

    public static int[] createIntArray(Parcel parcel, int header) {
        int end = fieldEnd(parcel);
        int[] value = parcel.createIntArray();
        parcel.setDataPosition(end);
        return value;
    }

    public static String[] createStringArray(Parcel parcel, int header) {
        int end = fieldEnd(parcel);
        String[] value = parcel.createStringArray();
        parcel.setDataPosition(end);
        return value;
    }

    public static byte[][] createByteArrayArray(Parcel parcel, int header) {
        int end = fieldEnd(parcel);
        byte[][] value = new byte[parcel.readInt()][];
        for (int i = 0; i < value.length; i++) {
            value[i] = parcel.createByteArray();
        }
        parcel.setDataPosition(end);
        return value;
    }

    /** Reads a safe parcelable back from the bytes of a marshalled parcel. */
    public static SafeParcelable createFromBytes(byte[] bytes, Parcelable.Creator creator) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            return (SafeParcelable) creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }
}
