// Stand-in for protobuf-lite's message builder under the name the message classes create.
package unnamed;

public class eon extends MessageBuilder {
  public eon(Object... unused) {}
}
