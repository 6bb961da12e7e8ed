// Stand-in for the AndroidX fragment's per-container effects state, kept on the container view under a tag.
package unnamed;

import android.view.ViewGroup;

public final class GroupState {
  public final ViewGroup container;

  /** The second argument is unused: callers pass null. */
  public GroupState(ViewGroup container, Object unused) {
    this.container = container;
  }
}
