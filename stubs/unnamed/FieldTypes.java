// Stand-in for the default wire-format field type of a map entry description.
package unnamed;

public final class FieldTypes {
  public static final FieldType DEFAULT = FieldType.INT32;

  private FieldTypes() {}
}
