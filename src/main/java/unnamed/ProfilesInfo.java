/*
 * Pairs a source and a version with the non-Passpoint and Passpoint profile sets, and compares and
 * hashes by all four values. The fields are public and mutable, so changing one after the object
 * is used as a hash key changes its hash.
 */
package unnamed;

/**
 * ProfilesInfo holds the following information:
 * <ul>
 * <li>source: An integer to represent the profile source.
 * <li>version: An integer to represent the profile version.
 * <li>nonPasspointProfiles: {@link ImmutableSet} of non-Passpoint Profiles.
 * <li>passpointProfiles: {@link ImmutableSet} of Passpoint Profiles.
 * </ul>
 */
public final class ProfilesInfo {
  public int source;
  public int version;
  public ImmutableSet nonPasspointProfiles;
  public ImmutableSet passpointProfiles;

  public ProfilesInfo(
      int source, int version, ImmutableSet nonPasspointProfiles, ImmutableSet passpointProfiles) {
    // Delegates to the no-argument constructor, which sets nothing.
    this();
    this.source = source;
    this.version = version;
    this.nonPasspointProfiles = nonPasspointProfiles;
    this.passpointProfiles = passpointProfiles;
  }

  public final int source() {
    return source;
  }

  public final int version() {
    return version;
  }

  public final ImmutableSet nonPasspointProfiles() {
    return nonPasspointProfiles;
  }

  public final ImmutableSet passpointProfiles() {
    return passpointProfiles;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ProfilesInfo) {
      ProfilesInfo that = (ProfilesInfo) o;
      // Both sets are dereferenced here and in hashCode, so they must be non-null. An object made
      // with the no-argument constructor, with its sets never assigned, throws
      // NullPointerException here.
      if (source == that.source()
          && version == that.version()
          && nonPasspointProfiles.equals(that.nonPasspointProfiles())
          && passpointProfiles.equals(that.passpointProfiles())) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Folds in source, version, the non-Passpoint set and then the Passpoint set, each time
    // multiplying by 1000003 and XOR-ing, so equal objects give equal hashes.
    int h = ((source ^ 1000003) * 1000003 ^ version) * 1000003 ^ nonPasspointProfiles.hashCode();
    return passpointProfiles.hashCode() ^ h * 1000003;
  }

  @Override
  public final String toString() {
    return "ProfilesInfo{source=" + source + ", version=" + version
        + ", nonPasspointProfiles=" + String.valueOf(nonPasspointProfiles)
        + ", passpointProfiles=" + String.valueOf(passpointProfiles) + "}";
  }

  public ProfilesInfo() {}
}
