// Stand-in for Play services' DetectedActivity: one activity type with the confidence it was detected with.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Confidence is read from a public field here, whereas Play services' class exposes it through
 * getConfidence().
 */
public final class DetectedActivity extends SafeParcelableBase {
    public static final Parcelable.Creator<DetectedActivity> CREATOR = new Parcelable.Creator<DetectedActivity>() {
        @Override
        public DetectedActivity createFromParcel(Parcel parcel) {
            int end = SafeParcelHelper.readHeaderEnd(parcel);
            int type = 4;
            int confidence = 0;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch (SafeParcelHelper.getFieldId(header)) {
                    case 1: type = SafeParcelHelper.readInt(parcel, header); break;
                    case 2: confidence = SafeParcelHelper.readInt(parcel, header); break;
                    default: SafeParcelHelper.skipUnknownField(parcel, header); break;
                }
            }
            SafeParcelHelper.validateEnd(parcel, end);
            return new DetectedActivity(type, confidence);
        }

        @Override
        public DetectedActivity[] newArray(int size) {
            return new DetectedActivity[size];
        }
    };

    private final int type;
    public final int confidence;

    public DetectedActivity(int type, int confidence) {
        this.type = type;
        this.confidence = confidence;
    }

    public final int getType() {
        return type;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int at = SafeParcelHelper.beginHeader(parcel);
        SafeParcelHelper.writeInt(parcel, 1, type);
        SafeParcelHelper.writeInt(parcel, 2, confidence);
        SafeParcelHelper.finishHeader(parcel, at);
    }
}
