/*
 * Object-to-object function whose default transform just calls apply but is declared to throw
 * IOException.
 */
package unnamed;

import java.io.IOException;

public interface Transformer {
    Object apply(Object object);

    default Object transform(Object object) throws IOException {
        return apply(object);
    }
}
