// Stand-in for Clearcut's LogEventParcelable: one log event as the logging service receives it.
package unnamed;

import android.os.Parcel;

/**
 * Holds one log event's fields as the constructor receives them; writeToParcel here always throws
 * UnsupportedOperationException, whereas Clearcut's class writes these fields into the parcel.
 */
public final class LogEventParcelable extends SafeParcelableBase {
    public final LoggerContext loggerContext;
    public final byte[] eventBytes;
    public final int[] testCodes;
    public final String[] packages;
    public final int[] experimentIds;
    public final byte[][] experimentTokens;
    public final boolean addTokens;
    public final TokenBundle[] tokenBundles;
    public final VerifierResult verifierResult;
    public final String[] packagesToFilter;
    public final int eventCode;
    public final ComplianceData complianceData;
    public final BatchedLogErrors batchedLogErrors;
    public final byte[] extraBytes;
    public final Long timestamp;

    public LogEventParcelable(LoggerContext loggerContext, byte[] eventBytes, int[] testCodes, String[] packages,
            int[] experimentIds, byte[][] experimentTokens, boolean addTokens, TokenBundle[] tokenBundles,
            VerifierResult verifierResult, String[] packagesToFilter, int eventCode, ComplianceData complianceData,
            BatchedLogErrors batchedLogErrors, byte[] extraBytes, Long timestamp) {
        this.loggerContext = loggerContext;
        this.eventBytes = eventBytes;
        this.testCodes = testCodes;
        this.packages = packages;
        this.experimentIds = experimentIds;
        this.experimentTokens = experimentTokens;
        this.addTokens = addTokens;
        this.tokenBundles = tokenBundles;
        this.verifierResult = verifierResult;
        this.packagesToFilter = packagesToFilter;
        this.eventCode = eventCode;
        this.complianceData = complianceData;
        this.batchedLogErrors = batchedLogErrors;
        this.extraBytes = extraBytes;
        this.timestamp = timestamp;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        throw new UnsupportedOperationException("written by the logging service only");
    }
}
