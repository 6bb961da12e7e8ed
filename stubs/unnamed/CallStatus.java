// Stand-in for gRPC's call status: how a call ended, and the failure a call that did not succeed ends in.
package unnamed;

public final class CallStatus {
  public static final CallStatus INVALID_ARGUMENT = new CallStatus("INVALID_ARGUMENT", null, null);
  public static final CallStatus NOT_FOUND = new CallStatus("NOT_FOUND", null, null);
  public static final CallStatus UNIMPLEMENTED = new CallStatus("UNIMPLEMENTED", null, null);
  public static final CallStatus INTERNAL = new CallStatus("INTERNAL", null, null);
  public static final CallStatus UNAVAILABLE = new CallStatus("UNAVAILABLE", null, null);

  public final String code;
  public final String description;
  public final Throwable cause;

  private CallStatus(String code, String description, Throwable cause) {
    this.code = code;
    this.description = description;
    this.cause = cause;
  }

  public CallStatus withDescription(String description) {
    return new CallStatus(code, description, cause);
  }

  public CallStatus withCause(Throwable cause) {
    return new CallStatus(code, description, cause);
  }

  public Failure asException() {
    return new Failure(this);
  }

  @Override
  public String toString() {
    return description == null ? code : code + ": " + description;
  }

  /** A call that ended in a status other than OK. */
  public static final class Failure extends Exception {
    public final CallStatus status;

    Failure(CallStatus status) {
      super(status.toString(), status.cause);
      this.status = status;
    }
  }
}
