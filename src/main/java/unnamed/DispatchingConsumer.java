package unnamed;

import android.os.PersistableBundle;

/**
 * Single Consumer type whose accept() action is chosen by kind, so the cast applied to target and
 * obj depends on the kind passed at construction.
 */
public final class DispatchingConsumer implements java.util.function.Consumer {
    // Selects which action accept() performs on the target.
    private final int kind;
    public final Object target;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            // Kinds 0 to 2 each store obj as the credential on a WifiNetworkProfileBuilder target,
            // replacing any earlier credential.
            case 0:
                ((WifiNetworkProfileBuilder) this.target).credential = (CertificateCredential) obj;
                return;
            case 1:
                ((WifiNetworkProfileBuilder) this.target).credential = (UsernameCredential) obj;
                return;
            case 2:
                ((WifiNetworkProfileBuilder) this.target).credential = (SimCredential) obj;
                return;
            // Kind 3 nests obj under "carrier_configs" in the target bundle.
            case 3:
                ((PersistableBundle) this.target).putPersistableBundle("carrier_configs", (PersistableBundle) obj);
                return;
            // Any other kind, such as 4, treats obj as a CarrierHelper and writes its slot,
            // subscription and carrier ids into the target bundle.
            default:
                CarrierHelper carrierHelper = (CarrierHelper) obj;
                int slotIndex = carrierHelper.getSlotIndex();
                Object bundle = this.target;
                ((PersistableBundle) bundle).putInt("android.telephony.extra.SLOT_INDEX", slotIndex);
                ((PersistableBundle) bundle).putInt("android.telephony.extra.SUBSCRIPTION_INDEX", carrierHelper.subscriptionId);
                // Reuses kind 3 so the config bundle is nested only when ifPresent finds a value;
                // otherwise "carrier_configs" stays unset.
                carrierHelper.getCarrierConfigBundle().ifPresent(new DispatchingConsumer(bundle, 3));
                ((PersistableBundle) bundle).putInt("carrier_id", carrierHelper.getCarrierId());
                return;
        }
    }

    public DispatchingConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
