/*
 * Rebuilds a log event from a parcel by reading tagged fields until the end position recorded in
 * the parcel's header, then passing every collected value to the log event constructor. Fields may
 * arrive in any order, and nested objects, including the batched error list, are rebuilt through
 * the creators of their own types.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class LogEventCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        BatchedLogErrors batchedLogErrors = null;
        // The returned end position bounds the loop below, so reading stops there even if more
        // data follows in the parcel.
        int end = SafeParcelHelper.readHeaderEnd(parcel);
        // Fields absent from the parcel keep these defaults: zero for the event code, true for the
        // token flag, and null for everything else.
        int eventCode = 0;
        Long timestamp = null;
        byte[] eventBytes = null;
        TokenBundle[] tokenBundles = null;
        VerifierResult verifierResult = null;
        String[] packages = null;
        boolean addTokens = true;
        String[] packagesToFilter = null;
        ComplianceData complianceData = null;
        byte[] extraBytes = null;
        int[] testCodes = null;
        byte[][] experimentTokens = null;
        LoggerContext loggerContext = null;
        int[] experimentIds = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Each header names a field id; if an id appears twice, the later value replaces the
            // earlier one.
            switch (SafeParcelHelper.getFieldId(header)) {
                case 2:
                    loggerContext = (LoggerContext) SafeParcelHelper.readParcelable(parcel, header, LoggerContext.CREATOR);
                    break;
                case 3:
                    eventBytes = SafeParcelHelper.createByteArray(parcel, header);
                    break;
                case 4:
                    testCodes = SafeParcelHelper.createIntArray(parcel, header);
                    break;
                case 5:
                    packages = SafeParcelHelper.createStringArray(parcel, header);
                    break;
                case 6:
                    experimentIds = SafeParcelHelper.createIntArray(parcel, header);
                    break;
                case 7:
                    experimentTokens = SafeParcelHelper.createByteArrayArray(parcel, header);
                    break;
                case 8:
                    addTokens = SafeParcelHelper.readBoolean(parcel, header);
                    break;
                case 9:
                    tokenBundles = (TokenBundle[]) SafeParcelHelper.createTypedArray(parcel, header, TokenBundle.CREATOR);
                    break;
                case 11:
                    verifierResult = (VerifierResult) SafeParcelHelper.readParcelable(parcel, header, VerifierResult.CREATOR);
                    break;
                case 12:
                    packagesToFilter = SafeParcelHelper.createStringArray(parcel, header);
                    break;
                case 13:
                    eventCode = SafeParcelHelper.readInt(parcel, header);
                    break;
                case 14:
                    complianceData = (ComplianceData) SafeParcelHelper.readParcelable(parcel, header, ComplianceData.CREATOR);
                    break;
                case 15:
                    batchedLogErrors = (BatchedLogErrors) SafeParcelHelper.readParcelable(parcel, header, BatchedLogErrors.CREATOR);
                    break;
                case 16:
                    extraBytes = SafeParcelHelper.createByteArray(parcel, header);
                    break;
                case 17:
                    // The timestamp stays a boxed Long so that an absent field remains null rather
                    // than zero.
                    Long value = SafeParcelHelper.readLong(parcel, header);
                    timestamp = value;
                    break;
                // Ids with no case here, such as 1 and 10, are passed over so reading resumes at
                // the next field.
                default:
                    SafeParcelHelper.skipUnknownField(parcel, header);
                    break;
            }
        }
        // The position is checked against the recorded end once the loop finishes.
        SafeParcelHelper.validateEnd(parcel, end);
        // Arguments are passed in ascending field id order, from the logger context (id 2) to the
        // timestamp (id 17).
        return new LogEventParcelable(loggerContext, eventBytes, testCodes, packages, experimentIds, experimentTokens, addTokens, tokenBundles, verifierResult, packagesToFilter, eventCode, complianceData, batchedLogErrors, extraBytes, timestamp);
    }

    @Override
    public final Object[] newArray(int i) {
        // Supplies typed arrays for the Creator contract; every slot starts null.
        return new LogEventParcelable[i];
    }
}
