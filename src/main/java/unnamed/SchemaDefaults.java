package unnamed;

final class SchemaDefaults {
   // Default entry for a map from int32 keys to int64 values.
   static final KeyPairBundle DEFAULT_DESCRIPTOR = KeyPairBundle.newDefaultInstance(FieldType.INT32, 0, FieldType.INT64, 0L);
}
