// Stand-in for the maker's AppDoctor triggers: when a pass of fixes runs.
package unnamed;

public enum AppDoctorTrigger {
  STARTUP
}
