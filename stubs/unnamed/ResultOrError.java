// Stand-in for the RPC library's name resolver outcome: resolved addresses or the status it failed with.
package unnamed;

public final class ResultOrError {
  public final Object value;
  public final CallStatus error;

  private ResultOrError(Object value, CallStatus error) {
    this.value = value;
    this.error = error;
  }

  public static ResultOrError fromError(CallStatus error) {
    return new ResultOrError(null, error);
  }
}
