// Stand-in for protobuf-lite's message base under the name the message classes extend; its operations are named dispatch.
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
