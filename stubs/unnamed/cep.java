// Stand-in for protobuf-lite's default-instance parser under the name the message classes give it.
package unnamed;

public final class cep extends DefaultInstanceParser {
  public cep(LiteMessage defaultInstance) {
    super(defaultInstance);
  }
}
