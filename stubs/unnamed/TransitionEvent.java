// Stand-in for Play services' ActivityTransitionEvent: entering or leaving one activity type.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class TransitionEvent extends SafeParcelableBase {
    public static final Parcelable.Creator<TransitionEvent> CREATOR = new Parcelable.Creator<TransitionEvent>() {
        @Override
        public TransitionEvent createFromParcel(Parcel parcel) {
            int end = SafeParcelHelper.readHeaderEnd(parcel);
            int activityType = 4;
            int transitionType = 0;
            long elapsedRealtimeNanos = 0;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch (SafeParcelHelper.getFieldId(header)) {
                    case 1: activityType = SafeParcelHelper.readInt(parcel, header); break;
                    case 2: transitionType = SafeParcelHelper.readInt(parcel, header); break;
                    case 3: elapsedRealtimeNanos = SafeParcelHelper.readLong(parcel, header); break;
                    default: SafeParcelHelper.skipUnknownField(parcel, header); break;
                }
            }
            SafeParcelHelper.validateEnd(parcel, end);
            return new TransitionEvent(activityType, transitionType, elapsedRealtimeNanos);
        }

        @Override
        public TransitionEvent[] newArray(int size) {
            return new TransitionEvent[size];
        }
    };

    public final int activityType;
    /** 0 enters the activity, 1 leaves it. */
    public final int transitionType;
    public final long elapsedRealtimeNanos;

    /**
     * This stub takes any transition type, unlike Play services, whose constructor throws
     * IllegalArgumentException for a type other than 0 or 1.
     */
    public TransitionEvent(int activityType, int transitionType, long elapsedRealtimeNanos) {
        this.activityType = activityType;
        this.transitionType = transitionType;
        this.elapsedRealtimeNanos = elapsedRealtimeNanos;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int at = SafeParcelHelper.beginHeader(parcel);
        SafeParcelHelper.writeInt(parcel, 1, activityType);
        SafeParcelHelper.writeInt(parcel, 2, transitionType);
        SafeParcelHelper.writeLong(parcel, 3, elapsedRealtimeNanos);
        SafeParcelHelper.finishHeader(parcel, at);
    }
}
