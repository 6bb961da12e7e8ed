// Stand-in for a system-health metric message that EventRecord holds; no field of it is used.
package unnamed;

public final class EventNote extends LiteMessage implements LiteMessageOrBuilder {
  public static final EventNote DEFAULT_INSTANCE = new EventNote();

  static {
    registerDefaultInstance(EventNote.class, DEFAULT_INSTANCE);
  }

  private EventNote() {}
}
