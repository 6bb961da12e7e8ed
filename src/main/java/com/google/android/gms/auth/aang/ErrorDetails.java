/*
 * Parcelable pair of booleans written as SafeParcel fields 1 and 2; CREATOR, built with
 * ParcelCreator(5), rebuilds instances from a parcel.
 */
package com.google.android.gms.auth.aang;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ReflectedParcelable;

import unnamed.ParcelCreator;
import unnamed.SafeParcelHelper;
import unnamed.SafeParcelableBase;

public final class ErrorDetails extends SafeParcelableBase implements ReflectedParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(5);
    public final boolean a;
    public final boolean b;

    public ErrorDetails(boolean isRetryable, boolean requiresPermission) {
        this.a = isRetryable;
        this.b = requiresPermission;
    }

    /**
     * The flags argument n is replaced by the value from beginHeader and handed back to
     * finishHeader, so any further field write has to go between those two calls.
     */
    public final void writeToParcel(Parcel parcel, int n) {
        boolean first = this.a;
        n = SafeParcelHelper.beginHeader(parcel);
        SafeParcelHelper.writeBoolean(parcel, 1, first);
        SafeParcelHelper.writeBoolean(parcel, 2, this.b);
        SafeParcelHelper.finishHeader(parcel, n);
    }
}
