package unnamed;

/** Exception without a stack trace. */
public final class StacklessException extends LightweightException {
  /** Removes stack trace from this exception. */
  @Override
  public synchronized Throwable fillInStackTrace() {
    // Stores an empty trace instead of capturing one. Returning this keeps the fillInStackTrace
    // contract.
    setStackTrace(new StackTraceElement[0]);
    return this;
  }
}
