// Stand-in for protobuf's empty repeated-field list, under the name its callers read it from.
package unnamed;

public final class ProtoLists extends ProtoArrayList {
  public static final ProtoLists EMPTY = frozen(new ProtoLists());
}
