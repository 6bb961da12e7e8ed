// Stand-in for protobuf's empty repeated-field list, under the name its callers read it from.
package unnamed;

public final class FloatArraySeq extends ProtoArrayList {
  public static final FloatArraySeq EMPTY = frozen(new FloatArraySeq());
}
