package unnamed;

/** Starts the trial of the given generation once the earlier trial has failed. */
public final class FallbackFunction implements AsyncFunction {

  public final ReferenceCounter owner;
  public final int generation;

  public FallbackFunction(ReferenceCounter owner, int generation) {
    this.owner = owner;
    this.generation = generation;
  }

  /**
   * The cause is ignored: any failure of the earlier trial starts this generation's trial.
   */
  @Override
  public ListenableFuture apply(Object o) {
    Throwable t = (Throwable) o;
    return this.owner.startTrial(this.generation);
  }
}
