// Stand-in for Play services' client options: the log source a client's telemetry goes to.
package unnamed;

public final class ClientOptions {
    public final String logSource;

    ClientOptions(String logSource) {
        this.logSource = logSource;
    }
}
