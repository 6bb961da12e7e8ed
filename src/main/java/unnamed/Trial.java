package unnamed;

/** A single started trial of a {@link ReferenceCounter}. */
final class Trial extends can {

  /**
   * startTrial never replaces a running trial that has a higher index.
   */
  public final int index;

  public Trial(int index) {
    this.index = index;
  }

  @Override
  public boolean f(cca value) {
    return super.f(value);
  }
}
