// Stand-in for the maker's tracing span: parent, name, trace id and span id; closing it makes the parent current again.
package unnamed;

import java.util.UUID;

public interface Span extends Trace {
  /** The parent span, or null for a root. */
  Span a();

  /** The span's name. */
  String b();

  /** The id of the trace the span belongs to. */
  UUID c();

  /** The span's own id. */
  long f();

  void close();
}
