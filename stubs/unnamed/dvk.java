// Stand-in for protobuf's field reader factory, named as its callers use it.
package unnamed;

/** T(input) gives a reader of the coded input. */
public final class dvk {
  private dvk() {}

  public static ProtoInputReader T(ProtoInput input) {
    return ProtoInputReader.forInput(input);
  }
}
