// Stand-in for protobuf-lite's raw message info under the name the message classes give it.
package unnamed;

public final class MessageLayout extends MessageInfo {
  public MessageLayout(LiteMessage defaultInstance, String info, Object[] objects) {
    super(defaultInstance, info, objects);
  }
}
