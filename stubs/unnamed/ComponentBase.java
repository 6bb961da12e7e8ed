// Stand-in for the AndroidX fragment container: where a host looks up the views that hold its fragments.
package unnamed;

import android.view.View;

public abstract class ComponentBase {
  public abstract View findViewById(int id);

  public abstract boolean hasPendingState();
}
