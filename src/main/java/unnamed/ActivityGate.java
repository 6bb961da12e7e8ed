/*
 * Defines an optional value that is either present or absent. A present value is a PresentOptional
 * around a non-null reference, and an absent one is the shared AbsentOptional.INSTANCE. The two
 * factories choose the subclass, and callers use the abstract accessors without knowing which one
 * they hold.
 */
package unnamed;

import java.io.Serializable;
import java.util.Objects;

public abstract class ActivityGate implements Serializable {
    private static final long serialVersionUID = 0L;

    public ActivityGate() {
    }

    public ActivityGate(int i) {
    }

    public static ActivityGate fromNullable(Object reference) {
        return reference == null ? AbsentOptional.INSTANCE : new PresentOptional(reference);
    }

    /**
     * Unlike fromNullable, a null input throws NullPointerException instead of yielding absent.
     */
    public static ActivityGate of(Object reference) {
        return new PresentOptional(Objects.requireNonNull(reference));
    }

    public abstract ActivityGate transform(Transformer transformer);

    public abstract Object get();

    public abstract boolean equals(Object obj);

    public abstract int hashCode();

    public abstract Object or(Object obj);

    public abstract Object orSupplier(Supplier supplier);

    public abstract Object orNull();

    public abstract boolean isPresent();
}
