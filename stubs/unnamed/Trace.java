// Stand-in for the maker's tracing: a trace that child traces start under.
package unnamed;

public interface Trace {
  Trace createChild(String name, SpanExtras extras);
}
