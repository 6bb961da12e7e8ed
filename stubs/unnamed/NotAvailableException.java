// Stand-in for Play services' GooglePlayServicesNotAvailableException: Play services is not on the device.
package unnamed;

public final class NotAvailableException extends Exception {
    public NotAvailableException() {
        super("Google Play services is not available");
    }
}
