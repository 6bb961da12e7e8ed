/*
 * Runs Wi-Fi usability scoring as a long-lived started service. onCreate builds a handler on the
 * looper, asks WifiManager for the link layer stats polling interval, registers a usability stats
 * listener and, when flagged, a connected network scorer, then registers a callback for Wi-Fi
 * internet networks. The ENABLE_OTA_MODEL action tears scoring down and registers it again, and
 * onDestroy removes it all. registerScorer and updatePollingInterval read context, handler and
 * wifiManager, so they rely on onCreate having set those first.
 */
package com.google.android.apps.carrier.carrierwifi.wifiscorer;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiScanner;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.format.DateUtils;

import unnamed.ActivityGate;
import unnamed.ConnectedNetworkScorer;
import unnamed.FlagValues;
import unnamed.HandlerExecutor;
import unnamed.InjectableWifiScorerService;
import unnamed.FluentLogger;
import unnamed.PermissionUtil;
import unnamed.RandomForestModel;
import unnamed.RandomForestModelLoader;
import unnamed.RandomForestScorer;
import unnamed.Scorer;
import unnamed.ScorerConsumer;
import unnamed.ScorerReason;
import unnamed.SdkLevels;
import unnamed.UsabilityStatsListener;
import unnamed.WifiScorerInfo;
import unnamed.WifiScorerManager;
import unnamed.WifiUsabilityClassifierFactory;
import unnamed.WifiNetworkStateMonitor;
import unnamed.WifiUsabilityScorer;

public class WifiScorerService extends InjectableWifiScorerService {
  public static final FluentLogger logger = FluentLogger.forClassName(
      "com/google/android/apps/carrier/carrierwifi/wifiscorer/WifiScorerService");
  public Context context;
  /**
   * Not assigned in this class; it must be set by the time onCreate wraps it in handler.
   */
  public Looper looper;
  /**
   * Every WifiManager callback here runs through a HandlerExecutor on this handler, so listener,
   * scorer and polling results arrive on the looper's thread.
   */
  public Handler handler;
  public WifiScorerManager scheduler;
  public WifiNetworkStateMonitor networkMonitor;
  public WifiUsabilityScorer statsCollector;
  public ActivityGate modelPreferences;
  public WifiUsabilityClassifierFactory modelFactory;
  public WifiScanner wifiScanner;
  public WifiManager wifiManager;
  /**
   * True only when setWifiConnectedNetworkScorer reported success; stopScoring clears the system
   * scorer only in that case.
   */
  public boolean scorerRegistered;
  public ConnectedNetworkScorer scorer;
  public UsabilityStatsListener usabilityStatsListener;
  public int modelId;

  @Override
  public final IBinder onBind(Intent intent) {
    return new Binder("WifiScorerService in ML scorer.");
  }

  @Override
  public final void onCreate() {
    logger.atWarning()
        .withInjectedLogSite(
            "com/google/android/apps/carrier/carrierwifi/wifiscorer/WifiScorerService", "onCreate", 113,
            "WifiScorerService.java")
        .log("onCreate");
    super.onCreate();
    handler = new Handler(looper);
    context = getApplicationContext();
    wifiManager = context.getSystemService(WifiManager.class);
    wifiScanner = context.getSystemService(WifiScanner.class);
    // When the selection permission is missing this asks the manager to stop the scorer, yet
    // onCreate still goes on to registerScorer.
    updatePollingInterval();
    registerScorer();
    ConnectivityManager connectivityManager = networkMonitor.connectivityManager;
    // Without a ConnectivityManager only the network callback is skipped; the scoring set up above
    // stays registered.
    if (connectivityManager == null) {
      return;
    }
    try {
      // The monitor's callback object is registered here and unregistered by that same reference
      // in onDestroy.
      connectivityManager.registerNetworkCallback(
          new NetworkRequest.Builder()
              .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
              .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
              .build(),
          networkMonitor.networkCallback);
    } catch (Exception e) {
      // Any exception is logged under the monitor's logger and swallowed, so the service keeps
      // running without network callbacks.
      WifiNetworkStateMonitor.logger
          .atWarning()
          .withCause(e)
          .withInjectedLogSite(
              "com/google/android/apps/carrier/carrierwifi/wifiscorer/WifiNetworkStateMonitor",
              "startMonitoring", 78, "WifiNetworkStateMonitor.java")
          .log("Exception during requestNetwork()");
    }
  }

