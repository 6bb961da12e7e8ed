/*
 * A Runnable that dispatches on caseId, set at construction, to one of many unrelated actions,
 * casting its target to whatever type that case expects. The WifiScorerService cases drive the
 * scorer. Case 0 checks permission, optionally registers a connected-network scorer, picks a
 * classifier by model id and attaches a usability stats listener. Cases 1 and 2 stop scoring, and
 * case 2 then registers again. Case 3 starts network monitoring. The remaining cases finish
 * broadcasts, load flag files, notify listeners or rethrow failures. A target of the wrong type
 * for the caseId throws ClassCastException.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.net.wifi.WifiManager;
import android.os.Handler;

import com.google.android.apps.carrier.carrierwifi.wifiscorer.WifiScorerService;

import java.util.Collection;
import java.util.Set;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public final class ScorerTask
  implements Runnable
{
  private final int caseId;
  public final Object target;
  
  public ScorerTask(Object target, int caseId)
  {
    this.caseId = caseId;
    this.target = target;
  }
  
  /**
   * The array parameter is ignored, so this behaves exactly like the two-argument constructor.
   */
  public ScorerTask(Object target, int caseId, byte[] unused)
  {
    this.caseId = caseId;
    this.target = target;
  }
  
  @Override
  public final void run()
  {
    switch (caseId)
    {
    case 0:
    {
      WifiScorerService.logger.atFine().withLogSite("com/google/android/apps/carrier/carrierwifi/wifiscorer/WifiScorerService", "startListener", 224, "WifiScorerService.java").log("startListener");
      WifiScorerService service = (WifiScorerService) target;
      // Without the usability-stats permission, the scorer is stopped with PERMISSION_MISSING and
      // no scorer or listener is registered.
      if (!PrefsHelper.isPermissionGranted(service.context, "android.permission.WIFI_UPDATE_USABILITY_STATS_SCORE"))
      {
        service.scheduler.stopScorer(ScorerReason.PERMISSION_MISSING, WifiScorerInfo.create(service.context, 3000L));
        return;
      }
      if (FlagValues.INSTANCE.get().useConnectedNetworkScorer())
      {
        service.scorer = new ConnectedNetworkScorer(service.statsCollector);
        // Any earlier scorer is cleared before the new one is set. The boolean result is kept in
        // scorerRegistered, which case 4 checks before requesting a NUD operation.
        service.wifiManager.clearWifiConnectedNetworkScorer();
        WifiManager wifiManager = service.wifiManager;
        Handler handler = service.handler;
        service.scorerRegistered = wifiManager.setWifiConnectedNetworkScorer(new HandlerExecutor(handler, 1), service.scorer);
      }
      // The model id comes from a flag and is narrowed to int.
      service.modelId = (int) FlagValues.modelId();
      WifiManager wifiManager = service.wifiManager;
      WifiUsabilityScorer usabilityScorer = service.statsCollector;
      ActivityGate clock = service.modelPreferences;
      WifiUsabilityClassifierFactory factory = service.modelFactory;
      int modelId = service.modelId;
      Scorer classifier;
      // Model 7 loads the model file; 1 and unknown ids use the default classifier, unknown ids
      // also logging an error.
      if (modelId != 1)
      {
        if (modelId != 7)
        {
          WifiUsabilityClassifierFactory.logger.atWarning().withLogSite("com/google/android/apps/carrier/carrierwifi/wifiscorer/scorer/WifiUsabilityClassifierFactory", "getModel", 34, "WifiUsabilityClassifierFactory.java").log("Failed to find model id: %d", modelId);
          classifier = (Scorer) factory.defaultModelProvider.get();
        }
        else
        {
          RandomForestModel model = ((RandomForestModelLoader) factory.modelFileProvider).get();
          classifier = new RandomForestScorer(model);
        }
      }
      else
      {
        classifier = (Scorer) factory.defaultModelProvider.get();
      }
      // service.scorer is only assigned above when the connected-network flag is on, and the
      // listener receives whatever it holds at this point.
      service.usabilityStatsListener = new UsabilityStatsListener(service, wifiManager, usabilityScorer, clock, classifier, service.scorer, service.wifiScanner);
      WifiManager statsWifiManager = service.wifiManager;
      Handler handler = service.handler;
      // Usability stats callbacks are delivered through a HandlerExecutor on the service's
      // handler.
      statsWifiManager.addOnWifiUsabilityStatsListener(new HandlerExecutor(handler, 1), service.usabilityStatsListener);
      return;
    }
    case 1: 
      ((WifiScorerService) target).stopScoring();
      return;
    case 2: 
      ((WifiScorerService) target).stopScoring();
      ((WifiScorerService) target).registerScorer();
      return;
    case 3:
    {
      WifiNetworkStateMonitor monitor = ((WifiScorerService) target).networkMonitor;
      ConnectivityManager connectivityManager = monitor.connectivityManager;
      // Without a ConnectivityManager, the break skips monitoring entirely.
      if (connectivityManager == null) {
        break;
      }
      try
      {
        // Asks for callbacks on networks with NET_CAPABILITY_INTERNET (12) over TRANSPORT_WIFI
        // (1).
        connectivityManager.registerNetworkCallback(new NetworkRequest.Builder().addCapability(12).addTransportType(1).build(), monitor.networkCallback);
        return;
      }
      catch (Exception e)
      {
        // A registration failure is only logged, so monitoring stays off without any error
        // reaching the caller.
        WifiNetworkStateMonitor.logger.atWarning().withCause(e).withLogSite("com/google/android/apps/carrier/carrierwifi/wifiscorer/WifiNetworkStateMonitor", "startMonitoring", 72, "WifiNetworkStateMonitor.java").log("Exception during requestNetwork()");
        return;
      }
    }
    case 4:
    {
      UsabilityStatsListener listener = (UsabilityStatsListener) target;
      ConnectedNetworkScorer scorer = listener.scorer;
      // A NUD operation is requested only when a connected-network scorer exists and its
      // registration with WifiManager succeeded.
      if (scorer != null && listener.service.scorerRegistered)
      {
        scorer.triggerNudOperation();
        return;
      }
      break;
    }
    case 5:
    {
      ServiceBroker client = ((GoogleApiManager) ((CarrierWifiComponentSupplier) target).a).broker;
      client.disconnect(String.valueOf(client.getClass().getName()).concat(" disconnecting because it was signed out."));
      return;
    }
    case 6: 
      ((SignInCoordinator) target).callback.onSignInResult(new ConnectionResult(4));
      return;
    case 7:
    {
      CanceledListenerEntry wrapper = (CanceledListenerEntry) target;
      synchronized (wrapper.a)
      {
        ((CanceledListener) wrapper.b).b();
      }
      return;
    }
    case 8:
    {
      int reportType = bof.b;
      ((bsa) ((cea) target).c).a(reportType);
      return;
    }
    case 9:
    {
      bpw dispatcher = (bpw) target;
      bnq tag = dispatcher.h;
      // The getClass call throws NullPointerException if the tag is null, before any listener is
      // notified.
      tag.getClass();
      if (dispatcher.b == 0)
      {
        dispatcher.c = true;
        for (bph listener : (Set<bph>) dispatcher.g) {
          listener.a(tag);
        }
      }
      // The tag is read again because the listeners notified above may have replaced it.
      bnq currentTag = dispatcher.h;
      currentTag.getClass();
      dispatcher.a(currentTag);
      return;
    }
    case 10: 
      ((brt) target).c(true);
      return;
    case 11:
    {
      ProcessCheckState task = (ProcessCheckState) target;
      if ((Boolean) task.h.get()) {
        task.j.get();
      }
      task.k.get();
      return;
    }
    case 12: 
      FutureUtils.submitAsync(new CrashTaskRunner(target, 5), ((ProcessCheckState) target).c);
      return;
    case 13: 
      ((BroadcastReceiver.PendingResult) target).finish();
      return;
    case 14: 
      ((FlagAccountStore) target).b();
      return;
    case 15: 
      ((FlagAccountStore) target).e();
      return;
    case 16:
    {
      FlagAccountStore store = (FlagAccountStore) target;
      PhenotypeContext storeContext = store.context;
      AccountStorage storeAccess = AccountStorages.b(storeContext);
      String storeName = store.name;
      // Stores the account asynchronously, then queues a SwitchRunnable built with id 17 to run on
      // the context executor when that future completes.
      ListenableFuture future = storeAccess.b(new StoreFlagAccountTask(store.account, storeName, 4), storeContext.executor());
      future.addListener(new SwitchRunnable(target, (Object) future, 17, (short[]) null), store.context.executor());
      return;
    }
    case 17:
    {
      FileFlagManager manager = ((FlagAccountStore) target).context.fileFlags;
      FlagBackingType type = FlagBackingType.FILE;
      FileFlagObserver listener = new FileFlagObserver(null);
      FileFlagStore store = (FileFlagStore) manager.c.get();
      // With no file flag store, nothing is registered and no load starts.
      if (store == null)
      {
        ListenableFuture unused = ImmediateFutures.NULL;
        return;
      }
      int bit = type.h;
      Preconditions.checkState(true);
      // One bit per backing type. For example, type.h = 2 gives mask 4, and the observer is added
      // only while bit 4 is clear in manager.e.
      int mask = 1 << bit;
      if ((manager.e & mask) == 0)
      {
        CopyOnWriteArrayList observers = manager.f;
        synchronized (observers)
        {
          // The bit is checked again under the lock so that two threads passing the unlocked check
          // cannot add the observer twice.
          int registered = manager.e;
          if ((registered & mask) == 0)
          {
            observers.add(listener);
            manager.e = mask | registered;
          }
        }
      }
      // The load future is created at most once. It is cached in manager.h under the manager.g
      // lock, using the same check-then-recheck pattern.
      if (manager.h == null)
      {
        synchronized (manager.g)
        {
          if (manager.h == null)
          {
            Context context = manager.a;
            ListenableFuture future;
            // While user storage is locked, loading waits for unlock. Otherwise it is submitted
            // straight to the listening executor.
            if (Async.isStorageLocked(context))
            {
              UnlockWaitOption option = new UnlockWaitOption(2);
              Supplier executorSupplier = manager.b;
              future = FutureUtils.transformAsync(Async.whenUnlocked(context, option, (Executor) executorSupplier.get()), new LoadFileFlagsAfterUnlock(manager, store, 4), (Executor) executorSupplier.get());
              manager.h = future;
            }
            else
            {
              future = ((ListeningExecutor) manager.d.get()).submit(new LoadFileFlagsTask(manager, store));
              manager.h = future;
            }
            future.addListener(new FileFlagLoadLogger(future, 1), (Executor) manager.b.get());
          }
        }
        return;
      }
      // Loading is already in progress or done, so only the observer registration above applies.
      break;
    }
    case 18:
    {
      cam signal = new cam(0);
      Object holder = target;
      // Every entry in the map receives the same newly built signal before the holder's field is
      // cleared under its lock.
      for (cal entry : (Collection<cal>) ((ConcurrentMap) ((dvo) holder).b).values()) {
        entry.a(signal);
      }
      synchronized (holder)
      {
        ((dvo) holder).a = null;
      }
      return;
    }
    case 19:
    {
      Object future = target;
      try
      {
        if (false) {
          throw (ExecutionException) null;
        }
        // getDone rethrows a failed future's error as an ExecutionException.
        FutureUtils.getDone((Future) future);
        return;
      }
      catch (ExecutionException e)
      {
        // The failure is posted to the main thread as case 20, which the default branch handles.
        OpenRoamingUtils.runOnMainThread(new ScorerTask(e, 20));
        return;
      }
    }
    default:
    {
      // Every caseId above 19, including the 20 used above, rethrows the target
      // ExecutionException's cause wrapped in a RuntimeException.
      throw new RuntimeException(((ExecutionException) target).getCause());
    }
    }
  }
}
