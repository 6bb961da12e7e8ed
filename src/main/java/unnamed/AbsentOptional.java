/*
 * Represents the empty case of ActivityGate as a serializable singleton. Every query reports no
 * value and get throws. transform keeps returning the same instance, and the or variants hand back
 * the caller's fallback.
 */
package unnamed;

public final class AbsentOptional extends ActivityGate {
    private static final long serialVersionUID = 0L;
    public static final AbsentOptional INSTANCE = new AbsentOptional();
    private AbsentOptional() {}

    public AbsentOptional(int i) {
        super(0);
    }

    /**
     * Deserialization replaces any copy it reads with INSTANCE, which the identity-based equals
     * depends on.
     */
    private Object readResolve() {
        return INSTANCE;
    }

    @Override
    public final ActivityGate transform(Transformer transformer) {
        return INSTANCE;
    }

    @Override
    public final boolean equals(Object object) {
        return object == this;
    }

    @Override
    public final int hashCode() {
        return 0x79a31aac;
    }

    @Override
    public final String toString() {
        return "Optional.absent()";
    }

    @Override
    public final Object get() {
        throw new IllegalStateException("Optional.get() cannot be called on an absent value");
    }

    @Override
    public final Object orSupplier(Supplier supplier) {
        // The supplier is called on every invocation, and its result is returned as is.
        return supplier.get();
    }

    @Override
    public final Object or(Object object) {
        // Null fallbacks are rejected, so or never returns null here.
        if (object == null) throw new NullPointerException();
        return object;
    }

    @Override
    public final Object orNull() {
        return null;
    }

    @Override
    public final boolean isPresent() {
        return false;
    }
}
