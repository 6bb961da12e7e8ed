/*
 * Two-method callback: sendFrame takes a BackendBuilder, and onEmpty takes no argument.
 */
package unnamed;

public interface FrameSink {
  void sendFrame(BackendBuilder cond);

  void onEmpty();
}
