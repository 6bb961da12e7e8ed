// Stand-in for Clearcut's PlayLoggerContext safe parcel (who logs); no field of it is read here.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class LoggerContext extends SafeParcelableBase {
    public static final Parcelable.Creator CREATOR = new IndexedCreator(1);

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        SafeParcelHelper.finishHeader(parcel, SafeParcelHelper.beginHeader(parcel));
    }
}
