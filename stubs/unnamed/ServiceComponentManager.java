// Stand-in for the injection library's service component manager (ServiceComponentManager): builds a service's component from the application's component.
package unnamed;

import android.app.Application;
import android.app.Service;

public class ServiceComponentManager implements GeneratedComponentManager {
    private final Service service;

    public ServiceComponentManager(Service service) {
        this.service = service;
    }

    /** A new service component each call, bound to the application's one component. */
    @Override
    public final Object generatedComponent() {
        Application application = service.getApplication();
        if (!(application instanceof GeneratedComponentManager)) {
            throw new IllegalStateException("Hilt service must be attached to an @AndroidEntryPoint Application. Found: " + application.getClass());
        }
        ServiceComponentBuilder builder = ((SubcomponentSource) ((GeneratedComponentManager) application).generatedComponent()).subcomponentFactory();
        builder.service = service;
        return new ComponentHolder(builder.component);
    }
}
