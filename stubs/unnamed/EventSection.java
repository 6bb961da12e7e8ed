// Stand-in for a system-health metric message that EventRecord holds; no field of it is used.
package unnamed;

public final class EventSection extends LiteMessage implements LiteMessageOrBuilder {
  public static final EventSection DEFAULT_INSTANCE = new EventSection();

  static {
    registerDefaultInstance(EventSection.class, DEFAULT_INSTANCE);
  }

  private EventSection() {}
}
