// Stand-in for protobuf-lite's generated extension: the number an extension is stored under and its default.
package unnamed;

public final class EventExtension {
  public final int number;
  public final LiteMessage defaultValue;

  public EventExtension(int number, LiteMessage defaultValue) {
    this.number = number;
    this.defaultValue = defaultValue;
  }
}
