// Stand-in for Play services' ReflectedParcelable marker: a Parcelable found by its CREATOR field.
package com.google.android.gms.common.internal;

import android.os.Parcelable;

public interface ReflectedParcelable extends Parcelable {
}
