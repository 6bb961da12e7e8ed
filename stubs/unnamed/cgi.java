// Stand-in for protobuf's empty repeated-field list, under the name its callers read it from.
package unnamed;

public final class cgi extends ProtoArrayList {
  public static final cgi b = frozen(new cgi());
}
