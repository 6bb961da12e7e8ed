/*
 * Singleton Supplier that builds a new dmh from one fixed integer on each get call.
 */
package unnamed;

import java.util.function.Supplier;

public final class ConstantSupplier implements Supplier<dmh> {

    public static final ConstantSupplier INSTANCE = new ConstantSupplier();

    @Override
    public dmh get() {
        return new dmh(-2032180703);
    }

    private ConstantSupplier() {
    }
}
