// Stand-in for protobuf's empty repeated-field list, under the name its callers read it from.
package unnamed;

public final class OptionArrayList extends ProtoArrayList {
  public static final OptionArrayList EMPTY = frozen(new OptionArrayList());
}
