// Stand-in for the maker's probability sampler.
package unnamed;

import java.util.Random;

public final class Sampler {
  public final Random random;
  public final float rate;

  public Sampler(Random random, float rate) {
    this.random = random;
    this.rate = rate;
  }
}
