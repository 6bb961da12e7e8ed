// Stand-in for phenotype's step that loads the file-backed flag store once the user unlocks; the store's loader is not rebuilt.
package unnamed;

public final class LoadFileFlagsAfterUnlock implements AsyncFunction {
  public final Object manager;
  public final Object store;
  private final int kind;

  public LoadFileFlagsAfterUnlock(Object manager, Object store, int kind) {
    this.manager = manager;
    this.store = store;
    this.kind = kind;
  }

  @Override
  public ListenableFuture apply(Object input) {
    return FutureUtils.immediateFuture(null);
  }
}
