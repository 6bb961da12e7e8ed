// Stand-in for protobuf's field reader factory under the name its callers use: T(input) reads a coded input.
package unnamed;

public final class dvk {
  private dvk() {}

  public static ProtoInputReader T(ProtoInput input) {
    return ProtoInputReader.forInput(input);
  }
}
