/*
 * A TaskException that skips capturing the stack, so each instance carries an empty stack trace.
 */
package unnamed;

final class QuietTaskException extends TaskException {
  @Override
  public final synchronized Throwable fillInStackTrace() {
    setStackTrace(new StackTraceElement[0]);
    return this;
  }
}
