// Stand-in for protobuf's field reader over a coded input.
package unnamed;

public class ProtoInputReader {
  final ProtoInput input;

  ProtoInputReader(ProtoInput input) {
    this.input = input;
  }

  public static ProtoInputReader forInput(ProtoInput input) {
    return new ProtoInputReader(input);
  }
}
