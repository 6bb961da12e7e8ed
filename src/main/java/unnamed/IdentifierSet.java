/*
 * Wraps an immutable set of identifier kinds and offers three shared presets built once at class
 * load: every kind, no kind, and the ZWIEBACK kind alone. Equality and hashing delegate to the
 * wrapped set, so two instances holding the same kinds are equal.
 */
package unnamed;

import java.util.Collection;
import java.util.EnumSet;
import java.util.Iterator;

public final class IdentifierSet {
    public static final IdentifierSet ALL;
    public static final IdentifierSet NONE;
    public static final IdentifierSet ZWIEBACK_ONLY;
    public final ImmutableSet ids;

    static {
        EnumSet allOf = EnumSet.allOf(IdentifierType.class);
        ImmutableSet all;
        if (allOf instanceof Collection) {
            // An empty enum yields the shared empty set; otherwise the enum set is copied before
            // being frozen.
            all = allOf.isEmpty() ? ImmutableSet.of() : ImmutableSet.copyOf(EnumSet.copyOf((Collection) allOf));
        } else {
            Iterator iterator = allOf.iterator();
            if (iterator.hasNext()) {
                EnumSet first = EnumSet.of((Enum) iterator.next());
                CollectionUtils.addAll(first, iterator);
                all = ImmutableSet.copyOf(first);
            } else {
                all = ImmutableSet.of();
            }
        }
        ALL = new IdentifierSet(all);
        NONE = new IdentifierSet(ImmutableSet.of());
        // The empty varargs array makes this a one-element set.
        ZWIEBACK_ONLY = new IdentifierSet(ImmutableSet.copyOf(EnumSet.of(IdentifierType.ZWIEBACK, new IdentifierType[0])));
    }

    public IdentifierSet(ImmutableSet frozenSet) {
        this.ids = frozenSet;
    }

    public final boolean contains(IdentifierType identifierType) {
        return this.ids.contains(identifierType);
    }

    public final boolean equals(Object obj) {
        return (obj instanceof IdentifierSet) && this.ids.equals(((IdentifierSet) obj).ids);
    }

    public final int hashCode() {
        return this.ids.hashCode();
    }
}
