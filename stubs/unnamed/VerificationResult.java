// Stand-in for Play services' certificate verification result: valid, or invalid with a reason.
package unnamed;

public final class VerificationResult {
    public static final VerificationResult SUCCESS = new VerificationResult(true, null);

    public final boolean valid;
    public final String message;
    public final Throwable cause;

    public VerificationResult(boolean valid, String message) {
        this(valid, message, null);
    }

    private VerificationResult(boolean valid, String message, Throwable cause) {
        this.valid = valid;
        this.message = message;
        this.cause = cause;
    }

    public static VerificationResult failed(String message) {
        return new VerificationResult(false, message, null);
    }

    public static VerificationResult failedWithCause(String message, Throwable cause) {
        return new VerificationResult(false, message, cause);
    }
}
