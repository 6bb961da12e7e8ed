// Stand-in for Play services' client connection broker; with no Play services it connects to nothing.
package unnamed;

public final class ServiceBroker {
    private boolean connecting;

    public final boolean isConnecting() {
        return connecting;
    }

    public final Object getServiceConfig() {
        return null;
    }

    public final void connect(Object accountAccessor, Object serviceConfig) {
        connecting = true;
    }

    public final void disconnect(String reason) {
        connecting = false;
    }
}
