// Stand-in for the maker's timer sampler whose rate the server may change; none is set here.
package unnamed;

public final class DynamicSampler {
  public DynamicSampler(char[] unused) {}
}
