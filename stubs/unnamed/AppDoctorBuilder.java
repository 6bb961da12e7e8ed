// Stand-in for the maker's AppDoctor builder: an AppDoctor with no fixes registered.
package unnamed;

public final class AppDoctorBuilder {
  public AppDoctor build() {
    return new AppDoctor(ImmutableSet.of(), ImmutableMap.of(), null);
  }
}
