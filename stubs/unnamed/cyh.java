// Stand-in for protobuf's empty repeated-field list, under the name its callers read it from.
package unnamed;

public final class cyh extends ProtoArrayList {
  public static final cyh a = frozen(new cyh());
}
