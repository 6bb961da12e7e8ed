/*
 * Builds a graph of ValueProvider objects from a ContextModule and a ModelModule, and hands parts
 * of it to receivers and other callers. The two-argument constructor creates the providers in
 * dependency order, and each one takes providers assigned earlier in that constructor. Data flows
 * from the context provider and shared defaults up through scoring, reporting and scheduling
 * providers, then into a set of startup contributions, a named map and finally
 * startupListenersProvider. The inject and bind methods read from the finished graph, so that
 * constructor must run first. One cycle is closed through a DelegateProvider whose delegate is
 * assigned only after the providers that depend on it are built.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.carrier.carrierwifi.CarrierWifiReceiver;
import com.google.android.apps.carrier.carrierwifi.CarrierWifiTestReceiver;
import com.google.android.apps.carrier.carrierwifi.PhenotypeReceiver;
import com.google.android.apps.carrier.carrierwifi.wifiscorer.BootReceiver;
import com.google.android.apps.carrier.carrierwifi.wifiscorer.WifiScorerReceiver;

/**
 * Implements each injector interface directly. Every injection method writes one field of the
 * receiver it is given: either a delegate from wifiReceiverFactory or a newly built WifiHelper.
 */
public final class AppComponent implements TestReceiverInjector, ReceiverInjector, PhenotypeReceiverInjector,
      BootReceiverInjector, ScorerReceiverInjector, TimeSourceComponent, InjectorComponent, SubcomponentFactory {
   /**
    * Set to this by the two-argument constructor and handed to each AppSubcomponent. It stays null
    * if only the no-argument constructor runs.
    */
   private AppComponent selfComponent;
   /**
    * Public, so code outside this class can reach the module. createWifiHelper reads its context
    * field on every call.
    */
   public ContextModule appModule;
   /**
    * Public. All three delegate injection methods call get on it and cast the result to
    * WifiReceiverDelegate, so whatever it yields must be of that type.
    */
   public ValueProvider wifiReceiverFactory;
   /**
    * Holds AbsentProvider.INSTANCE. It is read again only as the first dependency of
    * startupListenersProvider.
    */
   private ValueProvider fallbackProvider;
   private ValueProvider contextProvider;
   private ValueProvider preferencesProvider;
   private ValueProvider bandProvider;
   private ValueProvider scorerProvider;
   private ValueProvider networkScorerProvider;
   private ValueProvider sensorProvider;
   private ValueProvider cacheProvider;
   private ValueProvider bandSevenProvider;
   private ValueProvider scheduler;
   private ValueProvider networkProvider;
   private ValueProvider networkSet;
   private ValueProvider scanProvider;
   private ValueProvider wifiStateProvider;
   private ValueProvider wifiHelperProvider;
   private ValueProvider settingsProvider;
   private ValueProvider connectivityProvider;
   private ValueProvider connectionProvider;
   private ValueProvider locationProvider;
   private ValueProvider emptyProvider;
   private ValueProvider timeProvider;
   private ValueProvider bandEmptyProvider;
   private ValueProvider eventFactory;
   private ValueProvider eventProvider;
   private ValueProvider fileProvider;
   private ValueProvider cacheLoaderProvider;
   private ValueProvider storeProvider;
   private ValueProvider metricsProvider;
   private ValueProvider noopProvider;
   private ValueProvider reporterProvider;
   private ValueProvider nullProvider;
   private ValueProvider workerProvider;
   private ValueProvider idleProvider;
   private ValueProvider scoreBandsProvider;
   private ValueProvider scoreBandsHolder;
   private ValueProvider modelProvider;
   private ValueProvider modelSetProvider;
   private ValueProvider lazyProvider;
   private ValueProvider configProvider;
   private ValueProvider batchProvider;
   private ValueProvider batchSetProvider;
   private ValueProvider pendingProvider;
   private ValueProvider dataProvider;
   private ValueProvider statsProvider;
   private ValueProvider cacheEntryProvider;
   private ValueProvider cacheRefProvider;
   private ValueProvider prefsProvider;
   private ValueProvider prefsEditorProvider;
   private ValueProvider lookupProvider;
   private ValueProvider bucketManager;
   private ValueProvider alarmProvider;
   private ValueProvider alarmManagerHelper;
   private ValueProvider alarmSetProvider;
   private ValueProvider jobProvider;
   private ValueProvider jobSetProvider;
   private ValueProvider pollProvider;
   private ValueProvider pollSetProvider;
   private ValueProvider pollManager;
   private ValueProvider bandsPlaceholder;
   private ValueProvider bandHelper;
   private ValueProvider wifiBandsProvider;
   private ValueProvider configPlaceholder;
   private ValueProvider configFactory;
   private ValueProvider modelSortProvider;
   private ValueProvider modelSortSetProvider;
   private ValueProvider sortedSet;
   private ValueProvider settingsHelper;
   private ValueProvider scoreUpdater;
   private ValueProvider wifiEnabledProvider;
   private ValueProvider wifiStateMonitorProvider;
   private ValueProvider receiverProvider;
   private ValueProvider scorerManagerProvider;
   private ValueProvider scorerManagerFactory;
   private ValueProvider nullScorerProvider;
   private ValueProvider scorerStoreProvider;
   private ValueProvider scorerDefaultProvider;
   private ValueProvider scorerDefaults;
   private ValueProvider weightsProvider;
   private ValueProvider weightsFactory;
   private ValueProvider bandTable;
   private ValueProvider bandTableHolder;
   private ValueProvider clockHelper;
   private ValueProvider bandMatcherProvider;
   private ValueProvider aggregatorProvider;
   private ValueProvider aggregatorSetProvider;
   private ValueProvider settingsSupplier;
   private ValueProvider unusedConfigProvider;
   private ValueProvider tuningFactory;
   private ValueProvider tuningProvider;
   private ValueProvider tuningSupplier;
   private ValueProvider defaultProvider;
   private ValueProvider defaultFactory;
   private ValueProvider providerHolder;
   private ValueProvider holderPlaceholder;
   private ValueProvider holderProvider;
   private ValueProvider modelHelper;
   private ValueProvider scoreProvider;
   private ValueProvider scorePlaceholder;
   private ValueProvider scoreSetProvider;
   private ValueProvider scoreHelper;
   private ValueProvider scoreStoreProvider;
   private ValueProvider scoreHolderHelper;
   private ValueProvider bandStoreProvider;
   private ValueProvider modelSetFactory;
   private ValueProvider modelSetHolderProvider;
   private ValueProvider scorerBuilder;
   private ValueProvider scorerLoader;
   private ValueProvider bandHolder;
   private ValueProvider bandFactory;
   private ValueProvider bandPlaceholder;
   private ValueProvider bidHelper;
   private ValueProvider bidProvider;
   private ValueProvider portProvider;
   private ValueProvider portSetProvider;
   private ValueProvider dataHelper;
   private ValueProvider dataHolder;
   private ValueProvider dataManager;
   private ValueProvider dataCoordinator;
   private ValueProvider reportHelper;
   private ValueProvider reportProvider;
   private ValueProvider reportWrapper;
   private ValueProvider reportSetProvider;
   private ValueProvider bandUpdater;
   private ValueProvider bandCheckerPlaceholder;
   private ValueProvider bandChecker;
   private ValueProvider bandCheckerProvider;
   private ValueProvider finderProvider;
   private ValueProvider finderSetProvider;
   private ValueProvider finderUpdater;
   private ValueProvider wrapperPlaceholder;
   private ValueProvider wrapperFactory;
   private ValueProvider wrapperProvider;
   private ValueProvider wrapperHelper;
   private ValueProvider wrapperSetProvider;
   private ValueProvider wrapperUpdater;
   private ValueProvider portHolder;
   private ValueProvider portFactory;
   private ValueProvider portHelper;
   private ValueProvider timerProvider;
   private ValueProvider timerSetProvider;
   private ValueProvider timerFactory;
   private ValueProvider timerHolder;
   private ValueProvider timerPlaceholder;
   private ValueProvider timerBackup;
   private ValueProvider timerSource;
   private ValueProvider timerSink;
   private ValueProvider timerProvider2;
   private ValueProvider wakeLockProvider;
   private ValueProvider wakeLockHelper;
   private ValueProvider wakeLockFactory;
   private ValueProvider wakeLockSetProvider;
   private ValueProvider wakeLockBuilderProvider;
   private ValueProvider wakeLockUpdater;
   private ValueProvider wakeLockManager;
   private ValueProvider wakeLockCounter;
   private ValueProvider stateHolder;
   private ValueProvider stateFactory;
   private ValueProvider stateProvider;
   private ValueProvider stateSetProvider;
   private ValueProvider connectorProvider;
   private ValueProvider connectorSetProvider;
   private ValueProvider configSetProvider;
   private ValueProvider configHolder;
   private ValueProvider handlerManager;
   private ValueProvider listenerPlaceholder;
   private ValueProvider listenerFactory;
   private ValueProvider listenerProvider;
   private ValueProvider listenerSetProvider;
   private ValueProvider adapterProvider;
   private ValueProvider adapterSetProvider;
   private ValueProvider handlerProvider;
   private ValueProvider handlerSetProvider;
   private ValueProvider startupBuilder;
   private ValueProvider startupSet;
   private ValueProvider startupHolder;
   private ValueProvider startupPlaceholder;
   private ValueProvider startupSetHolder;
   private ValueProvider startupHelper;
   private ValueProvider metricsServices;
   private ValueProvider activityPlaceholder;
   private ValueProvider activityProvider;
   private ValueProvider lifecycleCallbacks;
   private ValueProvider metricsMap;
   private ValueProvider startupListeners;
   private ValueProvider exceptionHandler;
   private ValueProvider appConfig;
   /**
    * Public, so reachable from outside. startupListenersProvider is built at the end of the
    * startup chain, and the remaining public providers are built after it from separate factories.
    */
   public ValueProvider startupListenersProvider;
   private ValueProvider permissionUtilProvider;
   public ValueProvider schedulerProvider;
   public ValueProvider executorProvider;
   public ValueProvider telemetryProvider;
   public ValueProvider clockProvider;
   public ValueProvider loggerProvider;

   /**
    * Leaves every field null. On such an instance, getTimeSource and getSubcomponent are the only
    * methods that avoid a NullPointerException, and getSubcomponent then passes null along. The
    * two-argument constructor calls this one first.
    */
   public AppComponent() {}

   /**
    * Returns the SystemTimeSource singleton directly, without going through any provider field, so
    * it works whether or not the graph was built.
    */
   @Override
   public final TimeSource getTimeSource() {
      return SystemTimeSource.INSTANCE;
   }
   /**
    * Each call asks wifiReceiverFactory for a value. The cast throws ClassCastException if the
    * factory ever yields something other than a WifiReceiverDelegate.
    */
   @Override
   public final void injectTestReceiver(CarrierWifiTestReceiver carrierWifiTestReceiver) {
      carrierWifiTestReceiver.delegate = (WifiReceiverDelegate)this.wifiReceiverFactory.get();
   }
   /**
    * Same pattern as injectTestReceiver, applied to a CarrierWifiReceiver.
    */
   @Override
   public final void injectReceiver(CarrierWifiReceiver receiver) {
      receiver.delegate = (WifiReceiverDelegate)this.wifiReceiverFactory.get();
   }

   /**
    * Creates a new WifiHelper on each call instead of taking it from a provider field. Both
    * onBootReceived and bindReceiver use it, so each receiver gets its own distinct object.
    */
   public final WifiHelper createWifiHelper() {
      // The PermissionUtil comes from a provider wrapped with CachedProvider.of, while the
      // WifiHelper around it is constructed right here.
      PermissionUtil permissionUtil = (PermissionUtil)this.permissionUtilProvider.get();
      // The context is read as Object and then cast, so a module whose context is not a Context
      // fails here with ClassCastException.
      Object context = this.appModule.context;
      return new WifiHelper((Context)context, permissionUtil);
   }
   /**
    * Despite its name, this only assigns the receiver's wifiHelper field; no other work happens
    * here.
    */
   @Override
   public final void onBootReceived(BootReceiver bootReceiver) {
      bootReceiver.wifiHelper = this.createWifiHelper();
   }
   /**
    * Same delegate injection as the other two receivers, through wifiReceiverFactory.
    */
   @Override
   public final void injectPhenotypeReceiver(PhenotypeReceiver receiver) {
      receiver.delegate = (WifiReceiverDelegate)this.wifiReceiverFactory.get();
   }
   /**
    * Gives the scorer receiver its own new WifiHelper via createWifiHelper.
    */
   @Override
   public final void bindReceiver(WifiScorerReceiver receiver) {
      receiver.wifiHelper = this.createWifiHelper();
   }
   /**
    * Passes selfComponent rather than this. After the two-argument constructor they are the same
    * object; after the no-argument constructor alone, it is null.
    */
   @Override
   public final AppSubcomponent getSubcomponent() {
      return new AppSubcomponent(this.selfComponent);
   }

   /**
    * Each assignment below reads only fields assigned above it. Moving a line ahead of a field it
    * reads would pass null into that factory. appModule is stored once, and modelModule is used
    * only for telemetryProvider near the end.
    */
   public AppComponent(ContextModule appModule, ModelModule modelModule) {
      // Runs the empty constructor first, so every field starts at null before being filled in.
      this();
      this.selfComponent = this;
      this.appModule = appModule;

      // The first provider filled. It comes from a singleton factory with no dependencies, so it
      // has no ordering constraint.
      this.wifiReceiverFactory = CachedProvider.of(WifiReceiverDelegateFactory.INSTANCE);
      this.fallbackProvider = AbsentProvider.INSTANCE;
      // The module is wrapped so that factories receive it through the same ValueProvider
      // interface as every other dependency. contextProvider is the most widely shared input
      // below.
      InstanceProvider contextInstance = new InstanceProvider(appModule);
      this.contextProvider = contextInstance;

      // preferencesProvider is read again later by lifecycleCallbacks and startupListeners.
      this.preferencesProvider = new PreferencesFactory(contextInstance, ProviderMapFactory.EMPTY);

      // One shared AbsentProvider fills every dependency slot that has no real binding. Every
      // field assigned from fallback below refers to this same object.
      ValueProvider fallback = AbsentProvider.INSTANCE;
      this.bandProvider = fallback;
      this.scorerProvider = fallback;
      this.networkScorerProvider = fallback;
      this.sensorProvider = fallback;
      this.cacheProvider = fallback;

      // Passing a trailing null with three arguments selects a different ProviderAdapter
      // constructor than the two-argument form used later for bandHolder, portHolder and others.
      this.bandSevenProvider = new ProviderAdapter(BandSevenDefaults.INSTANCE, 1, null);

      // Reads scorerProvider, networkScorerProvider, sensorProvider and cacheProvider, all
      // assigned from fallback just above, so those assignments must stay ahead of this call.
      this.scheduler = new ScorerSchedulerFactory(
              this.contextProvider,
              SchedulerDefaults.INSTANCE,
              this.scorerProvider,
              this.networkScorerProvider,
              this.sensorProvider,
              this.cacheProvider,
              this.bandSevenProvider
      );

      // The ProviderBase casts and the typed null array decide which QuadFactory constructor
      // overload is called. The same pattern repeats for the Triple, Quint, Hex, Hept and
      // MultiDependency factories below. Changing the array type or dropping the casts can select
      // a different overload or stop the call from compiling.
      this.networkProvider = CachedProvider.of(new QuadFactory(
              (ProviderBase) this.contextProvider,
              (ProviderBase) this.bandProvider,
              (ProviderBase) this.scheduler,
              (ProviderBase) NetworkDefaults.INSTANCE,
              4,
              (int[]) null
      ));

      // The two builder arguments match the contributions that follow. Here there is one
      // addElement and no addCollection; sortedSet has two and zero; startupSet has two and ten.
      // Keep these numbers in step when adding a contribution.
      SetProviderBuilder networkSetBuilder = new SetProviderBuilder(1, 0);
      networkSetBuilder.addElement(this.networkProvider);
      this.networkSet = networkSetBuilder.build();

      // scanProvider depends on networkSet, which depends on networkProvider, so these three must
      // stay in this order.
      this.scanProvider = OnceProvider.of(new SwitchingFactory(this.networkSet, 11));

      this.wifiStateProvider = fallback;
      // wifiHelperProvider is built on the absent wifiStateProvider. It is passed into
      // connectionProvider, bucketManager, wakeLockBuilderProvider and startupBuilder.
      this.wifiHelperProvider = new HelperProviderFactory(this.wifiStateProvider, 1);

      this.settingsProvider = CachedProvider.of(new SwitchingFactory(this.contextProvider, 12));

      this.connectivityProvider = OnceProvider.of(new ContextServiceFactory(this.contextProvider, 20));

      // connectionProvider combines the context, wifiHelperProvider, settingsProvider and
      // connectivityProvider, so all four must already be assigned.
      this.connectionProvider = CachedProvider.of(new QuadFactory(
              (ProviderBase) this.contextProvider,
              (ProviderBase) this.wifiHelperProvider,
              (ProviderBase) this.settingsProvider,
              (ProviderBase) this.connectivityProvider,
              2,
              (char[]) null
      ));

      this.locationProvider = CachedProvider.of(LocationFactory.INSTANCE);

      this.emptyProvider = fallback;
      this.timeProvider = CachedProvider.of(new SelectingFactory(this.emptyProvider, 6));
      this.bandEmptyProvider = fallback;
      // eventFactory wraps an absent dependency. Together with timeProvider it feeds
      // eventProvider, which many later composite providers share.
      this.eventFactory = new EventSource(this.bandEmptyProvider);

      this.eventProvider = CachedProvider.of(new PairFactory(
              this.timeProvider,
              this.eventFactory,
              0
      ));

      // fileProvider, cacheLoaderProvider and storeProvider form a chain, each wrapping the
      // previous one. storeProvider and the context then feed metricsProvider.
      this.fileProvider = OnceProvider.of(new SelectingFactory(this.contextProvider, 10));
      this.cacheLoaderProvider = CachedProvider.of(new SwitchingFactory(this.fileProvider, 8));
      this.storeProvider = CachedProvider.of(new SwitchingFactory(this.cacheLoaderProvider, 9));

      this.metricsProvider = CachedProvider.of(new PairFactory(
              this.contextProvider,
              this.storeProvider,
              2,
              null
      ));

      this.noopProvider = fallback;

      // reporterProvider feeds workerProvider, which is passed into most of the larger factories
      // below.
      this.reporterProvider = CachedProvider.of(new TripleFactory(
              this.eventProvider,
              this.metricsProvider,
              this.noopProvider,
              0
      ));

      this.nullProvider = fallback;

      this.workerProvider = CachedProvider.of(new QuadFactory(
              (ProviderBase) this.reporterProvider,
              (ProviderBase) this.eventProvider,
              (ProviderBase) this.timeProvider,
              (ProviderBase) this.nullProvider,
              1,
              (byte[]) null
      ));

      this.idleProvider = fallback;
      // Starts a model chain. scoreBandsProvider is adapted into scoreBandsHolder, which feeds
      // modelProvider, which feeds modelSetProvider. exceptionHandler near the end also reads
      // scoreBandsProvider.
      this.scoreBandsProvider = OnceProvider.of(ScoreBandsFactory.INSTANCE);

      this.scoreBandsHolder = new ProviderAdapter(this.scoreBandsProvider, 1, null);

      this.modelProvider = OnceProvider.of(new SelectingFactory(this.scoreBandsHolder, 12));
      this.modelSetProvider = OnceProvider.of(new SelectingFactory(this.modelProvider, 11));
      this.lazyProvider = fallback;

      // PairFactory is called here with three arguments and elsewhere with an extra trailing null;
      // that extra argument selects a different constructor.
      this.configProvider = CachedProvider.of(new PairFactory(
              this.lazyProvider,
              this.modelSetProvider,
              10
      ));

      this.batchProvider = CachedProvider.of(new SwitchingFactory(this.modelProvider, 19));
      // batchSetProvider needs modelSetProvider, configProvider and batchProvider, all built on
      // the model chain just above.
      this.batchSetProvider = CachedProvider.of(new QuadFactory(
              (ProviderBase) this.idleProvider,
              (ProviderBase) this.modelSetProvider,
              (ProviderBase) this.configProvider,
              (ProviderBase) this.batchProvider,
              3,
              (short[]) null
      ));
      this.pendingProvider = fallback;

      // Unlike most composite providers, this one is not wrapped with CachedProvider.of or
      // OnceProvider.of. It is passed straight into bucketManager.
      this.dataProvider = new QuintFactory(
              (ProviderBase) this.contextProvider,
              (ProviderBase) this.workerProvider,
              (ProviderBase) this.batchSetProvider,
              (ProviderBase) DataDefaults.INSTANCE,
              (ProviderBase) this.pendingProvider,
              4,
              (int[]) null
      );

      this.statsProvider = fallback;
      this.cacheEntryProvider = fallback;
      this.cacheRefProvider = fallback;
      // Several ContextServiceFactory instances share contextProvider and differ only in the
      // integer argument. Each is wrapped separately with OnceProvider.of, giving distinct
      // providers.
      this.prefsProvider = OnceProvider.of(new ContextServiceFactory(this.contextProvider, 2));
      this.prefsEditorProvider = OnceProvider.of(new ContextServiceFactory(this.contextProvider, 3));
      this.lookupProvider = OnceProvider.of(new ContextServiceFactory(this.contextProvider, 12));

      // Takes eleven dependencies, all assigned above. bucketManager is then the first argument of
      // many later factories, so it must be built before any of them.
      this.bucketManager = new BucketManagerFactory(
              this.scanProvider,
              this.connectionProvider,
              this.locationProvider,
              this.dataProvider,
              this.wifiHelperProvider,
              this.statsProvider,
              this.cacheEntryProvider,
              this.cacheRefProvider,
              this.prefsProvider,
              this.prefsEditorProvider,
              this.lookupProvider
      );

      this.alarmProvider = OnceProvider.of(new ContextServiceFactory(this.contextProvider, 6));

      // alarmManagerHelper depends on alarmProvider. Both then feed pollManager, together with the
      // service providers built next.
      this.alarmManagerHelper = new AlarmHelperFactory(
              this.contextProvider,
              this.alarmProvider
      );

      this.alarmSetProvider = OnceProvider.of(new ContextServiceFactory(this.contextProvider, 4));

      this.jobProvider = OnceProvider.of(new ContextServiceFactory(this.contextProvider, 13));

      this.jobSetProvider = OnceProvider.of(new ContextServiceFactory(this.contextProvider, 5));

      this.pollProvider = OnceProvider.of(new ContextServiceFactory(this.contextProvider, 15));

      this.pollSetProvider = OnceProvider.of(new ContextServiceFactory(this.contextProvider, 14));

      // All seven inputs of PollManagerFactory are built on contextProvider.
      this.pollManager = new PollManagerFactory(
              this.contextProvider,
              this.alarmManagerHelper,
              this.alarmSetProvider,
              this.jobProvider,
              this.jobSetProvider,
              this.pollProvider,
              this.pollSetProvider
      );

      this.bandsPlaceholder = fallback;

      // bandHelper wraps the absent bandsPlaceholder. wifiBandsProvider combines it with the
      // context and is reused later by bandTable and portHelper.
      this.bandHelper = new HelperProviderFactory(this.bandsPlaceholder, 0);

      this.wifiBandsProvider = CachedProvider.of(new PairFactory(
              this.contextProvider,
              this.bandHelper,
              1,
              null
      ));

      this.configPlaceholder = fallback;
      this.configFactory = new SelectingFactory(this.configPlaceholder, 1);

      this.modelSortProvider = new SwitchingFactory(this.modelProvider, 6);
      this.modelSortSetProvider = new SwitchingFactory(this.configFactory, 7);

      // sortedSet collects modelSortProvider and modelSortSetProvider as single elements and is
      // then handed to scoreUpdater.
      SetProviderBuilder sortedSetBuilder = new SetProviderBuilder(2, 0);
      sortedSetBuilder.addElement(this.modelSortProvider);
      sortedSetBuilder.addElement(this.modelSortSetProvider);
      this.sortedSet = sortedSetBuilder.build();

      // Kept in a local as well as the field, so the concrete SettingsHelperFactory can be passed
      // directly to ScoreUpdaterFactory.
      SettingsHelperFactory settingsHelper = new SettingsHelperFactory(this.contextProvider);
      this.settingsHelper = settingsHelper;

      this.scoreUpdater = new ScoreUpdaterFactory(
              this.workerProvider,
              this.sortedSet,
              settingsHelper
      );

      this.wifiEnabledProvider = OnceProvider.of(new SelectingFactory(this.contextProvider, 15));
      this.wifiStateMonitorProvider = OnceProvider.of(new SelectingFactory(this.contextProvider, 16));
      this.receiverProvider = OnceProvider.of(new ContextServiceFactory(this.contextProvider, 7));

      // This call ends with a lone int and no array. aggregatorSetProvider later calls
      // ManagerFactory with twelve arguments ending in 1 and null, which is a different
      // constructor.
      this.scorerManagerProvider = CachedProvider.of(new ManagerFactory(
              this.bucketManager,
              this.contextProvider,
              this.workerProvider,
              this.pollManager,
              this.wifiBandsProvider,
              this.configFactory,
              this.scoreUpdater,
              this.wifiEnabledProvider,
              this.wifiStateMonitorProvider,
              this.receiverProvider,
              0
      ));

      // scorerManagerFactory is the first collection added to startupSet.
      this.scorerManagerFactory = new SwitchingFactory(this.scorerManagerProvider, 14);
      this.nullScorerProvider = fallback;

      this.scorerStoreProvider = CachedProvider.of(new SwitchingFactory(
              this.contextProvider,
              10
      ));

      this.scorerDefaultProvider = fallback;
      this.scorerDefaults = new ScorerDefaultsFactory(this.scorerDefaultProvider);

      // Mixes shared providers with two singleton defaults. weightsProvider is reused by
      // aggregatorSetProvider, reportHelper, reportSetProvider, finderSetProvider,
      // timerSetProvider, stateSetProvider and startupBuilder, among others.
      this.weightsProvider = CachedProvider.of(new QuintFactory(
              (ProviderBase) this.metricsProvider,
              (ProviderBase) this.scorerStoreProvider,
              (ProviderBase) WeightsDefaults.INSTANCE,
              (ProviderBase) WeightsOptions.INSTANCE,
              (ProviderBase) this.scorerDefaults,
              1,
              (byte[]) null
      ));

      this.weightsFactory = new WeightsSupplierFactory(this.nullScorerProvider);
      // Built from wifiBandsProvider, then wrapped by bandTableHolder for aggregatorSetProvider.
      BandTableFactory bandTable = new BandTableFactory(
              this.contextProvider,
              this.wifiBandsProvider
      );
      this.bandTable = bandTable;

      this.bandTableHolder = new BandTableHolderFactory(bandTable);
      ClockHelperFactory clockHelper = new ClockHelperFactory(this.contextProvider);
      this.clockHelper = clockHelper;

      // Here QuintFactory takes uncast providers and a trailing 0, unlike the cast form with a
      // typed null array used for dataProvider and weightsProvider.
      this.bandMatcherProvider = CachedProvider.of(new QuintFactory(
              this.settingsProvider,
              clockHelper,
              this.modelProvider,
              this.weightsFactory,
              this.contextProvider,
              0
      ));

      this.aggregatorProvider = OnceProvider.of(new SelectingFactory(this.contextProvider, 17));

      this.aggregatorSetProvider = CachedProvider.of(new ManagerFactory(
              this.bucketManager,
              this.contextProvider,
              this.metricsProvider,
              this.weightsProvider,
              this.eventProvider,
              this.weightsFactory,
              this.bandTableHolder,
              this.bandMatcherProvider,
              this.aggregatorProvider,
              this.workerProvider,
              1,
              null
      ));

      // settingsSupplier, tuningSupplier, scorerLoader, bandUpdater, finderUpdater and
      // wrapperUpdater each pair a placeholder with a composite provider. Each is later added to
      // startupSet as a collection.
      this.settingsSupplier = new PairFactory(this.nullScorerProvider, this.aggregatorSetProvider, 3);

      this.unusedConfigProvider = fallback;

      this.tuningFactory = new SelectingFactory(this.unusedConfigProvider, 3);

      // tuningProvider receives tuningFactory, which wraps unusedConfigProvider, plus
      // bucketManager and workerProvider.
      this.tuningProvider = CachedProvider.of(new TripleFactory(
              (ProviderBase) this.bucketManager,
              (ProviderBase) this.tuningFactory,
              (ProviderBase) this.workerProvider,
              3,
              (short[]) null
      ));

      this.tuningSupplier = new PairFactory(this.unusedConfigProvider, this.tuningProvider, 6);
      this.defaultProvider = fallback;
      this.defaultFactory = new SelectingFactory(this.defaultProvider, 4);

      // Stands in for scorerSetProvider, which cannot be built yet: it depends on holderProvider,
      // and holderProvider depends on this holder. holderProvider, scoreHolderHelper and
      // scorerLoader all receive the holder before its delegate is set.
      DelegateProvider providerHolder = new DelegateProvider();
      this.providerHolder = providerHolder;
      this.holderPlaceholder = fallback;
      this.holderProvider = CachedProvider.of(new TripleFactory(providerHolder, this.holderPlaceholder, this.workerProvider, 4));

      this.modelHelper = new ModelHelperFactory(this.modelProvider);
      this.scoreProvider = OnceProvider.of(new ContextServiceFactory(this.contextProvider, 11));
      this.scorePlaceholder = fallback;
      this.scoreSetProvider = CachedProvider.of(new SwitchingFactory(this.scorePlaceholder, 15));

      this.scoreHelper = new ScoreHelperFactory(this.scoreSetProvider, this.eventProvider);
      this.scoreStoreProvider = OnceProvider.of(new SelectingFactory(this.contextProvider, 18));
      // Receives providerHolder while its delegate is still unassigned.
      this.scoreHolderHelper = new ScoreHolderFactory(this.providerHolder, this.scoreSetProvider);
      this.bandStoreProvider = OnceProvider.of(new ContextServiceFactory(this.contextProvider, 10));

      this.modelSetFactory = OnceProvider.of(new SelectingFactory(this.modelProvider, 13));
      this.modelSetHolderProvider = CachedProvider.of(new SwitchingFactory(this.modelSetFactory, 13));

      ScorerBuilderFactory scorerBuilder = new ScorerBuilderFactory(
              this.contextProvider,
              this.bandStoreProvider,
              this.modelSetHolderProvider,
              this.defaultFactory
      );
      this.scorerBuilder = scorerBuilder;

      // scorerSetProvider exists only as a local variable. It stays reachable through
      // providerHolder.delegate, which is assigned right after.
      ValueProvider scorerSetProvider = CachedProvider.of(new MultiDependencyFactory(
              this.bucketManager,
              this.contextProvider,
              this.metricsProvider,
              this.defaultFactory,
              this.holderProvider,
              this.modelHelper,
              this.scoreProvider,
              this.workerProvider,
              this.scoreHelper,
              this.scoreStoreProvider,
              this.scoreHolderHelper,
              scorerBuilder,
              0
      ));

      // The delegate of the holder may be set only once.
      if (providerHolder.delegate != null) {
         throw new IllegalStateException();
      }
      // Closes the cycle: from here on, providerHolder refers to scorerSetProvider, which was
      // built with twelve dependencies including holderProvider.
      providerHolder.delegate = scorerSetProvider;

      // scorerLoader is read through providerHolder and is added to startupSet as a collection.
      this.scorerLoader = new PairFactory(this.defaultProvider, this.providerHolder, 7);

      // This two-argument ProviderAdapter form is also used for portHolder, timerHolder and
      // stateHolder. bandHolder feeds bandFactory and bandUpdater.
      this.bandHolder = new ProviderAdapter(BandDefaults.INSTANCE, 0);
      this.bandFactory = new SelectingFactory(this.bandHolder, 2);
      this.bandPlaceholder = fallback;
      // bidHelper reads modelSetProvider and is shared by reportSetProvider, wakeLockProvider and
      // wakeLockBuilderProvider.
      this.bidHelper = new BidHelperFactory(this.modelSetProvider);
      this.bidProvider = OnceProvider.of(new SwitchingFactory(this.contextProvider, 1));
      this.portProvider = OnceProvider.of(new ContextServiceFactory(this.contextProvider, 0));
      this.portSetProvider = OnceProvider.of(new ContextServiceFactory(this.contextProvider, 1));
      this.dataHelper = new DataHelperFactory(this.contextProvider);
      DataHolderFactory dataHolder = new DataHolderFactory(this.contextProvider);
      this.dataHolder = dataHolder;
      DataManagerFactory dataManager = new DataManagerFactory(this.dataHelper, dataHolder, this.portSetProvider);
      this.dataManager = dataManager;

      // dataCoordinator combines dataManager, dataHelper and dataHolder, which all reach
      // portSetProvider, with workerProvider, bandFactory and bucketManager.
      this.dataCoordinator = new DataCoordinatorFactory(
              dataManager,
              this.dataHelper,
              dataHolder,
              this.workerProvider,
              this.bandFactory,
              this.bucketManager,
              this.portSetProvider
      );

      this.reportHelper = new ReportHelperFactory(
              this.contextProvider,
              this.weightsProvider,
              this.scorerDefaults
      );

      // reportProvider is reused by reportWrapper, finderSetProvider and connectorSetProvider.
      this.reportProvider = OnceProvider.of(new QuadFactory(
              ReportDefaults.INSTANCE,
              ReportOptions.INSTANCE,
              this.reportHelper,
              this.contextProvider,
              0
      ));

      // reportWrapper pairs reportProvider with the empty set provider.
      this.reportWrapper = new ReportWrapperFactory(this.reportProvider, SetProvider.EMPTY);

      // Takes twelve provider dependencies. reportSetProvider feeds bandUpdater, which goes into
      // startupSet, and startupHolder, which goes into startupHelper.
      this.reportSetProvider = CachedProvider.of(new MultiDependencyFactory(
              (ProviderBase) this.bucketManager,
              (ProviderBase) this.workerProvider,
              (ProviderBase) this.bandFactory,
              (ProviderBase) this.bandPlaceholder,
              (ProviderBase) this.metricsProvider,
              (ProviderBase) this.weightsProvider,
              (ProviderBase) this.bidHelper,
              (ProviderBase) this.bidProvider,
              (ProviderBase) this.portProvider,
              (ProviderBase) this.portSetProvider,
              (ProviderBase) this.dataCoordinator,
              (ProviderBase) this.reportWrapper,
              1,
              (byte[]) null
      ));

      // bandUpdater joins the startup set as a collection, pairing bandHolder with
      // reportSetProvider.
      this.bandUpdater = new PairFactory(this.bandHolder, this.reportSetProvider, 5);
      this.bandCheckerPlaceholder = fallback;

      this.bandChecker = new BandCheckerFactory(this.bandCheckerPlaceholder);
      this.bandCheckerProvider = new SwitchingFactory(this.bandChecker, 16);
      this.finderProvider = OnceProvider.of(new ContextServiceFactory(this.contextProvider, 18));

      // bandChecker is passed both directly and wrapped inside bandCheckerProvider.
      this.finderSetProvider = CachedProvider.of(new FinderFactory(
              this.bucketManager,
              this.contextProvider,
              this.weightsProvider,
              this.eventProvider,
              this.bandChecker,
              this.bandCheckerProvider,
              this.finderProvider,
              this.workerProvider,
              this.reportProvider
      ));

      // finderUpdater pairs the absent bandCheckerPlaceholder with finderSetProvider and becomes a
      // startupSet collection.
      this.finderUpdater = new PairFactory(this.bandCheckerPlaceholder, this.finderSetProvider, 8);
      this.wrapperPlaceholder = fallback;
      this.wrapperFactory = new SelectingFactory(this.wrapperPlaceholder, 0);
      this.wrapperProvider = OnceProvider.of(new SelectingFactory(this.contextProvider, 20));
      this.wrapperHelper = new WrapperHelperFactory(this.modelProvider, this.wrapperFactory, this.contextProvider);

      // wrapperFactory reaches this factory twice: directly, and inside wrapperHelper.
      this.wrapperSetProvider = CachedProvider.of(new HeptFactory(
              (ProviderBase) this.bucketManager,
              (ProviderBase) this.contextProvider,
              (ProviderBase) this.eventProvider,
              (ProviderBase) this.wrapperFactory,
              (ProviderBase) this.wrapperProvider,
              (ProviderBase) this.modelProvider,
              (ProviderBase) this.wrapperHelper,
              1,
              (byte[]) null
      ));

      this.wrapperUpdater = new PairFactory(this.wrapperPlaceholder, this.wrapperSetProvider, 4);
      this.portHolder = new ProviderAdapter(PortDefaults.INSTANCE, 0);
      this.portFactory = new SelectingFactory(this.portHolder, 5);
      this.portHelper = new PortHelperFactory(this.contextProvider, this.modelProvider, this.wifiBandsProvider);

      this.timerProvider = OnceProvider.of(new SwitchingFactory(this.contextProvider, 2));

      // timerSetProvider is read only through timerFactory, which is the collection added to
      // startupSet.
      this.timerSetProvider = CachedProvider.of(new HeptFactory(
              (ProviderBase) this.bucketManager,
              (ProviderBase) this.contextProvider,
              (ProviderBase) this.weightsProvider,
              (ProviderBase) this.workerProvider,
              (ProviderBase) this.portFactory,
              (ProviderBase) this.portHelper,
              (ProviderBase) this.timerProvider,
              2,
              (char[]) null
      ));

      this.timerFactory = new SwitchingFactory(this.timerSetProvider, 18);

      this.timerHolder = new ProviderAdapter(TimerDefaults.INSTANCE, 0);
      this.timerPlaceholder = fallback;
      this.timerBackup = fallback;
      this.timerSource = new SelectingFactory(this.timerPlaceholder, 7);
      this.timerSink = new SelectingFactory(this.timerPlaceholder, 9);
      this.timerProvider2 = OnceProvider.of(new SwitchingFactory(this.contextProvider, 4));

      // wakeLockProvider is shared by wakeLockHelper and wakeLockCounter, so it must be built
      // before both.
      this.wakeLockProvider = CachedProvider.of(new HexFactory(
              (ProviderBase) this.bucketManager,
              (ProviderBase) this.eventProvider,
              (ProviderBase) this.timerSource,
              (ProviderBase) this.timerSink,
              (ProviderBase) this.timerProvider2,
              (ProviderBase) this.bidHelper,
              3,
              (short[]) null
      ));

      // wakeLockHelper feeds both wakeLockUpdater and wakeLockManager.
      this.wakeLockHelper = new WakeLockHelperFactory(this.timerPlaceholder, this.timerBackup, this.wakeLockProvider);
      this.wakeLockFactory = new SelectingFactory(this.timerHolder, 8);

      this.wakeLockSetProvider = OnceProvider.of(new SwitchingFactory(this.contextProvider, 3));

      this.wakeLockBuilderProvider = CachedProvider.of(new HexFactory(
              (ProviderBase) this.bucketManager,
              (ProviderBase) this.workerProvider,
              (ProviderBase) this.wakeLockFactory,
              (ProviderBase) this.wifiHelperProvider,
              (ProviderBase) this.wakeLockSetProvider,
              (ProviderBase) this.bidHelper,
              2,
              (char[]) null
      ));

      this.wakeLockUpdater = CachedProvider.of(new PairFactory(
              this.wakeLockBuilderProvider,
              this.wakeLockHelper,
              9,
              null
      ));

      // Neither wakeLockManager nor wakeLockCounter is wrapped. Both go straight into startupSet
      // as collections.
      this.wakeLockManager = new QuintFactory(
              (ProviderBase) this.timerHolder,
              (ProviderBase) this.timerPlaceholder,
              (ProviderBase) this.wakeLockHelper,
              (ProviderBase) this.wakeLockBuilderProvider,
              (ProviderBase) this.wakeLockUpdater,
              3,
              (char[]) null
      );

      this.wakeLockCounter = new TripleFactory(
              (ProviderBase) this.timerPlaceholder,
              (ProviderBase) this.timerBackup,
              (ProviderBase) this.wakeLockProvider,
              5,
              (char[]) null
      );
      // stateFactory is shared by stateSetProvider, connectorSetProvider and handlerManager.
      this.stateHolder = new ProviderAdapter(StateDefaults.INSTANCE, 0);
      this.stateFactory = new SelectingFactory(this.stateHolder, 14);

      this.stateProvider = OnceProvider.of(new ContextServiceFactory(this.contextProvider, 19));
      this.stateSetProvider = CachedProvider.of(new HexFactory(
              (ProviderBase) this.weightsProvider,
              (ProviderBase) this.eventProvider,
              (ProviderBase) this.workerProvider,
              (ProviderBase) this.stateFactory,
              (ProviderBase) this.stateProvider,
              (ProviderBase) this.modelSetProvider,
              1,
              (byte[]) null
      ));

      this.connectorProvider = OnceProvider.of(new ContextServiceFactory(this.contextProvider, 16));

      // connectorSetProvider reuses connectivityProvider, which was built early for
      // connectionProvider, plus reportProvider and reportHelper.
      this.connectorSetProvider = CachedProvider.of(new HexFactory(
              this.stateFactory,
              this.contextProvider,
              this.connectivityProvider,
              this.connectorProvider,
              this.reportProvider,
              this.reportHelper,
              0
      ));

      this.configSetProvider = OnceProvider.of(new ContextServiceFactory(this.contextProvider, 17));

      this.configHolder = new ProviderAdapter(ConfigDefaults.INSTANCE, 1, null);

      // handlerManager is added to startupSet as a single element and is also adapted into
      // startupSetHolder.
      this.handlerManager = CachedProvider.of(new MultiDependencyFactory(
              (ProviderBase) this.bucketManager,
              (ProviderBase) this.modelProvider,
              (ProviderBase) this.contextProvider,
              (ProviderBase) this.stateSetProvider,
              (ProviderBase) this.eventProvider,
              (ProviderBase) this.stateFactory,
              (ProviderBase) this.connectorSetProvider,
              (ProviderBase) this.locationProvider,
              (ProviderBase) this.configSetProvider,
              (ProviderBase) this.workerProvider,
              (ProviderBase) this.configHolder,
              (ProviderBase) this.reportHelper,
              2,
              (char[]) null
      ));

      this.listenerPlaceholder = fallback;
      this.listenerFactory = new SwitchingFactory(this.listenerPlaceholder, 17);
      this.listenerProvider = OnceProvider.of(new SwitchingFactory(this.contextProvider, 0));

      this.listenerSetProvider = CachedProvider.of(new QuintFactory(
              (ProviderBase) this.bucketManager,
              (ProviderBase) this.eventProvider,
              (ProviderBase) this.workerProvider,
              (ProviderBase) this.listenerFactory,
              (ProviderBase) this.listenerProvider,
              2,
              (char[]) null
      ));

      this.adapterProvider = OnceProvider.of(new ContextServiceFactory(this.contextProvider, 8));
      this.adapterSetProvider = OnceProvider.of(new ContextServiceFactory(this.contextProvider, 9));
      this.handlerProvider = OnceProvider.of(new SwitchingFactory(this.contextProvider, 5));
      this.handlerSetProvider = OnceProvider.of(new SelectingFactory(this.contextProvider, 19));

      // startupBuilder is the last single element added to startupSet.
      this.startupBuilder = new HeptFactory(
              this.weightsProvider,
              this.listenerSetProvider,
              this.adapterProvider,
              this.adapterSetProvider,
              this.handlerProvider,
              this.handlerSetProvider,
              this.wifiHelperProvider,
              0
      );

      // Holds ten collection contributions and two single elements, matching the builder arguments
      // 2 and 10.
      SetProviderBuilder startupSetBuilder = new SetProviderBuilder(2, 10);
      startupSetBuilder.addCollection(this.scorerManagerFactory);
      startupSetBuilder.addCollection(this.settingsSupplier);
      startupSetBuilder.addCollection(this.tuningSupplier);
      startupSetBuilder.addCollection(this.scorerLoader);
      startupSetBuilder.addCollection(this.bandUpdater);
      startupSetBuilder.addCollection(this.finderUpdater);
      startupSetBuilder.addCollection(this.wrapperUpdater);
      startupSetBuilder.addCollection(this.timerFactory);
      startupSetBuilder.addCollection(this.wakeLockManager);
      startupSetBuilder.addCollection(this.wakeLockCounter);
      startupSetBuilder.addElement(this.handlerManager);
      startupSetBuilder.addElement(this.startupBuilder);

      this.startupSet = startupSetBuilder.build();

      // startupHolder, startupPlaceholder and startupSetHolder feed startupHelper. startupHelper,
      // startupSet and configHolder together make up metricsServices.
      this.startupHolder = new ProviderAdapter(this.reportSetProvider, 0);
      this.startupPlaceholder = fallback;
      ProviderAdapter startupSetHolder = new ProviderAdapter(this.handlerManager, 0);
      this.startupSetHolder = startupSetHolder;

      this.startupHelper = new StartupHelperFactory(
              this.startupHolder,
              this.startupPlaceholder,
              startupSetHolder
      );

      this.metricsServices = new TripleFactory(
              (ProviderBase) this.startupSet,
              (ProviderBase) this.startupHelper,
              (ProviderBase) this.configHolder,
              2,
              (char[]) null
      );

      this.activityPlaceholder = fallback;
      this.activityProvider = fallback;

      // lifecycleCallbacks combines the context, preferencesProvider, the empty SetProvider and
      // two absent placeholders.
      this.lifecycleCallbacks = new QuintFactory(
              (ProviderBase) this.contextProvider,
              (ProviderBase) SetProvider.EMPTY,
              (ProviderBase) this.activityPlaceholder,
              (ProviderBase) this.preferencesProvider,
              (ProviderBase) this.activityProvider,
              5,
              (boolean[]) null
      );

      // Keys here are plain strings added with putNamed, while appConfig below uses ConfigKey
      // values added with put.
      MapBuilder metricsMapBuilder = new MapBuilder();
      metricsMapBuilder.putNamed("PrimesMetricServices", this.metricsServices);
      metricsMapBuilder.putNamed("ActivityLifecycleCallbacks", this.lifecycleCallbacks);
      // metricsMap is read by startupListeners, so the whole startupSet chain sits beneath it.
      this.metricsMap = new NamedProviderMap(metricsMapBuilder.entries);

      this.startupListeners = new TripleFactory(
              (ProviderBase) this.preferencesProvider,
              (ProviderBase) ProviderMapFactory.EMPTY,
              (ProviderBase) this.metricsMap,
              6,
              (byte[]) null
      );

      // Pairs the empty set provider with scoreBandsProvider from the model chain.
      this.exceptionHandler = new PairFactory(SetProvider.EMPTY, this.scoreBandsProvider, 12);

      // The null argument selects a different MapBuilder constructor than the no-argument one used
      // for metricsMapBuilder.
      MapBuilder appConfigBuilder = new MapBuilder(null);
      appConfigBuilder.put(ConfigKey.STARTUP_LISTENERS, this.startupListeners);
      appConfigBuilder.put(ConfigKey.UNCAUGHT_EXCEPTION_HANDLER, this.exceptionHandler);

      ProviderMapFactory appConfig = new ProviderMapFactory(appConfigBuilder.entries);
      this.appConfig = appConfig;
      // The end of the startup chain. startupListenersProvider depends on appConfig, which depends
      // on startupListeners, metricsMap, metricsServices and startupSet, so everything above must
      // already exist.
      this.startupListenersProvider = CachedProvider.of(new PairFactory(this.fallbackProvider, appConfig, 11, null));

      // Built from singleton factories, independent of the startup chain.
      this.permissionUtilProvider = CachedProvider.of(PermissionUtilFactory.INSTANCE);
      this.schedulerProvider = CachedProvider.of(SchedulerInstanceFactory.INSTANCE);
      this.executorProvider = CachedProvider.of(ExecutorFactory.INSTANCE);
      // The only use of modelModule. Unlike its neighbours, telemetryProvider is not wrapped with
      // CachedProvider.of.
      this.telemetryProvider = new TelemetryFactory(modelModule, this.contextProvider);

      this.clockProvider = CachedProvider.of(ClockFactory.INSTANCE);

      // loggerProvider depends on schedulerProvider and clockProvider, so both must be assigned
      // before it.
      this.loggerProvider = CachedProvider.of(new TripleFactory(
              (ProviderBase) this.contextProvider,
              (ProviderBase) this.schedulerProvider,
              (ProviderBase) this.clockProvider,
              1,
              (byte[]) null
      ));
   }
}
