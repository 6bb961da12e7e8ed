// Stand-in for the maker's root span: the first span of a trace, under a new trace id; children share the id.
package unnamed;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public final class RootTrace extends AbstractSpan {
  private static final AtomicLong NEXT_ID = new AtomicLong();

  public final String name;
  private final long id = NEXT_ID.incrementAndGet();

  public RootTrace(String name, SpanExtras extras, boolean unused) {
    super(name, UUID.randomUUID());
    this.name = name;
  }

  private RootTrace(String name, Span parent) {
    super(name, parent);
    this.name = name;
  }

  @Override
  public long getSpanId() {
    return id;
  }

  @Override
  public Trace createChild(String childName, SpanExtras extras) {
    return new RootTrace(childName, this);
  }
}
