// Stand-in for Play services' generated safe-parcel creators of the Clearcut parcelables, chosen by kind.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Kind 13 reads BatchedLogErrors (its list is field 1); kinds 1 to 4 read the field-less logger
 * context, token bundle, verifier result and compliance data, skipping any field they meet.
 */
public final class IndexedCreator implements Parcelable.Creator {
    private final int kind;

    public IndexedCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelHelper.readHeaderEnd(parcel);
        List list = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            if (kind == 13 && SafeParcelHelper.getFieldId(header) == 1) {
                list = SafeParcelHelper.readList(parcel, header, IndexedCreator.class.getClassLoader());
            } else {
                SafeParcelHelper.skipUnknownField(parcel, header);
            }
        }
        SafeParcelHelper.validateEnd(parcel, end);
        switch (kind) {
            case 1: return new LoggerContext();
            case 2: return new TokenBundle();
            case 3: return new VerifierResult();
            case 4: return new ComplianceData();
            default: return new BatchedLogErrors(list);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
            case 1: return new LoggerContext[size];
            case 2: return new TokenBundle[size];
            case 3: return new VerifierResult[size];
            case 4: return new ComplianceData[size];
            default: return new BatchedLogErrors[size];
        }
    }
}
