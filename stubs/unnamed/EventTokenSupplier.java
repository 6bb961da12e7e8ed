// Stand-in for phenotype's merged suppliers of the experiment tokens registered for a log event; no experiments are served here.
package unnamed;

import java.util.Collections;

public final class EventTokenSupplier implements Supplier {
  public final Object event;
  private final int kind;

  public EventTokenSupplier(Object event, int kind) {
    this.event = event;
    this.kind = kind;
  }

  @Override
  public Object get() {
    return Collections.emptySet();
  }
}
