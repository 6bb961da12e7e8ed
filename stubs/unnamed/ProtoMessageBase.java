// Stand-in for protobuf-lite's message base, named as its messages extend it (dispatch).
package unnamed;

public abstract class ProtoMessageBase extends LiteMessage {
  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    return dispatch(method, arg);
  }

  protected Object dispatch(int method, Object arg) {
    return super.dynamicMethod(method, arg);
  }
}
