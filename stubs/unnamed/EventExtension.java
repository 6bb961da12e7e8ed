// Stand-in for protobuf-lite's generated extension: its number and its default value.
package unnamed;

public final class EventExtension {
  public final int number;
  public final LiteMessage defaultValue;

  public EventExtension(int number, LiteMessage defaultValue) {
    this.number = number;
    this.defaultValue = defaultValue;
  }
}
