// Stand-in for Play services' generated safe-parcel creators of the auth parcelables, chosen by kind.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.TokenData;
import com.google.android.gms.auth.aang.ErrorDetails;

import java.util.List;

/** Kind 1 reads a TokenData, kind 5 an ErrorDetails, by the field ids their writeToParcel uses. */
public final class ParcelCreator implements Parcelable.Creator {
    private final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelHelper.readHeaderEnd(parcel);
        if (kind == 1) {
            int versionCode = 0;
            String token = null;
            Long expiry = null;
            boolean first = false;
            boolean second = false;
            List scopes = null;
            String owner = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch (SafeParcelHelper.getFieldId(header)) {
                    case 1: versionCode = SafeParcelHelper.readInt(parcel, header); break;
                    case 2: token = SafeParcelHelper.readString(parcel, header); break;
                    case 3: expiry = SafeParcelHelper.readLong(parcel, header); break;
                    case 4: first = SafeParcelHelper.readBoolean(parcel, header); break;
                    case 5: second = SafeParcelHelper.readBoolean(parcel, header); break;
                    case 6: scopes = SafeParcelHelper.readList(parcel, header, TokenData.class.getClassLoader()); break;
                    case 7: owner = SafeParcelHelper.readString(parcel, header); break;
                    default: SafeParcelHelper.skipUnknownField(parcel, header); break;
                }
            }
            SafeParcelHelper.validateEnd(parcel, end);
            return new TokenData(versionCode, token, expiry, first, second, scopes, owner);
        }
        // Any kind other than 1, not just 5, reaches this ErrorDetails reader.
        boolean first = false;
        boolean second = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (SafeParcelHelper.getFieldId(header)) {
                case 1: first = SafeParcelHelper.readBoolean(parcel, header); break;
                case 2: second = SafeParcelHelper.readBoolean(parcel, header); break;
                default: SafeParcelHelper.skipUnknownField(parcel, header); break;
            }
        }
        SafeParcelHelper.validateEnd(parcel, end);
        return new ErrorDetails(first, second);
    }

    @Override
    public final Object[] newArray(int size) {
        return kind == 1 ? new TokenData[size] : new ErrorDetails[size];
    }
}
