/*
 * Present case of ActivityGate, wrapping one reference that every accessor returns while fallbacks
 * are ignored. transform rewraps the function's result.
 */
package unnamed;

import java.util.Objects;

final class PresentOptional extends ActivityGate {
    private static final long serialVersionUID = 0L;
    private final Object reference;

    /**
     * There is no null check here; the factories and transform only pass non-null references,
     * which equals, hashCode and toString dereference.
     */
    public PresentOptional(Object reference) {
        this.reference = reference;
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof PresentOptional) {
            PresentOptional that = (PresentOptional) object;
            return reference.equals(that.reference);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Equal references give equal hashes, consistent with equals; the constant only offsets
        // the value.
        return 0x598df91c + reference.hashCode();
    }

    @Override
    public final String toString() {
        return "Optional.of(" + reference.toString() + ")";
    }

    @Override
    public final Object get() {
        return reference;
    }

    @Override
    public final Object orSupplier(Supplier supplier) {
        // The supplier is never called when a value is present.
        return reference;
    }

    @Override
    public final Object orNull() {
        return reference;
    }

    @Override
    public final boolean isPresent() {
        return true;
    }

    @Override
    public final ActivityGate transform(Transformer transformer) {
        Object value = transformer.apply(reference);
        // A null result from the function throws NullPointerException instead of producing absent.
        return new PresentOptional(Objects.requireNonNull(value));
    }

    @Override
    public final Object or(Object value) {
        // Null fallbacks are rejected here too, even though the held reference wins, matching
        // AbsentOptional.or.
        if (value == null) throw new NullPointerException();
        return reference;
    }
}
