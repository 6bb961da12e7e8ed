// Stand-in for protobuf's invalid-message exception under the name its callers catch; a tells it came from the input stream.
package unnamed;

public class cyd extends InvalidProtoException {
  public boolean a;

  public cyd(String message) {
    super(message);
  }

  public cyd(Exception cause) {
    super(cause);
  }
}
