// Stand-in for the hash function type of the maker's hashing library (Guava's HashFunction).
package unnamed;

import java.nio.charset.Charset;

public abstract class HashFunction {
    public abstract HashCode hashBytes(byte[] input);

    public HashCode hashString(CharSequence input, Charset charset) {
        return hashBytes(input.toString().getBytes(charset));
    }
}
