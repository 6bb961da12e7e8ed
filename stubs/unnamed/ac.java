// Stand-in for the AndroidX fragment's animation members, under the short names some callers use; Fragment builds on it.
package unnamed;

import android.view.ViewGroup;

public abstract class ac {
  /** The animations set for the fragment's next move, or null while none were. */
  public FragmentAnimation S;
  /** The view that holds the fragment's view. */
  public ViewGroup O;

  public int l() {
    return S == null ? 0 : S.enterAnim;
  }

  public int m() {
    return S == null ? 0 : S.exitAnim;
  }

  public int n() {
    return S == null ? 0 : S.popEnterAnim;
  }

  public int o() {
    return S == null ? 0 : S.popExitAnim;
  }

  /** Sets the enter, exit, pop enter and pop exit animations. */
  public void F(int enter, int exit, int popEnter, int popExit) {
    if (S == null && enter == 0 && exit == 0 && popEnter == 0 && popExit == 0) {
      return;
    }
    if (S == null) {
      S = new FragmentAnimation();
    }
    S.enterAnim = enter;
    S.exitAnim = exit;
    S.popEnterAnim = popEnter;
    S.popExitAnim = popExit;
  }
}
