/*
 * Single Provider whose get() picks what to build from the id given at construction: ids 0 to 19
 * have their own branches, and every other id falls to the default. The dependencies holder must
 * be the kind each branch casts to. That is a ContextProvider for the Android-backed objects, a
 * FieldProviderHolder or OptionalProvider for the config entries, or a plain ProviderHolder for id
 * 9. A mismatch fails with ClassCastException. Branches that call a constructor return a new
 * object on every call, since nothing is cached here.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;

import com.google.android.apps.carrier.carrierwifi.mobility.MobilityDetectionService;

public final class SwitchingProvider implements Provider {
   private final int id;
   private final ProviderHolder dependencies;

   public SwitchingProvider(ProviderHolder dependencies, int id) {
      this.id = id;
      this.dependencies = dependencies;
   }

   @Override
   public final Object get() {
      boolean positivePoolSize = false;
      switch(this.id) {
      case 0:
         // Ids 0, 1, 3, 7 and 8 each wrap the supplied context in a new helper object.
         return new PackageManagerHelper(((ContextProvider)this.dependencies).get());
      case 1:
         return new CarrierConfigHelper(((ContextProvider)this.dependencies).get());
      case 2:
         ((ContextProvider)this.dependencies).get();
         return new PrefsHelper(null);
      case 3:
         return new ActivityClient(((ContextProvider)this.dependencies).get());
      case 4:
         Context transitionContext = ((ContextProvider)this.dependencies).get();
         Intent transitionIntent = new Intent(transitionContext, MobilityDetectionService.class);
         // The two PendingIntents share request code 0 and target class, so only their distinct
         // actions keep them from matching each other and being updated in place.
         transitionIntent.setAction("com.google.android.apps.carrier.carrierwifi.mobility.ActivityTransition");
         // 167772160 is FLAG_UPDATE_CURRENT | FLAG_MUTABLE (0x08000000 | 0x02000000); the results
         // arrive as fill-in extras. Without a mutability flag, getService throws on API 31 and above.
         PendingIntent transitionService = PendingIntent.getService(transitionContext, 0, transitionIntent, 167772160);
         // getClass() here and in later branches works as a null check: a null result throws
         // NullPointerException instead of being returned.
         transitionService.getClass();
         return transitionService;
      case 5:
         Context updateContext = ((ContextProvider)this.dependencies).get();
         Intent updateIntent = new Intent(updateContext, MobilityDetectionService.class);
         updateIntent.setAction("com.google.android.apps.carrier.carrierwifi.mobility.ActivityUpdate");
         PendingIntent updateService = PendingIntent.getService(updateContext, 0, updateIntent, 167772160);
         updateService.getClass();
         return updateService;
      case 6:
         WifiManager wifiManager = ((ContextProvider)this.dependencies).get().getSystemService(WifiManager.class);
         wifiManager.getClass();
         return wifiManager;
      case 7:
         return new ProvisionerStore(((ContextProvider)this.dependencies).get());
      case 8:
         return new WorkManagerHelper(((ContextProvider)this.dependencies).get());
      case 9:
         // Id 9 takes its helper from the holder's get() rather than building one from a context.
         WorkManagerHelper workManagerHelper = (WorkManagerHelper)this.dependencies.get();
         return new WorkManagerScheduler(workManagerHelper);
      case 10:
         // Config branches call OptionalDefaults.getOrCreate with the gate held by the
         // dependencies and a ConfigFactory whose number differs per branch.
         ProcessReportingConfig configEntry = (ProcessReportingConfig)OptionalDefaults.getOrCreate((ActivityGate)((FieldProviderHolder)this.dependencies).instance, new ConfigFactory(0));
         configEntry.getClass();
         return configEntry;
      case 11:
         ConfigBundle configBundle = (ConfigBundle)OptionalDefaults.getOrCreate((ActivityGate)((FieldProviderHolder)this.dependencies).instance, new ConfigFactory(9));
         configBundle.getClass();
         return configBundle;
      case 12:
         // Ids 12, 16 and 18 read their gate through OptionalProvider.getWrapped() instead of a
         // field.
         ConfigGroup configGroup = (ConfigGroup)OptionalDefaults.getOrCreate(((OptionalProvider)this.dependencies).getWrapped(), new ConfigFactory(8));
         configGroup.getClass();
         return configGroup;
      case 13:
         EnablementConfig configOptions = (EnablementConfig)OptionalDefaults.getOrCreate((ActivityGate)((FieldProviderHolder)this.dependencies).instance, new ConfigFactory(1));
         configOptions.getClass();
         return configOptions;
      case 14:
         ActivityGate providedGate = (ActivityGate)((FieldProviderHolder)this.dependencies).instance;
         // A present gate holds a Lazy whose value is resolved now and rewrapped; an absent gate
         // returns the shared absent instance.
         return providedGate.isPresent()?ActivityGate.of(((Lazy)providedGate.get()).get()):AbsentOptional.INSTANCE;
      case 15:
         ConfigSettings configSettings = (ConfigSettings)OptionalDefaults.getOrCreate((ActivityGate)((FieldProviderHolder)this.dependencies).instance, new ConfigFactory(2));
         configSettings.getClass();
         return configSettings;
      case 16:
         ConfigParams configParams = (ConfigParams)OptionalDefaults.getOrCreate(((OptionalProvider)this.dependencies).getWrapped(), new ConfigFactory(3));
         configParams.getClass();
         return configParams;
      case 17:
         ActivityGate poolGate = (ActivityGate)((FieldProviderHolder)this.dependencies).instance;
         ThreadPoolConfigBuilder poolBuilder = new ThreadPoolConfigBuilder(null);
         // Builds the fallback pool config: priority 11, two threads, enabled, with 7 ORed into
         // setFlags so any earlier bits are kept.
         poolBuilder.threadPriority = 11;
         byte setFlags = poolBuilder.setFlags;
         poolBuilder.poolSize = 2;
         poolBuilder.enabled = true;
         poolBuilder.setFlags = (byte)(7 | setFlags);
         ThreadPoolConfig poolConfig = poolBuilder.build();
         // With poolSize 2 the flag becomes true, so the checkArgument below passes.
         if(poolConfig.poolSize > 0) {
            positivePoolSize = true;
         }

         Preconditions.checkArgument(positivePoolSize, "Thread pool size must be less than or equal to %s", 2);
         // A value already present in the gate wins; the built config is only the default.
         ThreadPoolConfig resolvedConfig = (ThreadPoolConfig)poolGate.or(poolConfig);
         return resolvedConfig;
      case 18:
         ConfigValues configValues = (ConfigValues)OptionalDefaults.getOrCreate(((OptionalProvider)this.dependencies).getWrapped(), new ConfigFactory(5));
         configValues.getClass();
         return configValues;
      case 19:
         ConfigSpec configSpec = (ConfigSpec)OptionalDefaults.getOrCreate((ActivityGate)((FieldProviderHolder)this.dependencies).instance, new ConfigFactory(7));
         configSpec.getClass();
         return configSpec;
      default:
         // Any id outside 0 to 19 lands here and gets a new ContextStore.
         Context storeContext = ((ContextProvider)this.dependencies).get();
         return new ContextStore(storeContext);
      }
   }
}
