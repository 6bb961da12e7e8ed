/*
 * Collects the source, version and both profile sets of a ProfilesInfo, and checks in build that
 * all four were given.
 */
package unnamed;

/** Builder of {@link ProfilesInfo}; every property must be set before build. */
final class ProfilesInfoBuilder {
  private int source;
  private int version;
  private ImmutableSet networkProfiles;
  private ImmutableSet passpointProfiles;
  // One bit for each of source and version once set.
  private byte setBits;

  ProfilesInfoBuilder(byte[] unused, char[] unused2) {}

  final void setSource(int source) {
    this.source = source;
    setBits |= 1;
  }

  final void setVersion(int version) {
    this.version = version;
    setBits |= 2;
  }

  final void setNetworkProfiles(ImmutableSet networkProfiles) {
    // Null sets are refused here, so in build a null can only mean the setter was never called.
    if (networkProfiles == null) {
      throw new NullPointerException("Null nonPasspointProfiles");
    }
    this.networkProfiles = networkProfiles;
  }

  final void setPasspointProfiles(ImmutableSet passpointProfiles) {
    if (passpointProfiles == null) {
      throw new NullPointerException("Null passpointProfiles");
    }
    this.passpointProfiles = passpointProfiles;
  }

  final ProfilesInfo build() {
    // setBits must be 3, with both bits set. After setSource alone it is 1 and build throws, as it
    // also does while either set is still null.
    if (setBits != 3 || networkProfiles == null || passpointProfiles == null) {
      throw new IllegalStateException("Missing required properties of ProfilesInfo");
    }
    return new ProfilesInfo(source, version, networkProfiles, passpointProfiles);
  }
}
