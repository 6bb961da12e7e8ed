/*
 * Holds the three collaborators given at construction in public final fields; this class has no
 * behaviour of its own.
 */
package unnamed;

final class ProfilesLoader {
  public static final FluentLogger logger =
      FluentLogger.forClassName("com/google/android/apps/carrier/carrierwifi/provisioner/ProfilesLoader");

  public final AccmDataManager profileSource;
  public final CarrierConfigHelper profileWriter;
  public final LocalConfigDataLoader profileStore;

  public ProfilesLoader(
      AccmDataManager profileSource,
      CarrierConfigHelper profileWriter,
      LocalConfigDataLoader profileStore) {
    this.profileSource = profileSource;
    this.profileWriter = profileWriter;
    this.profileStore = profileStore;
  }
}
