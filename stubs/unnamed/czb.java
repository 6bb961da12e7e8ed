// Stand-in for protobuf's empty repeated-field list, under the name its callers read it from.
package unnamed;

public final class czb extends ProtoArrayList {
  public static final czb a = frozen(new czb());
}
