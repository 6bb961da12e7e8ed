// Stand-in for protobuf-lite's message base, named as its messages extend it (operation a).
package unnamed;

public abstract class cet extends LiteMessage {
  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    return a(method, arg);
  }

  protected Object a(int method, Object arg) {
    return super.dynamicMethod(method, arg);
  }
}
