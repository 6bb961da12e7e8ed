/*
 * Runs one of many small deferred actions, chosen by an integer kind fixed at construction and
 * applied to two untyped operands. What first and second must hold depends entirely on the kind,
 * because run() casts them to the types its branch expects, so a kind paired with the wrong
 * operands fails with ClassCastException. The branches cover listener dispatch and removal,
 * serial-executor chaining, typeface and session callbacks, fragment strict-mode penalties,
 * carrier subscription bookkeeping, service callback registration and a default carrier Wi-Fi
 * monitoring job. The four constructors differ only in parameter order and in which overload a
 * call selects.
 */
package unnamed;

import android.app.job.JobParameters;
import android.graphics.Typeface;
import android.os.IInterface;
import android.os.PersistableBundle;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.apps.carrier.carrierwifi.MonitorService;

import java.util.Optional;

import java.util.List;
import java.util.UUID;

public final class DispatchRunnable implements Runnable {

    /**
     * Picks the branch in run(); kinds 0 to 19 have their own cases, and any other value runs the
     * default monitoring job.
     */
    private final int kind;
    public final Object first;
    public final Object second;

    public DispatchRunnable(Object first, Object second, int i) {
      this.kind = i;
      this.first = first;
      this.second = second;
    }

    // The trailing array parameter only selects this overload.
    public DispatchRunnable(Object second, Object first, int i, byte[] unused) {
      // Unlike the three-argument constructor, the first parameter is stored as second and the
      // second as first.
      this.kind = i;
      this.second = second;
      this.first = first;
    }

    // The trailing array parameter only selects this overload.
    public DispatchRunnable(Object second, Object first, int i, char[] unused) {
      this.kind = i;
      this.second = second;
      this.first = first;
    }

    /**
     * Stores the callback as first and the typeface as second, the layout that the typeface
     * branches read.
     */
    public DispatchRunnable(TypefaceCallback callback, Typeface typeface, int i) {
      this.kind = i;
      this.first = callback;
      this.second = typeface;
    }

