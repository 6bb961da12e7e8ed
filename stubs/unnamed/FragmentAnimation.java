// Stand-in for the AndroidX fragment's animation info: the transition code and the four animation resources of its next move.
package unnamed;

public final class FragmentAnimation {
  public int transition;
  public int enterAnim;
  public int exitAnim;
  public int popEnterAnim;
  public int popExitAnim;
}
