// Stand-in for the injection library's service component manager under another build's name.
package unnamed;

import android.app.Service;

public final class cir extends ServiceComponentManager {
    public cir(Service service) {
        super(service);
    }
}
