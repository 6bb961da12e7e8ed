// Stand-in for the injection library's service component manager under another build's name.
package unnamed;

import android.app.Service;

public final class ServiceComponentManager extends dby {
    public ServiceComponentManager(Service service) {
        super(service);
    }
}
