package unnamed;

import com.google.android.apps.carrier.carrierwifi.mobility.MobilityReceiver;

/**
 * Defines dependencies to be injected into {@link MobilityReceiver}.
 */
public interface MobilityReceiverInjector {
    /**
     * Injects dependencies into {@link MobilityReceiver}.
     *
     * @param injectee the receiver to inject.
     */
    void inject(MobilityReceiver injectee);
}
