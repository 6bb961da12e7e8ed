// Stand-in for protobuf's message parser interface under the name the message classes give it.
package unnamed;

public interface Parser extends MessageParser {}
