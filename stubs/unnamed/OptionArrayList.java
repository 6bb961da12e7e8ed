// Stand-in for protobuf's empty repeated-field list under the name the message classes read it from.
package unnamed;

public final class OptionArrayList extends ProtoArrayList {
  public static final OptionArrayList EMPTY = frozen(new OptionArrayList());
}
