// Stand-in for the enum verifier that ProvisioningLogEvent's info names (no range check).
package unnamed;

public final class StatusVerifier {
  public static final StatusVerifier INSTANCE = new StatusVerifier();

  private StatusVerifier() {}
}
