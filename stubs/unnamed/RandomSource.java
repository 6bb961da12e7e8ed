// Stand-in for the maker's injectable random source: holds the Random the app's code draws from.
package unnamed;

import java.util.Random;

public final class RandomSource {
    public final Random random;

    public RandomSource(Random random) {
        this.random = random;
    }
}
