package unnamed;

/** A single started trial of a {@link ReferenceCounter}. */
final class Trial extends DeferredFuture {

  /**
   * startTrial never replaces a running trial that has a higher index.
   */
  public final int index;

  public Trial(int index) {
    this.index = index;
  }

  @Override
  public boolean setFuture(ListenableFuture value) {
    return super.setFuture(value);
  }
}
