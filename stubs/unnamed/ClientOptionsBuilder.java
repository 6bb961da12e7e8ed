// Stand-in for Play services' client options builder.
package unnamed;

public final class ClientOptionsBuilder {
    public String logSource;

    public ClientOptionsBuilder(char[] unused) {
    }

    public final ClientOptions build() {
        return new ClientOptions(logSource);
    }
}
