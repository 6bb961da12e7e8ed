// Stand-in for protobuf's enum interface: an enum value's number.
package unnamed;

public interface NumberedEnum {
  int getNumber();
}
