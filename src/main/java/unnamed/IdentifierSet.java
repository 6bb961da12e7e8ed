package unnamed;

import java.util.Collection;
import java.util.EnumSet;
import java.util.Iterator;

/**
 * Immutable set of identifier types; equality and hash depend only on the member types.
 */
public final class IdentifierSet {
    public static final IdentifierSet ALL;
    public static final IdentifierSet NONE;
    public static final IdentifierSet ZWIEBACK_ONLY;
    public final FrozenSet ids;

    static {
        EnumSet allOf = EnumSet.allOf(IdentifierType.class);
        FrozenSet all;
        // EnumSet is always a Collection, so the iterator branch below is never taken here.
        if (allOf instanceof Collection) {
            // An enum with no constants would yield the shared empty set instead of a frozen
            // EnumSet.
            all = allOf.isEmpty() ? EmptySets.EMPTY : EnumSets.freeze(EnumSet.copyOf((Collection) allOf));
        } else {
            Iterator iterator = allOf.iterator();
            if (iterator.hasNext()) {
                EnumSet first = EnumSet.of((Enum) iterator.next());
                ArgChecks.addAll(first, iterator);
                all = EnumSets.freeze(first);
            } else {
                all = EmptySets.EMPTY;
            }
        }
        ALL = new IdentifierSet(all);
        NONE = new IdentifierSet(EmptySets.EMPTY);
        // Passes an empty varargs array so only ZWIEBACK is included.
        ZWIEBACK_ONLY = new IdentifierSet(EnumSets.freeze(EnumSet.of(IdentifierType.ZWIEBACK, new IdentifierType[0])));
    }

    public IdentifierSet(FrozenSet frozenSet) {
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
