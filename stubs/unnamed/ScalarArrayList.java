// Stand-in for protobuf's empty repeated-field list, under the name its callers read it from.
package unnamed;

public final class ScalarArrayList extends ProtoArrayList {
  public static final ScalarArrayList EMPTY = frozen(new ScalarArrayList());
}
