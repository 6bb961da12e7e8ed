/*
 * Callback pair notified with a source on result or on error.
 */
package unnamed;

public interface ResultListener {
  void onResult(ql source);

  void onError(ql source);
}
