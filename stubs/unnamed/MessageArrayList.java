// Stand-in for protobuf's empty repeated-field list, under the name its callers read it from.
package unnamed;

public final class MessageArrayList extends ProtoArrayList {
  public static final MessageArrayList EMPTY = frozen(new MessageArrayList());
}
