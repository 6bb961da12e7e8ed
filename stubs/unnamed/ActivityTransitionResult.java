// Stand-in for Play services' ActivityTransitionResult: the transition events delivered in one intent, oldest first.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class ActivityTransitionResult extends SafeParcelableBase {
    public static final Parcelable.Creator<ActivityTransitionResult> CREATOR = new Parcelable.Creator<ActivityTransitionResult>() {
        @Override
        public ActivityTransitionResult createFromParcel(Parcel parcel) {
            int end = SafeParcelHelper.readHeaderEnd(parcel);
            List events = new ArrayList();
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                if (SafeParcelHelper.getFieldId(header) == 1) {
                    events = SafeParcelHelper.createTypedList(parcel, header, TransitionEvent.CREATOR);
                } else {
                    SafeParcelHelper.skipUnknownField(parcel, header);
                }
            }
            SafeParcelHelper.validateEnd(parcel, end);
            return new ActivityTransitionResult(events);
        }

        @Override
        public ActivityTransitionResult[] newArray(int size) {
            return new ActivityTransitionResult[size];
        }
    };

    public final List transitionEvents;

    /**
     * This stub keeps the list as it is given, unlike Play services, which rejects a null list or
     * events out of time order.
     */
    public ActivityTransitionResult(List transitionEvents) {
        this.transitionEvents = transitionEvents;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int at = SafeParcelHelper.beginHeader(parcel);
        SafeParcelHelper.writeTypedList(parcel, 1, transitionEvents);
        SafeParcelHelper.finishHeader(parcel, at);
    }
}
