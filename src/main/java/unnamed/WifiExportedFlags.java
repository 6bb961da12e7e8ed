/*
 * Reads the Wi-Fi aconfig flag package through AconfigPackage and keeps the
 * feed_internal_score_to_external_scorer value in a static field. load returns at once on API
 * level 35 or lower. Otherwise it queries each flag name in turn with false as the default, logs
 * any failure, and then sets initialized.
 */
package unnamed;

import android.os.Build;
import android.os.flagging.AconfigPackage;
import android.util.Log;

public final class WifiExportedFlags {
    /**
     * Shared instance; load writes its results to static fields, so every instance sees them.
     */
    public static final WifiExportedFlags instance = new WifiExportedFlags();
    /**
     * Volatile, so a thread that reads true here also sees the value written to
     * feedInternalScoreEnabled before it.
     */
    public static volatile boolean initialized;
    /**
     * Stays unchanged until load reaches that flag; a failure earlier in the sequence leaves it as
     * it was, false by default.
     */
    public static boolean feedInternalScoreEnabled;

    /**
     * Nothing prevents repeat calls; each call repeats the reads and writes both fields again.
     */
    public final void load() {
        // On API level 35 or lower the method exits without touching either field, so initialized
        // stays false.
        if (Build.VERSION.SDK_INT <= 35) {
            return;
        }

        String TAG = "ExportedFlags";

        try {
            String tag = "com.android.wifi.flags";

            // Loading the package can throw; a throw here skips every read below and goes to the
            // handlers.
            AconfigPackage object = AconfigPackage.load(tag);

            // false is the value returned for any flag name the package does not provide.
            boolean defaultValue = false;

            String name = "allow_override_max_ndp_session";
            object.getBooleanFlagValue(name, defaultValue);

            name = "android_v_wifi_api";
            object.getBooleanFlagValue(name, defaultValue);

            name = "ap_isolate";
            object.getBooleanFlagValue(name, defaultValue);

            name = "autojoin_restriction_security_types_api";
            object.getBooleanFlagValue(name, defaultValue);

            name = "aware_ingress_egress_distance";
            object.getBooleanFlagValue(name, defaultValue);

            name = "aware_pairing";
            object.getBooleanFlagValue(name, defaultValue);

            name = "aware_periodic_ranging_intervals";
            object.getBooleanFlagValue(name, defaultValue);

            name = "band_optimization_control";
            object.getBooleanFlagValue(name, defaultValue);

            name = "bssid_blocklist_for_suggestion";
            object.getBooleanFlagValue(name, defaultValue);

            name = "external_approver_support_for_wfdr2_password_based_bootstrapping";
            object.getBooleanFlagValue(name, defaultValue);

            name = "feed_internal_score_to_external_scorer";
            // Only this flag's value is stored.
            feedInternalScoreEnabled = object.getBooleanFlagValue(name, defaultValue);

            name = "feed_more_data_to_external_scorer";
            object.getBooleanFlagValue(name, false);

            name = "get_bssid_blocklist_api";
            object.getBooleanFlagValue(name, false);

            name = "get_channel_width_api";
            object.getBooleanFlagValue(name, false);

            name = "get_config_empty_reason";
            object.getBooleanFlagValue(name, false);

            name = "get_supported_interface_names";
            object.getBooleanFlagValue(name, false);

            name = "improve_ranging_api";
            object.getBooleanFlagValue(name, false);

            name = "last_caller_26q2";
            object.getBooleanFlagValue(name, false);

            name = "local_only_connection_optimization";
            object.getBooleanFlagValue(name, false);

            name = "local_only_disconnect_reason";
            object.getBooleanFlagValue(name, false);

            name = "managed_wifi_for_mum";
            object.getBooleanFlagValue(name, false);

            name = "mlo_link_speed_api";
            object.getBooleanFlagValue(name, false);

            name = "mlo_sap";
            object.getBooleanFlagValue(name, false);

            name = "multi_peer_aware_datapath";
            object.getBooleanFlagValue(name, false);

            name = "multi_user_wifi_enhancement";
            object.getBooleanFlagValue(name, false);

            name = "proximity_ranging";
            object.getBooleanFlagValue(name, false);

            name = "public_bands_for_lohs";
            object.getBooleanFlagValue(name, false);

            name = "public_ssid_bssid_passphrase_for_do_carrier_tethering";
            object.getBooleanFlagValue(name, false);

            name = "refresh_mac_randomization_api";
            object.getBooleanFlagValue(name, false);

            name = "restrict_autojoin_callback_api";
            object.getBooleanFlagValue(name, false);

            name = "rtt_busy_try_later_api";
            object.getBooleanFlagValue(name, false);

            name = "secure_ranging";
            object.getBooleanFlagValue(name, false);

            name = "send_service_specific_info_in_bootstrapping_request";
            object.getBooleanFlagValue(name, false);

            name = "set_pairing_discovery_channel_frequency";
            object.getBooleanFlagValue(name, false);

            name = "softap_disconnect_reason";
            object.getBooleanFlagValue(name, false);

            name = "un_deprecated_wificonfiguration";
            object.getBooleanFlagValue(name, false);

            name = "wifi_direct_r2";
            object.getBooleanFlagValue(name, false);

            name = "wifi_p2p_connection_info";
            object.getBooleanFlagValue(name, false);

            name = "wifi_pno_scan_schedule_api";
            object.getBooleanFlagValue(name, false);

            name = "wifi_state_changed_listener";
            object.getBooleanFlagValue(name, false);
        } catch (Exception exs) {
            Log.e(TAG, exs.toString());
        } catch (LinkageError lse) {
            Log.w(TAG, lse.toString());
        }

        // Set after success and after any caught failure alike, so true means load ran, not that
        // the flag was read.
        initialized = true;
    }
}
