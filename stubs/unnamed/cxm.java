// Stand-in for protobuf's empty repeated-field list, under the name its callers read it from.
package unnamed;

public final class cxm extends ProtoArrayList {
  public static final cxm a = frozen(new cxm());
}
