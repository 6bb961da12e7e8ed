/*
 * Adapts either one flow or an array of flows to a single collect call. With _flags set, it
 * combines all sources through a CombineCollector started inside a FlowScopeCoroutine that uses
 * the caller's context. Otherwise it wraps the collector in a CollectorAdapter and collects the
 * single source. In both cases the caller gets either the suspend marker or Unit.
 */
package unnamed;

public final class FlowCollectAdapter implements FlowSource {
    private final int _flags;
    // a FlowSource[] when _flags != 0, otherwise a single FlowSource
    private final Object flows;

    public FlowCollectAdapter(Object flows, int _flags) {
        this._flags = _flags;
        this.flows = flows;
    }

    @Override
    public final Object collect(ValueCollector collector, CoroutineContinuation completion) {
        if (_flags != 0) {
            FlowSource[] sources = (FlowSource[]) flows;
            FlowArrayFactory arrayFactory = new FlowArrayFactory(sources);
            CombineStep transform = new CombineStep(null);
            CombineCollector combiner = new CombineCollector(sources, arrayFactory, transform, collector, null);
            FlowScopeCoroutine scope = new FlowScopeCoroutine(completion.getContext(), completion);

            // The combiner starts inside the new scope, which shares the caller's context and
            // completion.
            Object result = CoroutineOps.startUndispatched(scope, scope, combiner);
            CoroutineMarker suspended = CoroutineMarker.COROUTINE_SUSPENDED;

            // Any completed value collapses to Unit, so only the marker or Unit leaves this
            // branch.
            if (result != suspended) {
                result = UnitValue.INSTANCE;
            }

            if (result == suspended) {
                return result;
            } else {
                return UnitValue.INSTANCE;
            }
        } else {
            CollectorAdapter adapter = new CollectorAdapter(collector, 1);
            Object receivers = flows;
            Object result = ((FlowSource) receivers).collect(adapter, completion);
            CoroutineMarker suspended = CoroutineMarker.COROUTINE_SUSPENDED;
            if (result == suspended) {
                return suspended;
            } else {
                return UnitValue.INSTANCE;
            }
        }
    }
}
