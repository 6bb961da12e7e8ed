// Stand-in for the background-work library's constraints builder.
package unnamed;

public final class WorkConstraintsBuilder {
  /** The work also waits for the device to charge. */
  public boolean requirementFlag;
  private boolean storageNotLow;
  private boolean network;

  /** The work waits while device storage is low. */
  public void applyDefaultConstraints() {
    storageNotLow = true;
  }

  public void setRequiredNetwork(NetworkRequirement requirement) {
    network = requirement == NetworkRequirement.REQUIRED;
  }

  public WorkConstraints build() {
    return new WorkConstraints(network, storageNotLow, requirementFlag);
  }
}
