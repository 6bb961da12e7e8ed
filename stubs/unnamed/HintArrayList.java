// Stand-in for protobuf's empty repeated-field list, under the name its callers read it from.
package unnamed;

public final class HintArrayList extends ProtoArrayList {
  public static final HintArrayList EMPTY = frozen(new HintArrayList());
}