  /**
   * Lacking the usability score permission, it asks the manager to stop the scorer with a 3000 ms
   * value and returns before touching WifiManager, leaving scorer and listener unset.
   */
  public void registerScorer() {
    if (!PermissionUtil.hasPermission(context, "android.permission.WIFI_UPDATE_USABILITY_STATS_SCORE")) {
      scheduler.stopScorer(ScorerReason.PERMISSION_MISSING,
          WifiScorerInfo.create(context, 3 * DateUtils.SECOND_IN_MILLIS));
      return;
    }

    if (FlagValues.INSTANCE.get().useConnectedNetworkScorer()) {
      scorer = new ConnectedNetworkScorer(statsCollector);
      wifiManager.clearWifiConnectedNetworkScorer();
      scorerRegistered = wifiManager.setWifiConnectedNetworkScorer(new HandlerExecutor(handler, 0), scorer);
    }
    // Read afresh on each call, so an ENABLE_OTA_MODEL start picks up a changed flag.
    modelId = (int) FlagValues.modelId();
    // Model id 7 is built from the model file; any other id uses the default model.
    // The model file is loaded for the default model too, which scales features by its means and
    // deviations.
    RandomForestModel modelFile = ((RandomForestModelLoader) modelFactory.modelFileProvider).get();
    Scorer scoreModel;
    // For example, id 1 takes the default provider, 7 wraps the loaded file in a
    // RandomForestScorer, and 3 logs a warning and falls back to the default.
    if (modelId == 1) {
      scoreModel = (Scorer) modelFactory.defaultModelProvider.get();
    } else if (modelId == 7) {
      scoreModel = new RandomForestScorer(modelFile);
    } else {
      WifiUsabilityClassifierFactory.logger
          .atWarning()
          .withInjectedLogSite(
              "com/google/android/apps/carrier/carrierwifi/wifiscorer/scorer/WifiUsabilityClassifierFactory",
              "getModel", 34, "WifiUsabilityClassifierFactory.java")
          .log("Failed to find model id: %d", modelId);
      scoreModel = (Scorer) modelFactory.defaultModelProvider.get();
    }
    // The listener gets this service and the scorer, which stays null when the connected scorer
    // flag is off.
    usabilityStatsListener = new UsabilityStatsListener(this, wifiManager,
        statsCollector, modelPreferences, scoreModel, scorer, wifiScanner);
    wifiManager.addOnWifiUsabilityStatsListener(new HandlerExecutor(handler, 0), usabilityStatsListener);
  }

  @Override
  public final int onStartCommand(Intent intent, int flags, int startId) {
    // With START_STICKY the system may restart the service with a null intent; onCreate has
    // already registered scoring, so only a warning is logged.
    if (intent == null) {
      logger.atWarning()
          .withInjectedLogSite(
              "com/google/android/apps/carrier/carrierwifi/wifiscorer/WifiScorerService", "onStartCommand",
              129, "WifiScorerService.java")
          .log("Intent is null. Maybe the service is restarted by the system.");
      return START_STICKY;
    }
    String action = intent.getAction();
    if (action == null) {
      logger.atWarning()
          .withInjectedLogSite(
              "com/google/android/apps/carrier/carrierwifi/wifiscorer/WifiScorerService", "onStartCommand",
              134, "WifiScorerService.java")
          .log("Action is null");
      return START_STICKY;
    }
    // Only ENABLE_OTA_MODEL changes state; START_SERVICE just logs the current model id and any
    // other action logs a warning.
    switch (action) {
      case "com.google.android.apps.carrier.carrierwifi.wifiscorer.START_SERVICE":
        logger.atInfo()
            .withInjectedLogSite(
                "com/google/android/apps/carrier/carrierwifi/wifiscorer/WifiScorerService", "onStartCommand",
                149, "WifiScorerService.java")
            .log("WifiScorerService started modelId = %d", FlagValues.modelId());
        break;
      case "com.google.android.apps.carrier.carrierwifi.wifiscorer.ENABLE_OTA_MODEL":
        // Stopping first removes the old listener and scorer so they are not left registered
        // beside the new ones.
        stopScoring();
        registerScorer();
        break;
      default:
        logger.atWarning()
            .withInjectedLogSite(
                "com/google/android/apps/carrier/carrierwifi/wifiscorer/WifiScorerService", "onStartCommand",
                156, "WifiScorerService.java")
            .log("Unknown action");
        break;
    }
    return START_STICKY;
  }

