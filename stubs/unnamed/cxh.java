// Stand-in for protobuf-lite's default-instance parser under the name the message classes give it.
package unnamed;

public final class cxh extends DefaultInstanceParser {
  public cxh(LiteMessage defaultInstance) {
    super(defaultInstance);
  }
}
