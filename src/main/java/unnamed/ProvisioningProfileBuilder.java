/*
 * Mutable holder for a provisioning profile, filled through setters: subscription and carrier ids,
 * the Passpoint and non-Passpoint profile lists, and an enabled flag.
 */
package unnamed;

public final  class ProvisioningProfileBuilder {
  public int subscriptionId;
  public int carrierId;
  public ImmutableList nonPasspointProfiles;
  public ImmutableList  passpointProfiles;
  public boolean enabled;
  // Bit set of the primitive values that have been assigned.
  public byte  presenceFlags;

  public ProvisioningProfileBuilder() {}

  /**
   * The list setters reject null with a NullPointerException naming the field, so a list given
   * through a setter is never null.
   */
  public final void setNonPasspointProfiles(ImmutableList nonPasspointProfiles) {
    if (nonPasspointProfiles == null) {
      throw new NullPointerException("Null nonPasspointProfiles");
    }
    this.nonPasspointProfiles = nonPasspointProfiles;
  }
    
  /**
   * Bit 4 records that enabled was given, so false can be told apart from unset; setSubscriptionId
   * uses bit 1.
   */
  public final void setEnabled(boolean enabled) {
    this.enabled = enabled;
    this.presenceFlags |= 4;
  }
   
  public final void setPasspointProfiles(ImmutableList passpointProfiles) {
    if (passpointProfiles == null) {
      throw new NullPointerException("Null passpointProfiles");
    }
    this.passpointProfiles = passpointProfiles;
  }
    
  public final void setSubscriptionId(int subscriptionId) {
    this.subscriptionId = subscriptionId;
    this.presenceFlags |= 1;
  }

  /**
   * The byte array is ignored.
   */
  public ProvisioningProfileBuilder(byte[] unused) {
    this();
  }
}
