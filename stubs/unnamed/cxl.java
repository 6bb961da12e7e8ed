// Stand-in for protobuf-lite's message base under the name the message classes extend; its operations are named a.
package unnamed;

public abstract class cxl extends LiteMessage {
  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    return a(method, arg);
  }

  protected Object a(int method, Object arg) {
    return super.dynamicMethod(method, arg);
  }
}
