// Stand-in for the background-work library's work spec: a piece of work's id and whether it waits on constraints.
package unnamed;

public final class WorkDescription {
  public final String id;
  private final boolean constrained;

  public WorkDescription(String id, boolean constrained) {
    this.id = id;
    this.constrained = constrained;
  }

  public boolean hasConstraints() {
    return constrained;
  }
}
