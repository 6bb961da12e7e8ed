// Stand-in for a system-health metric message that EventRecord holds; no field of it is read or set.
package unnamed;

public final class EventUnit extends LiteMessage implements LiteMessageOrBuilder {
  public static final EventUnit DEFAULT_INSTANCE = new EventUnit();

  static {
    registerDefaultInstance(EventUnit.class, DEFAULT_INSTANCE);
  }

  private EventUnit() {}
}
