/*
 * Stateless singleton ConfigModifier that attaches experiment tokens to a ClearcutLogEvent before
 * it is logged. It makes two passes through ExperimentTokenRegistry.addExperimentTokens, each with
 * its own token supplier and id lookup. It then returns the same event object, mutated in place.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ExperimentTokenInjector implements ConfigModifier {

    public static final ExperimentTokenInjector INSTANCE;

    static {
        ExperimentTokenInjector instance = new ExperimentTokenInjector();
        INSTANCE = instance;
    }

    private ExperimentTokenInjector() {
    }

    @Override
    public final ClearcutLogEvent configure(ClearcutLogEvent event) {
        AtomicBoolean initialized = ExperimentTokenRegistry.sInitialized;

        // The registry throws IllegalArgumentException when event.a.d() is true, so both passes
        // are skipped in that case and the event is returned unchanged.
        if (!event.a.d()) {
            ExperimentTokenRegistry.addExperimentTokens(
                event,
                new EventTokenSupplier(event, 13),
                new PackageFilter(event, 4)
            );
            // The second pass uses a different supplier selector (14 instead of 13) and the shared
            // TokenLookups.DEFAULT lookup instead of a per-event PackageFilter.
            ExperimentTokenRegistry.addExperimentTokens(
                event,
                new EventTokenSupplier(event, 14),
                TokenLookups.DEFAULT
            );
        }

        return event;
    }
}
