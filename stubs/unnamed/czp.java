// Stand-in for protobuf's uninitialized-message exception, named as its callers catch it.
package unnamed;

/** a() gives the invalid-message exception. */
public class czp extends UninitializedProtoException {
  public czp(LiteMessage message) {
    super(message);
  }

  public cyd a() {
    return new cyd(getMessage());
  }
}
