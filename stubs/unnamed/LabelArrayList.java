// Stand-in for protobuf's empty repeated-field list, under the name its callers read it from.
package unnamed;

public final class LabelArrayList extends ProtoArrayList {
  public static final LabelArrayList EMPTY = frozen(new LabelArrayList());
}
