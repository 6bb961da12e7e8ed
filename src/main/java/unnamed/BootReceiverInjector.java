package unnamed;

import com.google.android.apps.carrier.carrierwifi.mobility.BootReceiver;

/**
 * Defines dependencies to be injected into {@link BootReceiver}.
 */
public interface BootReceiverInjector {
    /**
     * Injects dependencies into {@link BootReceiver}.
     *
     * @param injectee the receiver to inject.
     */
    void inject(BootReceiver injectee);
}
