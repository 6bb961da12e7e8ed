/*
 * Interface for computing a numeric score from a Deque of history entries.
 */
package unnamed;

import java.util.Deque;

public interface Scorer {
    double score(Deque deque);
}
