package unnamed;

public final class ComponentHolder implements dcb {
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
}
