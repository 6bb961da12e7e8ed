// Stand-in for protobuf's empty repeated-field list under the name the message classes read it from.
package unnamed;

public final class cxm extends ProtoArrayList {
  public static final cxm a = frozen(new cxm());
}
