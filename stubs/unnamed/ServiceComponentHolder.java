// Stand-in for the injection library's service component manager in the form that hands out the component as getInjector().
package unnamed;

import android.app.Service;

public final class ServiceComponentHolder extends ServiceComponentManager implements ComponentManager {
    public ServiceComponentHolder(Service service) {
        super(service);
    }

    @Override
    public Object getInjector() {
        return generatedComponent();
    }
}
