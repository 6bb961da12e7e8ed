// Stand-in for the maker's tracing span: parent, name, trace id and span id; closing it makes the parent current again.
package unnamed;

import java.util.UUID;

public interface Span extends Trace {
  /** The parent span, or null for a root. */
  Span getParent();

  /** The span's name. */
  String getName();

  /** The id of the trace the span belongs to. */
  UUID getTraceId();

  /** The span's own id. */
  long getSpanId();

  void close();
}