    @Override
    public final void run() {
      switch (this.kind) {
        case 0:
          ListenerDispatcher.access$000((ListenerEvent) this.first, (ListenerCallback) this.second);
          return;
        case 1:
          ((ListenerSet) this.first).dispatch((ListenerEvent) this.second);
          return;
        case 2:
          if (((ListenerSet) this.first).listeners.contains(this.second)) {
            throw null;
          }
          return;
        case 3:
          ListenerSet listenerSet = (ListenerSet) this.first;
          // The listener is removed from both the active and the pending collection of the set.
          listenerSet.listeners.remove(this.second);
          listenerSet.pendingListeners.remove(this.second);
          return;
        case 4:
          // The finally block asks the serial executor to schedule its next task even if this task
          // throws, so a failing task does not stall the queue; kind 10 does the same.
          try {
            ((Runnable) this.first).run();
            return;
          } finally {
            ((SerialExecutor2)this.second).scheduleNext();
          }
        case 5:
          ((SessionCallbacks) this.second).onSessionReady((SessionToken) this.first);
          return;
        case 6:
          Typeface typeface = (Typeface) this.second;
          ((TypefaceReceiver) this.first).onTypefaceReady(typeface);
          return;
        case 7:
          ((TypefaceHolder) this.first).receiver.onTypefaceReady((Typeface) this.second);
          return;
        case 8:
          ((ViewRequester) this.second).onResult(this.first);
          return;
        case 9:
          Throwable violation = (Throwable) this.second;
          Object fragment = this.first;
          // Reading the instance makes sure the strict mode class is initialised.
          StrictModeHelper strictMode = StrictModeHelper.instance;
          Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + String.valueOf(fragment), violation);
          // sneakyThrow never returns; it rethrows the original violation unchanged, and the throw
          // keyword here only lets the compiler treat the branch as ending.
          throw DispatchRunnable.<RuntimeException>sneakyThrow(violation);
        case 10:
          try {
            ((Runnable) this.first).run();
            return;
          } finally {
            ((SerialExecutor2)this.second).scheduleNext();
          }
        case 11:
          Object carrierKey = this.first;
          SubscriptionRegistry subscriptionRegistry = (SubscriptionRegistry) this.second;
          // Listeners are walked while holding the registry lock, and each receives onFinished for
          // this key with false.
          synchronized (subscriptionRegistry.lock) {
            for (CarrierListener listener : (List<CarrierListener>) subscriptionRegistry.listeners) {
              listener.onFinished((CarrierKey) carrierKey, false);
            }
            return;
          }
        case 12:
          ThreadChecker.check();
          int i = TaskRegistry.taskCount;
          CarrierEntry carrierEntry = (CarrierEntry) this.first;
          String str = carrierEntry.id;
          ((TaskRegistry) this.second).scheduler.schedule(new CarrierEntry[] {carrierEntry});
          return;
        case 13:
          ((JobRequestHost)this.first).dispatcher.dispatch((JobRequestBuilder) this.second, 3);
          return;
        case 14:
          for (ResultConsumer consumer : (Iterable<ResultConsumer>)this.first) {
            // Every consumer in the iterable receives the same value taken from the event.
            consumer.onResult(((ResultEvent) this.second).value);
          }
          return;
        case 15:
          SubscriptionRegistry subscriptionRegistry2 = ((CarrierStateMap) this.second).owner.registry;
          Object key = this.first;
          CarrierEntry carrierEntry2 = null;
          // The registry lock is released before the state map's lock is taken, so this branch
          // never holds both locks at once; only entries that have constraints are stored.
          synchronized (subscriptionRegistry2.lock) {
            RegistryRecord registryRecord = subscriptionRegistry2.getRecord((String) key);
            if (registryRecord != null) {
              carrierEntry2 = registryRecord.entry;
            }
          }
          if (carrierEntry2 != null && carrierEntry2.hasConstraints()) {
            synchronized (((CarrierStateMap) this.second).lock) {
              ((CarrierStateMap) this.second).entries.put(ViewCompatHelper.keyOf(carrierEntry2), carrierEntry2);
              CachedData cachedData = DataFactory.create(((CarrierStateMap) this.second).factory, carrierEntry2,
                  ((CarrierStateMap) this.second).executor.getDispatcher(), (StateChangeListener) this.second);
              ((CarrierStateMap) this.second).cachedData.put(ViewCompatHelper.keyOf(carrierEntry2), cachedData);
            }
            return;
          }
          return;
        case 16:
          String uuid = ((UUID) this.first).toString();
          uuid.getClass();
          ViewCompatHelper.runTask((CarrierTaskHost) this.second, uuid);
          return;
        case 17:
          ((WsuServiceHolder) this.first).service.callbacks.unregister((IInterface) this.second);
          return;
        case 18:
          ((WsuServiceHolder) this.first).service.callbacks.register((IInterface) this.second);
          return;
        case 19:
          WsuService wsuService = ((WsuServiceHolder) this.first).service;
          ListResultCallback listResultCallback = (ListResultCallback) this.second;
          // The subscription list is fetched before the remote call; a RemoteException from the
          // callback is logged and not rethrown.
          List subscriptions = wsuService.getNetworkGroupSubscriptions();
          try {
            listResultCallback.onSubscriptions(subscriptions);
          } catch (RemoteException e) {
            WsuService.logger.atError().withCause(e).withInjectedLogSite("com/android/wsuinterface/WsuService$1", "getNetworkGroupSubscriptions", 242, "WsuService.java").log("getNetworkGroupSubscriptions - Can't communicate.");
          }
          return;
        default:
          MonitorService monitorService = (MonitorService)this.first;
          // The flag starts false and becomes true if any valid subscription reports
          // connection-app state 1; it is later passed to jobFinished.
          monitorService.stopRequested = false;
          List subscriptionIds = CarrierHelper.getValidSubscriptionIds(monitorService.appContext);
          // The size is read directly, which requires the list to be a RegularImmutableList.
          int count = ((RegularImmutableList) subscriptionIds).size;
          for (int index = 0; index < count; index++) {
            int intValue = (Integer) subscriptionIds.get(index);
            Optional carrierHelper = CarrierHelper.getInstance(monitorService.appContext, intValue, monitorService.jobController);
            if (!carrierHelper.isEmpty()) {
              Optional profiles = ((CarrierHelper) carrierHelper.get()).getProfiles();
              int carrierConnectionAppState = WifiUtil.getCarrierConnectionAppState(monitorService.appContext, profiles);
              if (carrierConnectionAppState != 1) {
                // State 2 with profiles present launches the package named in the profile bundle,
                // or an empty name when the key is absent; other states change nothing.
                if (carrierConnectionAppState == 2 && !profiles.isEmpty()) {
                  String string = ((PersistableBundle)profiles.get()).getString("wifi.carrier_connection_manager_package_string", "");
                  PersistableBundle bundle = new PersistableBundle();
                  bundle.putString("package_name", string);
                  monitorService.controller.launchPackage(monitorService.appContext, bundle);
                }
              } else {
                monitorService.stopRequested = true;
              }
            }
          }
          MonitorService service = (MonitorService) this.first;
          MonitorService.logger.atInfo().withInjectedLogSite("com/google/android/apps/carrier/carrierwifi/MonitorService", "doneHandling", 117, "MonitorService.java").logFormat("doneHandling - job: %d", ((JobParameters)this.second).getJobId());
          // The job parameters come from second, and stopRequested decides the boolean passed with
          // them.
          service.jobFinished((JobParameters) this.second, service.stopRequested);
      }
    }

    // Rethrows any throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at run time, so any throwable, checked or not, is thrown as is.
      throw (T) thrown;
    }
}
