package unnamed;

/** Value object holding the int it is built from. */
public final class dmh {
  public final int value;

  public dmh(int value) {
    this.value = value;
  }
}
