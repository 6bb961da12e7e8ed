/*
 * Request holding the networks and callback intent for an OpenRoaming provider; notification
 * intent, domain name and friendly name stay null until assigned.
 */
package unnamed;

import android.app.PendingIntent;

import java.util.List;

public final class OpenRoamingRequest {
    public final List networks;
    public final String providerName;
    public final String tag;
    public final PendingIntent callbackIntent;
    public PendingIntent notificationIntent;
    public String domainName;
    public String friendlyName;

    public OpenRoamingRequest(List networks, PendingIntent callbackIntent) {
        Preconditions.checkArgument(true);
        // Non-emptiness is checked through Preconditions; a null list fails here with
        // NullPointerException.
        Preconditions.checkArgument(!networks.isEmpty());
        // Forces a NullPointerException when callbackIntent is null.
        callbackIntent.getClass();
        tag = "OpenRoaming";
        providerName = "OpenRoaming";
        this.networks = networks;
        this.callbackIntent = callbackIntent;
    }
}
