// Stand-in for protobuf's empty repeated-field list, under the name its callers read it from.
package unnamed;

public final class MetadataArrayList extends ProtoArrayList {
  public static final MetadataArrayList EMPTY = frozen(new MetadataArrayList());
}
