// Stand-in for protobuf's empty repeated-field list under the name the message classes read it from.
package unnamed;

public final class HintArrayList extends ProtoArrayList {
  public static final HintArrayList EMPTY = frozen(new HintArrayList());
}
