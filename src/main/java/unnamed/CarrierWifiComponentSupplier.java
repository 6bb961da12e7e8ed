package unnamed;

import android.app.Application;

/** Builds the application's component for the component manager, from the application it holds. */
public class CarrierWifiComponentSupplier implements Supplier {
    public final Object a;

    /** The marker is never read; it only gives this constructor a different signature. */
    public CarrierWifiComponentSupplier(Object application, byte[] marker) {
        this.a = application;
    }

    @Override
    public Object get() {
        return new CarrierWifiComponent(new Joiner((Application) a), new RandomForestLogger());
    }
}
