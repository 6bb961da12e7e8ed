// Stand-in for a system-health metric message that EventRecord holds; no field of it is used.
package unnamed;

public final class EventUnit extends LiteMessage implements LiteMessageOrBuilder {
  public static final EventUnit DEFAULT_INSTANCE = new EventUnit();

  static {
    registerDefaultInstance(EventUnit.class, DEFAULT_INSTANCE);
  }

  private EventUnit() {}
}
