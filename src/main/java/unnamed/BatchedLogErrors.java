/*
 * Holds a list of log errors as a parcelable value whose equality and hash come only from that
 * list, and writes the list as field 1 inside a header-bracketed region of the parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;

import java.util.Arrays;
import java.util.List;

public final class BatchedLogErrors extends SafeParcelableBase {
    public static final Parcelable.Creator CREATOR = new IndexedCreator(13);
    public final List errors;

    public BatchedLogErrors(List list) {
        // The field is a read-only view over the caller's list, not a copy, so later changes to
        // that list show through here.
        this.errors = Collections.unmodifiableList(list);
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof BatchedLogErrors) && this.errors.equals(((BatchedLogErrors) obj).errors);
        }
        return true;
    }

    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.errors});
    }

    public final String toString() {
        return "BatchedLogErrorParcelable[LogErrors: " + this.errors + "]";
    }

    public final void writeToParcel(Parcel parcel, int i) {
        List list = this.errors;
        int writeHeaderStart = SafeParcelHelper.writeHeaderStart(parcel);
        SafeParcelHelper.writeList(parcel, 1, list);
        SafeParcelHelper.writeHeaderEnd(parcel, writeHeaderStart);
    }
}
