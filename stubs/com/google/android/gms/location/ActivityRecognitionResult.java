// Stand-in for Play services' ActivityRecognitionResult: the activities detected at one time, as delivered in an intent.
package com.google.android.gms.location;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import unnamed.DetectedActivity;
import unnamed.SafeParcelHelper;
import unnamed.SafeParcelableBase;

/** The most probable activity comes first. */
public final class ActivityRecognitionResult extends SafeParcelableBase {
    /** Extra of the intent that carries a list of results, oldest first. */
    public static final String EXTRA_RESULT_LIST = "com.google.android.location.internal.EXTRA_ACTIVITY_RESULT_LIST";

    public static final Parcelable.Creator<ActivityRecognitionResult> CREATOR = new Parcelable.Creator<ActivityRecognitionResult>() {
        @Override
        public ActivityRecognitionResult createFromParcel(Parcel parcel) {
            int end = SafeParcelHelper.readHeaderEnd(parcel);
            List activities = new ArrayList();
            long time = 0;
            long elapsedRealtimeMillis = 0;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch (SafeParcelHelper.getFieldId(header)) {
                    case 1: activities = SafeParcelHelper.createTypedList(parcel, header, DetectedActivity.CREATOR); break;
                    case 2: time = SafeParcelHelper.readLong(parcel, header); break;
                    case 3: elapsedRealtimeMillis = SafeParcelHelper.readLong(parcel, header); break;
                    default: SafeParcelHelper.skipUnknownField(parcel, header); break;
                }
            }
            SafeParcelHelper.validateEnd(parcel, end);
            return new ActivityRecognitionResult(activities, time, elapsedRealtimeMillis);
        }

        @Override
        public ActivityRecognitionResult[] newArray(int size) {
            return new ActivityRecognitionResult[size];
        }
    };

    /**
     * These fields are public in this stub; the Play services class keeps them private behind
     * getProbableActivities, getTime and getElapsedRealtimeMillis.
     */
    public final List probableActivities;
    public final long time;
    public final long elapsedRealtimeMillis;

    /**
     * This stub checks nothing, unlike Play services, whose constructor rejects a null or empty
     * activity list.
     */
    public ActivityRecognitionResult(List probableActivities, long time, long elapsedRealtimeMillis) {
        this.probableActivities = probableActivities;
        this.time = time;
        this.elapsedRealtimeMillis = elapsedRealtimeMillis;
    }

    /** The results an intent carries in its result list, or null when it carries none. */
    public static List extractResultList(Intent intent) {
        if (intent == null || !intent.hasExtra(EXTRA_RESULT_LIST)) {
            return null;
        }
        return intent.getParcelableArrayListExtra(EXTRA_RESULT_LIST);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int at = SafeParcelHelper.beginHeader(parcel);
        SafeParcelHelper.writeTypedList(parcel, 1, probableActivities);
        SafeParcelHelper.writeLong(parcel, 2, time);
        SafeParcelHelper.writeLong(parcel, 3, elapsedRealtimeMillis);
        SafeParcelHelper.finishHeader(parcel, at);
    }
}
