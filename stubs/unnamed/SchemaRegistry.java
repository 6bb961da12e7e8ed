// Stand-in for protobuf-lite's schema registry: every message shares the runtime's one schema.
package unnamed;

public class SchemaRegistry {
  public static final SchemaRegistry INSTANCE = new SchemaRegistry();

  private final MessageSchema schema = new MessageSchema();

  SchemaRegistry() {}

  public MessageSchema schemaFor(LiteMessage message) {
    return schema;
  }
}
