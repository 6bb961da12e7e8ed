/*
 * Value holding a config version, an ACCM profile version, two profile lists and an override flag,
 * with field-by-field equality, a matching hash and a readable toString. LocalConfigDataLoader
 * builds it from parsed asset entries.
 */
package unnamed;

public final class CarrierWifiConfig {

    private int version;
    private int accmProfileVersion;
    private ImmutableList nonPasspointProfiles;
    private ImmutableList passpointProfiles;
    private boolean overrideCarrierConfig;

    public CarrierWifiConfig(int version, int accmProfileVersion, ImmutableList nonPasspointProfiles, ImmutableList passpointProfiles, boolean overrideCarrierConfig) {
        // Delegates to the empty no-argument constructor, which sets nothing, before every field
        // is assigned.
        this();
        this.version = version;
        this.accmProfileVersion = accmProfileVersion;
        this.nonPasspointProfiles = nonPasspointProfiles;
        this.passpointProfiles = passpointProfiles;
        this.overrideCarrierConfig = overrideCarrierConfig;
    }

    public final int getAccmProfileVersion() {
        return accmProfileVersion;
    }

    public final int getVersion() {
        return version;
    }

    public final ImmutableList getNonPasspointProfiles() {
        return nonPasspointProfiles;
    }

    public final ImmutableList getPasspointProfiles() {
        return passpointProfiles;
    }

    public final boolean isOverrideCarrierConfig() {
        return overrideCarrierConfig;
    }

    @Override
    public final boolean equals(Object o) {

        if (o == this) {
            return true;
        }
        if (o instanceof CarrierWifiConfig) {
            CarrierWifiConfig other = (CarrierWifiConfig) o;
            // All five fields must match; the lists compare with Objects.equals, so two null lists
            // count as equal.
            if (version == other.getVersion() && accmProfileVersion == other.getAccmProfileVersion() && java.util.Objects.equals(nonPasspointProfiles, other.getNonPasspointProfiles()) && java.util.Objects.equals(passpointProfiles, other.getPasspointProfiles()) && overrideCarrierConfig == other.isOverrideCarrierConfig()) {
                return true;
            }
            return false;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Mixes the fields in order with the multiplier 1000003; multiplication binds before XOR,
        // so the flag term is XORed last, 1231 for true and 1237 for false. A version of 1 enters
        // as 1000003 ^ 1 = 1000002. Both lists must be non-null, since hashCode is called on each
        // directly.
        return  (true != overrideCarrierConfig ? 1237:1231) ^ 1000003 * ((((1000003 ^ version) * 1000003 ^ accmProfileVersion) * 1000003 ^ nonPasspointProfiles.hashCode()) * 1000003 ^ passpointProfiles.hashCode());
    }

    @Override
    public final String toString() {

        return "CarrierWifiConfig{version=" + version + ", accmProfileVersion=" + accmProfileVersion + ", nonPasspointProfiles=" + nonPasspointProfiles + ", passpointProfiles=" + passpointProfiles + ", overrideCarrierConfig=" + overrideCarrierConfig + "}";
    }

    public CarrierWifiConfig() {
    }
}
