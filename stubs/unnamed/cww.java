// Stand-in for protobuf's empty repeated-field list, under the name its callers read it from.
package unnamed;

public final class cww extends ProtoArrayList {
  public static final cww a = frozen(new cww());
}
