// Stand-in for the maker's shared default instance that the task continuation reads before it completes.
package unnamed;

public final class DefaultHolder {
  public static final DefaultHolder INSTANCE = new DefaultHolder();

  private DefaultHolder() {}
}
