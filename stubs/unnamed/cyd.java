// Stand-in for protobuf's invalid-message exception, named as its callers catch it.
package unnamed;

/** a tells that the exception came from the input stream. */
public class cyd extends InvalidProtoException {
  public boolean a;

  public cyd(String message) {
    super(message);
  }

  public cyd(Exception cause) {
    super(cause);
  }
}
