package unnamed;

import android.content.Context;

public final class ComponentHolder implements InjectedComponent {
    /**
     * Null when built with the no-argument constructor.
     */
    public CarrierWifiComponent component;

    public ComponentHolder(CarrierWifiComponent component) {
        this();
        this.component = component;
    }

    public ComponentHolder() {
    }

    /** The application's one component, looked up from any context of the app. */
    public static Object generatedComponent(Context context) {
        return Components.get(context);
    }
}
