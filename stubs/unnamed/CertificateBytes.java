// Stand-in for Play services' certificate wrapper: a package's signing certificate bytes.
package unnamed;

public final class CertificateBytes {
    public final byte[] bytes;

    public CertificateBytes(byte[] bytes) {
        this.bytes = bytes;
    }
}
