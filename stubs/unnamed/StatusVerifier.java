// Stand-in for protobuf-lite's enum verifier that ProvisioningLogEvent's message info names; this runtime checks no enum range.
package unnamed;

public final class StatusVerifier {
  public static final StatusVerifier INSTANCE = new StatusVerifier();

  private StatusVerifier() {}
}
