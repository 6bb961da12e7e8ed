// Stand-in for the tracing library's per-thread state.
package unnamed;

public final class RequestContext {
}
