/*
 * Receives exceptions that a component reports instead of throwing, such as FlowControlSink's
 * socket close failure.
 */
package unnamed;

public interface ExceptionListener {

  void onException(Throwable throwable);
}
