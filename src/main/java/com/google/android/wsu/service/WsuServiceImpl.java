package com.google.android.wsu.service;

import android.content.IntentFilter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.FluentLogger;
import unnamed.OpenRoamingSubscriptionLoader;
import unnamed.SubscriptionLoader;
import unnamed.WsuPostProvisionReceiver;
import unnamed.WsuServiceBase;
import unnamed.LocalBroadcastManager;

/**
 * The WSU service that Wi-Fi settings binds: it offers the OpenRoaming subscription and passes
 * provisioning status changes on to the registered listeners. Binder calls and status changes are
 * handled one at a time on {@link #executor}.
 */
public class WsuServiceImpl extends WsuServiceBase {
  public static final FluentLogger logger =
      FluentLogger.forName("com/google/android/wsu/service/WsuServiceImpl");

  public final ExecutorService executor = Executors.newSingleThreadExecutor();
  private SubscriptionLoader loader;
  private WsuPostProvisionReceiver postProvisionReceiver;

  @Override
  public void onCreate() {
    super.onCreate();
    loader = new OpenRoamingSubscriptionLoader(this);
    postProvisionReceiver = new WsuPostProvisionReceiver(this);
    LocalBroadcastManager.getInstance(this).registerReceiver(postProvisionReceiver,
        new IntentFilter("ACTION_NGS_PROVISION_STATUS_CHANGED"));
  }

  @Override
  public void onDestroy() {
    LocalBroadcastManager.getInstance(this).unregisterReceiver(postProvisionReceiver);
    executor.shutdown();
    super.onDestroy();
  }

  @Override
  public ExecutorService getExecutor() {
    return executor;
  }

  /** The subscriptions to offer; one that fails to load is left out. */
  @Override
  public List getEntries() {
    List entries = new ArrayList();
    try {
      entries.add(loader.load());
    } catch (IOException e) {
      logger.atWarning().withCause(e).log("Loading the OpenRoaming subscription failed.");
    }
    return entries;
  }
}
