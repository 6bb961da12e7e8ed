// Stand-in for the maker's flag gate on the first-activity listener: whether a flag must be on before the listener runs, and that flag.
package unnamed;

public final class FlagGate {
  private final boolean required;
  private final Supplier flag;

  public FlagGate(boolean required, Supplier flag) {
    this.required = required;
    this.flag = flag;
  }

  public boolean isRequired() {
    return required;
  }

  public Supplier getFlag() {
    return flag;
  }
}
