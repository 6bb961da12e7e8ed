// Stand-in for Clearcut's consent-verifier result safe parcel; no field of it is read here.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class VerifierResult extends SafeParcelableBase {
    public static final Parcelable.Creator CREATOR = new IndexedCreator(3);

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        SafeParcelHelper.finishHeader(parcel, SafeParcelHelper.beginHeader(parcel));
    }
}
