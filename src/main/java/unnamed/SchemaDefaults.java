package unnamed;

final class SchemaDefaults {
   // Default entry for a map from int32 keys to int64 values.
   static final MapEntry DEFAULT_DESCRIPTOR = MapEntry.newDefaultInstance(FieldType.INT32, 0, FieldType.INT64, 0L);
}
