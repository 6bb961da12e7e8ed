// Stand-in for the message runtime's encoded byte sequence, of which the code reads the size.
package unnamed;

public interface EncodedSequence {
    int size();
}
