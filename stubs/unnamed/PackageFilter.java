// Stand-in for phenotype's merged lookups of the experiment tokens of one id; no experiments are served here.
package unnamed;

public final class PackageFilter implements Transformer {
  public final Object target;
  private final int kind;

  public PackageFilter(Object target, int kind) {
    this.target = target;
    this.kind = kind;
  }

  @Override
  public Object apply(Object id) {
    return null;
  }
}
