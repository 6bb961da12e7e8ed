// Stand-in for protobuf-lite's raw message info: default instance, schema string, objects.
package unnamed;

public class MessageInfo {
  public final LiteMessage defaultInstance;
  public final String info;
  public final Object[] objects;

  public MessageInfo(LiteMessage defaultInstance, String info, Object[] objects) {
    this.defaultInstance = defaultInstance;
    this.info = info;
    this.objects = objects;
  }
}
