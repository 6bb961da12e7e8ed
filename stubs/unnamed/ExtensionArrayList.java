// Stand-in for protobuf's empty repeated-field list, under the name its callers read it from.
package unnamed;

public final class ExtensionArrayList extends ProtoArrayList {
  public static final ExtensionArrayList EMPTY = frozen(new ExtensionArrayList());
}
