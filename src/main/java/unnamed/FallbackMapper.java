/*
 * Recovers from a failed earlier request in the chain: the error is discarded and the owning
 * sequencer is asked to run request number version again.
 */
package unnamed;

public final class FallbackMapper implements ResultMapper {
  public final RequestSequencer owner;
  public final int version;

  public FallbackMapper(RequestSequencer requestSequencer, int version) {
    this.owner = requestSequencer;
    this.version = version;
  }

  @Override
  public final FlagValue apply(Object obj) {
    Throwable error = (Throwable) obj;
    return owner.requestAt(version);
  }
}
