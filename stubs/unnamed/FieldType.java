// Stand-in for protobuf's wire-format field types that map entries name.
package unnamed;

public enum FieldType {
  INT32,
  INT64
}
