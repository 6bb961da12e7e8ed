// Stand-in for protobuf's empty repeated-field list under the name the message classes read it from.
package unnamed;

public final class FloatArraySeq extends ProtoArrayList {
  public static final FloatArraySeq EMPTY = frozen(new FloatArraySeq());
}