  /**
   * Runs only on the SDK level that SdkLevels accepts; the interval request is asynchronous and
   * its result reaches a ScorerConsumer bound to this service on the handler thread.
   */
  public final void updatePollingInterval() {
    if (!SdkLevels.isAtLeastLatest()) {
      return;
    }
    if (!PermissionUtil.hasPermission(context, "android.permission.MANAGE_WIFI_NETWORK_SELECTION")) {
      logger.atWarning()
          .withInjectedLogSite(
              "com/google/android/apps/carrier/carrierwifi/wifiscorer/WifiScorerService",
              "getLinkLayerStatsPollingInterval", 176, "WifiScorerService.java")
          .log(
              "MANAGE_WIFI_NETWORK_SELECTION permission is not granted. Exit!");
      scheduler.stopScorer(ScorerReason.PERMISSION_MISSING,
          WifiScorerInfo.create(context, 3 * DateUtils.SECOND_IN_MILLIS));
      return;
    }
    ScorerConsumer intConsumer =
        new ScorerConsumer(this, 0);
    try {
      // Only the three caught exception types are logged with the default interval kept; any other
      // exception escapes to the caller.
      wifiManager.getLinkLayerStatsPollingInterval(new HandlerExecutor(handler, 0), intConsumer);
    } catch (UnsupportedOperationException
             | SecurityException
             | NullPointerException e) {
      logger
          .atWarning()
          .withCause(e)
          .withInjectedLogSite(
              "com/google/android/apps/carrier/carrierwifi/wifiscorer/WifiScorerService",
              "getLinkLayerStatsPollingInterval", 196, "WifiScorerService.java")
          .log(
              "getLinkLayerStatsPollingInterval failed. Use the default polling interval");
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    stopScoring();
    ConnectivityManager connectivityManager = networkMonitor.connectivityManager;
    if (connectivityManager == null) {
      return;
    }
    try {
      // Unregistering a callback that was never registered, as when registration in onCreate
      // failed, throws IllegalArgumentException, which is logged here.
      connectivityManager.unregisterNetworkCallback(networkMonitor.networkCallback);
    } catch (IllegalArgumentException e) {
      WifiNetworkStateMonitor.logger
          .atWarning()
          .withCause(e)
          .withInjectedLogSite(
              "com/google/android/apps/carrier/carrierwifi/wifiscorer/WifiNetworkStateMonitor",
              "stopMonitoring", 89, "WifiNetworkStateMonitor.java")
          .log("IllegalArgumentException during unregisterNetworkCallback()");
    }
  }

  /**
   * Each part is guarded and reset, so calling it when nothing is registered does nothing. When
   * setting the scorer failed, scorer keeps its object until the next registerScorer replaces it.
   */
  public void stopScoring() {
    if (usabilityStatsListener != null) {
      wifiManager.removeOnWifiUsabilityStatsListener(usabilityStatsListener);
      usabilityStatsListener = null;
    }
    if (scorerRegistered) {
      wifiManager.clearWifiConnectedNetworkScorer();
      scorer = null;
      scorerRegistered = false;
    }
  }
}
