/*
 * Declares a single boolean test that takes two ArrayList arguments.
 */
package unnamed;

import java.util.ArrayList;

public interface au {
    boolean h(ArrayList history1, ArrayList history2);
}
