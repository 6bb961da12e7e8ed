// Stand-in for protobuf's uninitialized-message exception under the name its callers catch; a() gives the invalid-message exception.
package unnamed;

public class czp extends UninitializedProtoException {
  public czp(LiteMessage message) {
    super(message);
  }

  public cyd a() {
    return new cyd(getMessage());
  }
}
