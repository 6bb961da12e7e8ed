// Stand-in for protobuf's repeated-field list under the name the message classes give it.
package unnamed;

public interface DoubleSeq extends ProtoList {}
