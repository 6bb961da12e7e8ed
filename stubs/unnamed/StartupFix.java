// Stand-in for the maker's AppDoctor task: one named fix and the fixes it waits for.
package unnamed;

public final class StartupFix {
  public static final ImmutableSet NO_DEPENDENCIES = ImmutableSet.of();

  public final String name;
  public final FixType type;
  public final FixAction action;
  public final ImmutableSet dependencies;

  public StartupFix(String name, FixType type, Object unused, FixAction action, ImmutableSet dependencies) {
    this.name = name;
    this.type = type;
    this.action = action;
    this.dependencies = dependencies;
  }
}
