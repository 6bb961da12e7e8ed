// Stand-in for the pair of a payload and the value converted from it.
package unnamed;

public final class PayloadWrapper {
    public final Object payload;
    public final Object converted;

    public PayloadWrapper(Object payload, Object converted) {
        this.payload = payload;
        this.converted = converted;
    }
}
