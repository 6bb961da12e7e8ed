// Stand-in for Play services' GoogleApiManager connection of one client: its broker, account and state.
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class GoogleApiManager {
    /** The registered callbacks of the clients, by client key. */
    public static final class Registry {
        public final Map callbacks = new HashMap();
    }

    public final Registry registry;
    public final Object clientKey;
    public final ServiceBroker broker;
    public boolean connecting;
    public boolean connected;
    public AccountAccessor account;
    public Set scopes;
    public ConnectionResult lastError;

    public GoogleApiManager(Registry registry, Object clientKey, ServiceBroker broker) {
        this.registry = registry;
        this.clientKey = clientKey;
        this.broker = broker;
    }

    public final void resume() {
        connecting = false;
        connected = true;
    }

    public final void onError(ConnectionResult result) {
        connecting = false;
        connected = false;
        lastError = result;
    }
}
