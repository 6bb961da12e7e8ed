/*
 * Collects the four ProvisioningResult values and builds the result only when status,
 * suggestionsAddedCount and addSuggestionsStatus have each been set and imsiEncryptionAction is
 * non-zero. The three setters record their calls as bits in setFlags. The action has no flag,
 * because the value zero itself marks it as unset.
 */
package unnamed;

final class ProvisioningResultBuilder {
    private int status;
    private int suggestionsAddedCount;
    private int addSuggestionsStatus;
    // Bit mask of the primitive properties that have been set.
    private byte setFlags;
    private int imsiEncryptionAction;

    public ProvisioningResultBuilder() {}

    public ProvisioningResultBuilder(byte[] unused) {
        this();
    }

    public final void setStatus(int status) {
        this.status = status;
        setFlags |= 1;
    }

    public final void setSuggestionsAddedCount(int suggestionsAddedCount) {
        this.suggestionsAddedCount = suggestionsAddedCount;
        setFlags |= 2;
    }

    public final void setAddSuggestionsStatus(int addSuggestionsStatus) {
        this.addSuggestionsStatus = addSuggestionsStatus;
        setFlags |= 4;
    }

    /**
     * Sets no flag bit, so calling this with 0 still leaves the action counted as missing by
     * build.
     */
    public final void setImsiEncryptionAction(int imsiEncryptionAction) {
        this.imsiEncryptionAction = imsiEncryptionAction;
    }

    /**
     * Constructs a new {@link ProvisioningResult}.
     *
     * @throws IllegalStateException if any field has not been set
     */
    public final ProvisioningResult build() {
        // 7 means bits 1, 2 and 4 are all set; setting only status and addSuggestionsStatus gives
        // 5, and the build fails.
        if (setFlags == 7 && imsiEncryptionAction != 0) {
            return new ProvisioningResult(status, suggestionsAddedCount, addSuggestionsStatus,
                    imsiEncryptionAction);
        }
        // Each missing name is appended with a leading space, so several names read as one
        // space-separated list after the colon.
        StringBuilder builder = new StringBuilder();
        if ((setFlags & 1) == 0) {
            builder.append(" status");
        }
        if ((setFlags & 2) == 0) {
            builder.append(" suggestionsAddedCount");
        }
        if ((setFlags & 4) == 0) {
            builder.append(" addSuggestionsStatus");
        }
        if (imsiEncryptionAction == 0) {
            builder.append(" imsiEncryptionAction");
        }
        throw new IllegalStateException("Missing required properties:".concat(builder.toString()));
    }
}
