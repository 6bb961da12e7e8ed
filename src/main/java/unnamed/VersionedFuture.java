package unnamed;

/**
 * Future tagged with the number of the request it was created for.
 */
final class VersionedFuture extends DeferredFuture {
  /**
   * requestAt uses this to cancel itself when a newer request already holds the latest slot.
   */
  public final int generation;

  public VersionedFuture(int generation) {
    this.generation = generation;
  }

  @Override
  protected final boolean setFuture(ListenableFuture future) {
    return super.setFuture(future);
  }
}
