// Stand-in for protobuf-lite's map entry description: key and value types and defaults.
package unnamed;

/**
 * Keeps types and defaults; protobuf's MapEntryLite also serializes and parses entries.
 */
public final class MapEntry {
  public final FieldType keyType;
  public final Object defaultKey;
  public final FieldType valueType;
  public final Object defaultValue;

  private MapEntry(FieldType keyType, Object defaultKey, FieldType valueType, Object defaultValue) {
    this.keyType = keyType;
    this.defaultKey = defaultKey;
    this.valueType = valueType;
    this.defaultValue = defaultValue;
  }

  public static MapEntry newDefaultInstance(
      FieldType keyType, Object defaultKey, FieldType valueType, Object defaultValue) {
    return new MapEntry(keyType, defaultKey, valueType, defaultValue);
  }
}
