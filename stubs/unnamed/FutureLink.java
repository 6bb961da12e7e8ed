// Stand-in for the data-store library's future link: once the source is done, the target follows it.
package unnamed;

public final class FutureLink implements Runnable {
  private final ListenableFuture source;
  private final ListenableFuture target;

  public FutureLink(ListenableFuture source, ListenableFuture target, int kind) {
    if (kind != 0) {
      throw new IllegalArgumentException("Unknown link " + kind);
    }
    this.source = source;
    this.target = target;
  }

  @Override
  public void run() {
    if (source.isDone() && !target.isDone()) {
      FutureUtils.setFuture(source, target);
    }
  }
}
