// Stand-in for the maker's AppDoctor logger setup, built from the helper that holds the logger.
package unnamed;

public final class AppDoctorSetup {
  public final Object logger;

  public AppDoctorSetup(Object logger) {
    this.logger = logger;
  }
}
