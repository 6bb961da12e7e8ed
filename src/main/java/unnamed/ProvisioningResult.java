/*
 * Carries the outcome of one provisioning run: a status, the number of suggestions added, an
 * add-suggestions status and an IMSI encryption action code. ProvisioningResultBuilder fills the
 * four-argument constructor and guarantees a non-zero action. equals, hashCode and toString cover
 * all four fields.
 */
package unnamed;

/**
 * The provisioning result.
 */
final class ProvisioningResult {
    /** Results of an ACCM client log; each holds its number plus one. */
    public static final int SUCCESS = 2;
    public static final int FAILURE = 3;

    /**
     * Maps a stored value to its log number by subtracting one, so SUCCESS (2) gives 1 and FAILURE
     * (3) gives 2.
     */
    public static int toNumber(int value) {
        return value - 1;
    }

    /**
     * Delegates to toNumber; for example, getNumber(FAILURE) returns 2.
     */
    public static int getNumber(int value) {
        return toNumber(value);
    }

    public int status;
    public int suggestionsAddedCount;
    public int addSuggestionsStatus;
    public int imsiEncryptionAction;

    public ProvisioningResult() {}

    public ProvisioningResult(int status, int suggestionsAddedCount, int addSuggestionsStatus,
            int imsiEncryptionAction) {
        this();
        this.status = status;
        this.suggestionsAddedCount = suggestionsAddedCount;
        this.addSuggestionsStatus = addSuggestionsStatus;
        this.imsiEncryptionAction = imsiEncryptionAction;
    }

    public final int getStatus() {
        return status;
    }

    public final int getSuggestionsAddedCount() {
        return suggestionsAddedCount;
    }

    public final int getAddSuggestionsStatus() {
        return addSuggestionsStatus;
    }

    public final int getImsiEncryptionAction() {
        return imsiEncryptionAction;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ProvisioningResult) {
            ProvisioningResult other = (ProvisioningResult) o;
            if (status == other.getStatus()
                    && suggestionsAddedCount == other.getSuggestionsAddedCount()
                    && addSuggestionsStatus == other.getAddSuggestionsStatus()) {
                int otherAction = other.getImsiEncryptionAction();
                // A zero action makes equals throw a NullPointerException through throw null;
                // results from the builder never hold zero, because build rejects it.
                if (imsiEncryptionAction == 0) {
                    throw null;
                }
                if (imsiEncryptionAction == otherAction) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the fields together in declaration order with the multiplier 1000003;
        // Integer.hashCode of the action is the action value itself.
        int result = ((status ^ 1000003) * 1000003 ^ suggestionsAddedCount) * 1000003;
        return (addSuggestionsStatus ^ result) * 1000003 ^ Integer.hashCode(imsiEncryptionAction);
    }

    @Override
    public final String toString() {
        // The action is printed through ProvisionerUtils.imsiKeyUrlResultToString rather than as a
        // raw number.
        return "ProvisioningResult{status=" + status + ", suggestionsAddedCount=" + suggestionsAddedCount
                + ", addSuggestionsStatus=" + addSuggestionsStatus + ", imsiEncryptionAction="
                + ProvisionerUtils.imsiKeyUrlResultToString(imsiEncryptionAction) + "}";
    }
}
