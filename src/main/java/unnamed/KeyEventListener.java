/*
 * Callback that receives a KeyEvent and returns a boolean result.
 */
package unnamed;

import android.view.KeyEvent;

public interface KeyEventListener {
  boolean onKeyEvent(KeyEvent ev);
}
