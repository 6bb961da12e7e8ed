/*
 * Reads and writes per-subscription provisioning records in an app-private SharedPreferences file:
 * source, version, carrier id and disable-offload time for each subscription id. It also keeps a
 * string set of known ids under "SubIdList". saveCarrierInfo adds an id to that set and writes
 * source and version in one commit, and removeSubscription drops the id and its per-id keys in one
 * commit. The int and long getters return -1 when a key is absent.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;


import java.util.HashSet;
import java.util.Set;

/**
 * Manager of Provisioner settings persisted in shared preferences.
 */
public final class ProvisionerStore {

    public static final FluentLogger logger = FluentLogger.forClassName(
            "com/google/android/apps/carrier/carrierwifi/provisioner/ProvisionerStore");

    public final Context context;
    public final SharedPreferences prefs;

    public ProvisionerStore(Context context) {
        this.context = context;
        // All values live in the app-private "provisioner" file. Per-subscription entries are
        // keyed by CompatUtils.appendIntSuffix(subId, prefix).
        prefs = context.getSharedPreferences("provisioner", Context.MODE_PRIVATE);
    }

    public final int getSource(int subId) {
        return prefs.getInt(CompatUtils.appendIntSuffix(subId, "Source_"), -1);
    }

    public final int getVersion(int subId) {
        return prefs.getInt(CompatUtils.appendIntSuffix(subId, "Version_"), -1);
    }

    public final long getDisableOffloadTime(int subId) {
        return prefs.getLong(CompatUtils.appendIntSuffix(subId, "DisableOffloadTime_"), -1L);
    }

    /**
     * Reads "SubIdList", or an empty set when it is absent, and maps each stored string through
     * SelectorFunction(2) into an ImmutableSet, so equal results collapse to one entry.
     */
    public final ImmutableSet getSubIds() {
        return (ImmutableSet) (prefs.getStringSet("SubIdList", RegularImmutableSet.EMPTY)).stream()
                .map(new SelectorFunction(2))
                .collect(ImmutableSet.toImmutableSet());
    }

    public final int getCarrierId(int subId) {
        return prefs.getInt(CompatUtils.appendIntSuffix(subId, "CarrierId_"), -1);
    }

    public final void saveCarrierInfo(int subId, int source, int version) {
        SharedPreferences sp = prefs;

        // The set returned by getStringSet must not be modified in place, so a copy is edited and
        // written back; adding an id that is already listed leaves the set unchanged.
        Set<String> subIds = new HashSet<>(sp.getStringSet("SubIdList", RegularImmutableSet.EMPTY));
        subIds.add(String.valueOf(subId));
        // commit writes synchronously and returns a success flag, which this method does not pass
        // on.
        sp.edit()
                .putStringSet("SubIdList", subIds)
                .putInt(CompatUtils.appendIntSuffix(subId, "Source_"), source)
                .putInt(CompatUtils.appendIntSuffix(subId, "Version_"), version)
                .commit();
    }

    /**
     * Returns commit's result; removing a key that is already absent still commits.
     */
    public final boolean clearDisableOffloadTime(int subId) {
        return prefs.edit().remove(CompatUtils.appendIntSuffix(subId, "DisableOffloadTime_")).commit();
    }

    public final boolean removeSubscription(int subId) {
        SharedPreferences sp = prefs;

        Set<String> subIds = new HashSet<>(sp.getStringSet("SubIdList", RegularImmutableSet.EMPTY));
        subIds.remove(String.valueOf(subId));
        // The DisableOffloadTime_ key is not among the removed keys; clearDisableOffloadTime
        // removes it separately.
        return sp.edit()
                .putStringSet("SubIdList", subIds)
                .remove(CompatUtils.appendIntSuffix(subId, "Source_"))
                .remove(CompatUtils.appendIntSuffix(subId, "Version_"))
                .remove(CompatUtils.appendIntSuffix(subId, "CarrierId_"))
                .remove(CompatUtils.appendIntSuffix(subId, "CarrierConfigOverrideTimestampMs_"))
                .commit();
    }
}
