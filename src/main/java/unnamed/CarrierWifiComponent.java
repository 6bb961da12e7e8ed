/*
 * Wires a large graph of provider holders from a Joiner, whose instance is cast to the app
 * Context, and a RandomForestLogger, then hands objects from that graph to broadcast receivers and
 * other callers. The two-argument constructor runs initialize first, which sets contextProvider
 * and the few holders that later steps need early. It then builds the remaining holders in
 * dependency order, and each holder takes the fields already assigned above it. After construction
 * no method reassigns these fields. The receiver hooks fill a receiver's field either from
 * carrierWifiHandler or from a WifiScorerManager or MobilityManager built on each call. The
 * instance also passes itself to a ServiceComponentBuilder and reports an absent ActivityGate.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.carrier.carrierwifi.CarrierWifiReceiver;
import com.google.android.apps.carrier.carrierwifi.CarrierWifiTestReceiver;
import com.google.android.apps.carrier.carrierwifi.PhenotypeReceiver;
import com.google.android.apps.carrier.carrierwifi.mobility.BootReceiver;
import com.google.android.apps.carrier.carrierwifi.mobility.MobilityReceiver;
import com.google.android.apps.carrier.carrierwifi.wifiscorer.WifiScorerReceiver;

/**
 * One instance implements all the listed receiver-facing interfaces, so every receiver type is
 * served by the same object. Each interface method only reads fields set by the two-argument
 * constructor.
 */
public final class CarrierWifiComponent implements ReceiverVisitor, TestReceiverVisitor, PhenotypeListener, BootReceiverInjector, MobilityReceiverInjector, BootReceiverListener, ReceiverHandler, ActivityGateSource, InjectorHost, SubcomponentSource {
    /**
     * Public. Its instance is cast to Context by wifiScorerManager and mobilityManager. The same
     * Joiner, passed as a parameter, is also what initialize uses to build contextProvider.
     */
    public Joiner joiner;
    /**
     * Assigned first in initialize. Most holders below take it as an input, so it must be set
     * before any of them is constructed; otherwise they would receive null.
     */
    ProviderHolder contextProvider;
    ProviderHolder switchingProvider8;
    ProviderHolder switchingProvider9;
    /**
     * Holder for the scheduler handed to receivers. It is built in initialize as a chain:
     * contextProvider feeds switchingProvider8, which feeds switchingProvider9, which this field
     * wraps. It is also passed into provisioner and lazySource4Binding.
     */
    ProviderHolder carrierWifiHandler;
    ProviderHolder accmModule17Input;
    ProviderHolder startupConfig;
    ProviderHolder fourProviderFactory4Input;
    ProviderHolder enabledModeProvider;
    ProviderHolder enabledModeFactoryDefault;
    ProviderHolder enabledModeFactory;
    ProviderHolder modeConfigThirdInput;
    ProviderHolder modeConfigFourthInput;
    ProviderHolder modeConfigFifthInput;
    ProviderHolder modeConfigSixthInput;
    ProviderHolder disabledModeProvider;
    ProviderHolder modeConfigFactory;
    ProviderHolder fourProviderFactory4;
    ProviderHolder caseProvider0Set;
    ProviderHolder caseProvider0;
    ProviderHolder switchingProvider14Default;
    ProviderHolder switchingProvider14;
    ProviderHolder caseProvider3;
    ProviderHolder caseProvider3Wrapper;
    ProviderHolder selectingProvider8;
    ProviderHolder contextBoundFactory;
    ProviderHolder providerSwitch9;
    ProviderHolder providerSwitch8;
    ProviderHolder providerSwitch7;
    ProviderHolder switchCombination;
    ProviderHolder nineProviderFactory1SixthInput;
    ProviderHolder nineProviderFactory1SeventhInput;
    ProviderHolder nineProviderFactory1EighthInput;
    ProviderHolder selectingProvider16;
    ProviderHolder nineProviderFactory1;
    ProviderHolder statelessProvider;
    ProviderHolder switchingProvider17Default;
    ProviderHolder switchingProvider17;
    ProviderHolder sharedInputFactoryDefault;
    ProviderHolder sharedInputFactory;
    ProviderHolder accmModule3;
    ProviderHolder switchingProvider20;
    ProviderHolder selectingProvider19;
    ProviderHolder selectingProvider20;
    ProviderHolder accmModule5;
    ProviderHolder providerFactory3Default;
    ProviderHolder providerFactory3;
    ProviderHolder fourProviderFactory1Default;
    ProviderHolder fourProviderFactory1;
    ProviderHolder fourProviderFactory3Input;
    ProviderHolder singletonSeed;
    ProviderHolder providerSwitch0Source;
    ProviderHolder providerSwitch0;
    ProviderHolder providerSwitch1;
    ProviderHolder accmModule15Default;
    ProviderHolder accmModule15;
    ProviderHolder caseProvider9;
    ProviderHolder fourProviderFactory3;
    ProviderHolder accmModule16Default;
    ProviderHolder accmModule16;
    ProviderHolder sixProviderFactory7;
    ProviderHolder coreFactory;
    ProviderHolder indexedProvider3;
    ProviderHolder indexedProvider3Adapter;
    ProviderHolder caseProvider3Adapter;
    ProviderHolder caseProvider2;
    ProviderHolder providerSwitch20;
    ProviderHolder providerSwitch19;
    ProviderHolder indexedProvider17;
    ProviderHolder indexedProvider16;
    ProviderHolder indexedProvider2;
    ProviderHolder indexedProvider0;
    ProviderHolder indexedProvider14;
    ProviderHolder indexedProvider15;
    ProviderHolder selectingProvider0;
    ProviderHolder indexedProvider20;
    ProviderHolder indexedProvider1;
    ProviderHolder indexedProvider18;
    ProviderHolder seventeenProviderFactory;
    ProviderHolder sharedInputAdapterDefault;
    ProviderHolder sharedInputAdapter;
    ProviderHolder accmModule2;
    ProviderHolder switchingProvider10Default;
    ProviderHolder switchingProvider10;
    ProviderHolder selectingProvider11;
    ProviderHolder accmModule4;
    ProviderHolder selectingProvider17;
    ProviderHolder indexedProvider9;
    ProviderHolder fiveProviderFactory2;
    ProviderHolder fiveProviderFactory0Set;
    ProviderHolder contextAdapter;
    ProviderHolder fiveProviderFactory0;
    ProviderHolder indexedProvider7;
    ProviderHolder selectingProvider1;
    ProviderHolder indexedProvider19;
    ProviderHolder providerSwitch12;
    ProviderHolder sevenProviderFactory1;
    ProviderHolder indexedProvider5;
    ProviderHolder selectingProvider5;
    ProviderHolder selectingProvider6;
    ProviderHolder sixProviderFactory0;
    ProviderHolder providerSwitch4;
    ProviderHolder providerSwitch5;
    ProviderHolder indexedProvider4;
    ProviderHolder elevenProviderFactory1;
    ProviderHolder caseProvider5;
    ProviderHolder sharedInputHolderInput;
    ProviderHolder caseProvider1;
    ProviderHolder sharedInputWrapperDefault;
    ProviderHolder sharedInputWrapper;
    ProviderHolder selectingProvider18Default;
    ProviderHolder selectingProvider18;
    ProviderHolder sixProviderFactory2;
    ProviderHolder sharedInputHolder;
    ProviderHolder accmModule2Adapter;
    ProviderHolder accmModule2Wrapper;
    ProviderHolder contextSource;
    ProviderHolder fiveProviderFactory3;
    ProviderHolder providerSwitch10;
    ProviderHolder tenProviderFactory;
    ProviderHolder accmModule6;
    ProviderHolder accmModule9Input;
    ProviderHolder switchingProvider13;
    ProviderHolder sixProviderFactory3Input;
    ProviderHolder caseProvider6Default;
    ProviderHolder caseProvider6;
    ProviderHolder sixProviderFactory3;
    ProviderHolder accmModule9;
    ProviderHolder accmModule10Input;
    ProviderHolder switchingProvider15;
    ProviderHolder thirteenProviderFactoryDelegate;
    ProviderHolder providerFactory5Default;
    ProviderHolder providerFactory5;
    ProviderHolder providerSwitch0Adapter;
    ProviderHolder indexedProvider12;
    ProviderHolder caseModuleFactory;
    ProviderHolder providerSwitch13;
    ProviderHolder delegateCaseFactory;
    ProviderHolder indexedProvider11;
    ProviderHolder providerSwitch2;
    ProviderHolder caseProvider4;
    ProviderHolder compositeModuleFactory;
    ProviderHolder compositeModuleFactoryDefault;
    ProviderHolder accmModule10;
    ProviderHolder switchingProvider12Source;
    ProviderHolder switchingProvider12;
    ProviderHolder sixteenProviderFactoryInput;
    ProviderHolder providerSwitch1Adapter;
    ProviderHolder selectingProvider9;
    ProviderHolder providerSwitch17;
    ProviderHolder providerSwitch16;
    ProviderHolder contextLoader;
    ProviderHolder contextStore;
    ProviderHolder contextLoaderFactory;
    ProviderHolder contextPipelineFactory;
    ProviderHolder sixProviderFactory2Adapter;
    ProviderHolder fourProviderFactory0;
    ProviderHolder fourProviderFactory0Adapter;
    ProviderHolder providerSwitch18;
    ProviderHolder indexedProvider13;
    ProviderHolder providerSwitch6;
    ProviderHolder providerSwitch6Adapter;
    ProviderHolder sixteenProviderFactory;
    ProviderHolder accmModule8;
    ProviderHolder accmModule12Input;
    ProviderHolder sharedInputSource;
    ProviderHolder indexedProvider8;
    ProviderHolder accmModule11;
    ProviderHolder selectingProvider4;
    ProviderHolder nineProviderFactory0;
    ProviderHolder accmModule12;
    ProviderHolder accmModule7Input;
    ProviderHolder switchingProvider11;
    ProviderHolder providerSwitch15;
    ProviderHolder switchPairFactory;
    ProviderHolder sevenProviderFactory0;
    ProviderHolder accmModule7;
    ProviderHolder switchingProvider16Source;
    ProviderHolder switchingProvider16;
    ProviderHolder contextSwitchModuleFactory;
    ProviderHolder selectingProvider13;
    ProviderHolder sevenProviderFactory2;
    ProviderHolder caseProvider8;
    ProviderHolder switchingProvider18Source;
    ProviderHolder switchingProvider18;
    ProviderHolder selectingProvider14;
    ProviderHolder selectingProvider10;
    ProviderHolder sevenProviderFactory3;
    ProviderHolder accmModule13;
    ProviderHolder accmModule14Input;
    ProviderHolder switchingProvider19;
    ProviderHolder selectingProvider15;
    ProviderHolder fourProviderFactory2;
    ProviderHolder accmModule14;
    ProviderHolder providerSwitch3Source;
    ProviderHolder providerSwitch3;
    ProviderHolder selectingProvider7;
    ProviderHolder sixProviderFactory4;
    ProviderHolder selectingProvider2;
    ProviderHolder providerSwitch11;
    ProviderHolder sixProviderFactory5;
    ProviderHolder selectingProvider3;
    ProviderHolder elevenProviderFactory0Source;
    ProviderHolder elevenProviderFactory0;
    ProviderHolder caseProvider7Default;
    ProviderHolder caseProvider7;
    ProviderHolder selectingProvider12;
    ProviderHolder fiveProviderFactory4;
    ProviderHolder indexedProvider6;
    ProviderHolder indexedProvider10;
    ProviderHolder providerSwitch14;
    ProviderHolder sixProviderFactory6;
    ProviderHolder providerFactory4Set;
    ProviderHolder sixteenProviderFactoryView;
    ProviderHolder viewCombinationInput;
    ProviderHolder elevenProviderFactory0View;
    ProviderHolder viewCombination;
    ProviderHolder providerFactory4;
    ProviderHolder sixProviderFactory8FirstDefault;
    ProviderHolder sixProviderFactory8SecondDefault;
    ProviderHolder sixProviderFactory8;
    ProviderHolder namedProviderMap;
    ProviderHolder providerFactory6;
    ProviderHolder accmModule18;
    ProviderHolder keyedProviderMap;
    ProviderHolder accmModule17;
    ProviderHolder channelProvider;
    ProviderHolder headersProvider;
    ProviderHolder accmModule0;
    ProviderHolder accmModule1;
    /**
     * This binding and the three Joiners and one SharedState below are each wrapped by a
     * LazySource with its own index from 0 to 6, then passed to LazyProviderFactory.lazy.
     */
    AccmModule1Binding lazySource1Binding;
    ProviderHolder lazySource1;
    ProviderHolder contextTaskProvider;
    ProviderHolder providerFactory1;
    Joiner lazySource0Joiner;
    ProviderHolder lazySource0;
    ProviderHolder switchingProvider7;
    ProviderHolder switchingProvider1;
    ProviderHolder localConfigDataLoaderProvider;
    ProviderHolder providerFactory0;
    ProviderHolder switchingProvider0;
    ProviderHolder provisionerConstant;
    ProviderHolder sixProviderFactory1;
    ProviderHolder provisioner;
    Joiner lazySource2Joiner;
    ProviderHolder lazySource2;
    ProviderHolder fiveProviderFactory1;
    Joiner lazySource3Joiner;
    ProviderHolder lazySource3;
    ProvisionerBinding lazySource4Binding;
    ProviderHolder lazySource4;
    Joiner lazySource5Joiner;
    ProviderHolder lazySource5;
    SharedState lazySource6State;
    ProviderHolder lazySource6;
    ProviderHolder switchingProvider2;
    ProviderHolder wifiScorerDependency;
    /**
     * This field and the eight after it are public, so code outside the package can read them. All
     * nine are assigned at the end of the constructor and never reassigned in this class.
     */
    public ProviderHolder switchingProvider3;
    public ProviderHolder switchingProvider5;
    public ProviderHolder switchingProvider4;
    public ProviderHolder switchingProvider6;
    public ProviderHolder providerFactory2FirstInput;
    public ProviderHolder standaloneConstant;
    public ProviderHolder randomForestModelLoader;
    public ProviderHolder providerFactory2SecondInput;
    public ProviderHolder providerFactory2;
    /**
     * Set to this by the two-argument constructor and given to each ServiceComponentBuilder. It
     * stays null when only the no-argument constructor has run.
     */
    private CarrierWifiComponent component;

    /**
     * Reads no field and always returns AbsentOptional.INSTANCE, so it behaves the same whichever
     * constructor built the instance.
     */
    @Override
    public final ActivityGate activityGate() {
        return AbsentOptional.INSTANCE;
    }

    /**
     * Builds the whole graph in one pass, and the statement order is a dependency order. Each
     * factory receives the value its input fields hold at that moment, so moving a statement above
     * the assignment of a field it reads would pass null. For example, coreFactory takes
     * caseProvider0 and switchingProvider14 from initialize, and nineProviderFactory1 and
     * sixProviderFactory7 from earlier in this constructor.
     */
    public CarrierWifiComponent(Joiner joiner, RandomForestLogger logger) {
        // The no-argument constructor sets nothing, so at this point every field is still null.
        this();
        // Makes component the same object as this. subcomponentFactory depends on it being set.
        this.component = this;
        this.joiner = joiner;
        // Must run before the statements below, because they read holders that only initialize
        // assigns: contextProvider, switchingProvider14, caseProvider3Wrapper, selectingProvider8,
        // contextBoundFactory, caseProvider0, startupConfig and carrierWifiHandler.
        this.initialize(joiner);
        // providerSwitch9, providerSwitch8 and providerSwitch7 must all exist before
        // switchCombination, which takes them together with contextBoundFactory from initialize.
        this.providerSwitch9 = SingleProviderFactory.single(new ProviderSwitch(this.contextProvider, 9));
        this.providerSwitch8 = SingleProviderFactory.single(new ProviderSwitch(this.contextProvider, 8));
        this.providerSwitch7 = SingleProviderFactory.single(new ProviderSwitch(this.contextProvider, 7));
        this.switchCombination = new SwitchCombinationFactory(this.contextBoundFactory, this.providerSwitch9, this.providerSwitch8, this.providerSwitch7);
        // All three inputs are SharedProvider.INSTANCE. The sixth is reused later by
        // sixteenProviderFactory and the seventh by sevenProviderFactory1, so those consumers get
        // the very same object as nineProviderFactory1.
        this.nineProviderFactory1SixthInput = SharedProvider.INSTANCE;
        this.nineProviderFactory1SeventhInput = SharedProvider.INSTANCE;
        this.nineProviderFactory1EighthInput = SharedProvider.INSTANCE;
        this.selectingProvider16 = SingleProviderFactory.single(new SelectingProvider(this.contextProvider, 16));
        // The typed null only selects which NineProviderFactory constructor overload runs, and
        // that parameter receives null. nineProviderFactory0 further down is built with a
        // different overload that ends in the index 0 and takes no such null.
        this.nineProviderFactory1 = ProviderHolderFactory.cached(new NineProviderFactory(this.contextProvider, this.switchingProvider14, this.caseProvider3Wrapper, this.selectingProvider8, this.switchCombination, this.nineProviderFactory1SixthInput, this.nineProviderFactory1SeventhInput, this.nineProviderFactory1EighthInput, this.selectingProvider16, 1, null));
        this.statelessProvider = ProviderHolderFactory.cached(StatelessProvider.INSTANCE);
        // Every field named with a Default suffix in this class only records
        // SharedProvider.INSTANCE. Its consumer is given SharedProvider.INSTANCE directly, not the
        // field, so reassigning the field alone would leave that consumer unchanged.
        this.switchingProvider17Default = SharedProvider.INSTANCE;
        this.switchingProvider17 = ProviderHolderFactory.cached(new SwitchingProvider(SharedProvider.INSTANCE, 17));
        this.sharedInputFactoryDefault = SharedProvider.INSTANCE;
        this.sharedInputFactory = new SharedInputFactory(SharedProvider.INSTANCE);
        // accmModule3 is later passed to providerFactory3, fourProviderFactory1,
        // sixProviderFactory0, tenProviderFactory, caseModuleFactory, compositeModuleFactory and
        // several others, so it has to be built before all of them.
        this.accmModule3 = ProviderHolderFactory.cached(new AccmModuleFactory(this.switchingProvider17, this.sharedInputFactory, 3, null));
        // This starts a four-step chain: contextProvider feeds switchingProvider20, which feeds
        // selectingProvider19, which feeds selectingProvider20, which joins contextProvider in
        // accmModule5. The four lines cannot be reordered among themselves.
        this.switchingProvider20 = SingleProviderFactory.single(new SwitchingProvider(this.contextProvider, 20));
        this.selectingProvider19 = ProviderHolderFactory.cached(new SelectingProvider(this.switchingProvider20, 19));
        this.selectingProvider20 = ProviderHolderFactory.cached(new SelectingProvider(this.selectingProvider19, 20));
        this.accmModule5 = ProviderHolderFactory.cached(new AccmModuleFactory(this.contextProvider, this.selectingProvider20, 5));
        this.providerFactory3Default = SharedProvider.INSTANCE;
        // providerFactory3 combines accmModule3 and accmModule5, and is then consumed only by
        // fourProviderFactory1 on the next lines.
        this.providerFactory3 = ProviderHolderFactory.cached(new ProviderFactory(this.accmModule3, this.accmModule5, SharedProvider.INSTANCE, 3, (short[]) null));
        this.fourProviderFactory1Default = SharedProvider.INSTANCE;
        // fourProviderFactory1 is one of the most widely shared holders below. It feeds
        // sixProviderFactory7, fiveProviderFactory0, elevenProviderFactory1, tenProviderFactory,
        // providerFactory5, sixteenProviderFactory and many more, so they all follow this line.
        this.fourProviderFactory1 = ProviderHolderFactory.cached(new FourProviderFactory(this.providerFactory3, this.accmModule3, this.switchingProvider17, SharedProvider.INSTANCE, 1, (byte[]) null));
        this.fourProviderFactory3Input = SharedProvider.INSTANCE;
        // singletonSeed starts a second chain that never reads contextProvider: singletonSeed
        // feeds providerSwitch0Source, which feeds providerSwitch0, which feeds providerSwitch1.
        // singletonSeed is reused later by accmModule18.
        this.singletonSeed = SingleProviderFactory.single(SingletonSeed.INSTANCE);
        this.providerSwitch0Source = new OptionalProvider(this.singletonSeed, 1, null);
        // providerSwitch0 is passed on to caseProvider9, accmModule16, accmModule4,
        // fiveProviderFactory0, sevenProviderFactory1, fiveProviderFactory3,
        // providerSwitch0Adapter, providerSwitch2, switchPairFactory, contextSwitchModuleFactory
        // and elevenProviderFactory0.
        this.providerSwitch0 = SingleProviderFactory.single(new ProviderSwitch(this.providerSwitch0Source, 0));
        this.providerSwitch1 = SingleProviderFactory.single(new ProviderSwitch(this.providerSwitch0, 1));
        this.accmModule15Default = SharedProvider.INSTANCE;
        this.accmModule15 = ProviderHolderFactory.cached(new AccmModuleFactory(SharedProvider.INSTANCE, this.providerSwitch1, 15, null));
        this.caseProvider9 = ProviderHolderFactory.cached(new CaseProvider(this.providerSwitch0, 9));
        // fourProviderFactory3 reads the fourProviderFactory3Input field rather than the constant
        // directly, together with the two providerSwitch holders and the accmModule15 and
        // caseProvider9 holders just built.
        this.fourProviderFactory3 = ProviderHolderFactory.cached(new FourProviderFactory(this.fourProviderFactory3Input, this.providerSwitch1, this.accmModule15, this.caseProvider9, 3, (short[]) null));
        this.accmModule16Default = SharedProvider.INSTANCE;
        this.accmModule16 = new AccmModuleFactory(this.providerSwitch0, SharedProvider.INSTANCE, 16);
        // sixProviderFactory7 is not wrapped, and in this class only coreFactory, on the next
        // line, reads it.
        this.sixProviderFactory7 = new SixProviderFactory(this.contextProvider, this.fourProviderFactory1, this.fourProviderFactory3, (ProviderHolder) SixProviderFactory7Constant.INSTANCE, SharedProvider.INSTANCE, this.accmModule16, 7, (byte[][]) null);
        // coreFactory is the first argument of elevenProviderFactory1, tenProviderFactory,
        // sixProviderFactory3, thirteenProviderFactory, contextPipelineFactory,
        // sixteenProviderFactory, nineProviderFactory0, all three later SevenProviderFactory
        // builds, fourProviderFactory2, fiveProviderFactory4 and elevenProviderFactory0.
        this.coreFactory = new CoreFactory(this.caseProvider0, this.nineProviderFactory1, this.statelessProvider, this.sixProviderFactory7, this.switchingProvider14);
        this.indexedProvider3 = SingleProviderFactory.single(new IndexedProvider(this.contextProvider, 3));
        this.indexedProvider3Adapter = new IndexedProvider3Adapter(this.contextProvider, this.indexedProvider3);
        this.caseProvider3Adapter = new CaseProvider3Adapter(this.caseProvider3);
        this.caseProvider2 = ProviderHolderFactory.cached(new CaseProvider(this.contextProvider, 2));
        this.providerSwitch20 = SingleProviderFactory.single(new ProviderSwitch(this.contextProvider, 20));
        this.providerSwitch19 = SingleProviderFactory.single(new ProviderSwitch(this.contextProvider, 19));
        this.indexedProvider17 = SingleProviderFactory.single(new IndexedProvider(this.contextProvider, 17));
        this.indexedProvider16 = SingleProviderFactory.single(new IndexedProvider(this.contextProvider, 16));
        this.indexedProvider2 = SingleProviderFactory.single(new IndexedProvider(this.contextProvider, 2));
        this.indexedProvider0 = SingleProviderFactory.single(new IndexedProvider(this.contextProvider, 0));
        this.indexedProvider14 = SingleProviderFactory.single(new IndexedProvider(this.contextProvider, 14));
        this.indexedProvider15 = SingleProviderFactory.single(new IndexedProvider(this.contextProvider, 15));
        this.selectingProvider0 = SingleProviderFactory.single(new SelectingProvider(this.contextProvider, 0));
        this.indexedProvider20 = SingleProviderFactory.single(new IndexedProvider(this.contextProvider, 20));
        this.indexedProvider1 = SingleProviderFactory.single(new IndexedProvider(this.contextProvider, 1));
        this.indexedProvider18 = SingleProviderFactory.single(new IndexedProvider(this.contextProvider, 18));
        // Its seventeen arguments come from initialize and from the lines just above, and they are
        // matched purely by position. Swapping two holders that have the same declared type would
        // still compile but would wire each slot to the wrong holder.
        this.seventeenProviderFactory = new SeventeenProviderFactory(this.contextProvider, this.indexedProvider3Adapter, this.caseProvider3Wrapper, this.caseProvider3Adapter, this.caseProvider2, this.providerSwitch20, this.providerSwitch19, this.indexedProvider17, this.indexedProvider16, this.indexedProvider2, this.indexedProvider0, this.indexedProvider14, this.indexedProvider15, this.selectingProvider0, this.indexedProvider20, this.indexedProvider1, this.indexedProvider18);
        this.sharedInputAdapterDefault = SharedProvider.INSTANCE;
        this.sharedInputAdapter = new SharedInputAdapter(SharedProvider.INSTANCE);
        // accmModule2 feeds elevenProviderFactory1 directly. It also feeds accmModule2Adapter,
        // which in turn feeds accmModule2Wrapper and contextSwitchModuleFactory.
        this.accmModule2 = ProviderHolderFactory.cached(new AccmModuleFactory(this.contextProvider, this.sharedInputAdapter, 2));
        this.switchingProvider10Default = SharedProvider.INSTANCE;
        this.switchingProvider10 = new SwitchingProvider(SharedProvider.INSTANCE, 10);
        this.selectingProvider11 = SingleProviderFactory.single(new SelectingProvider(this.contextProvider, 11));
        this.accmModule4 = new AccmModuleFactory(this.providerSwitch0, this.selectingProvider11, 4);
        this.selectingProvider17 = new SelectingProvider(this.switchingProvider10, 17);
        this.indexedProvider9 = SingleProviderFactory.single(new IndexedProvider(this.contextProvider, 9));
        this.fiveProviderFactory2 = new FiveProviderFactory(this.contextProvider, this.caseProvider3Wrapper, this.caseProvider3Adapter, this.caseProvider2, this.indexedProvider9, 2, (char[]) null);
        ProviderFactoryHolder emptySet = ProviderSet.EMPTY;
        // Three addProvider calls follow, which matches the first builder argument 3, and there
        // are no addCollectionProvider calls, which matches the second argument 0. All three
        // builders in this class keep their two numbers equal to these two counts: (1, 0), (3, 0)
        // and (2, 10).
        ProviderSetBuilder moduleSetBuilder = new ProviderSetBuilder(3, 0);
        moduleSetBuilder.addProvider(this.accmModule4);
        moduleSetBuilder.addProvider(this.selectingProvider17);
        moduleSetBuilder.addProvider(this.fiveProviderFactory2);
        this.fiveProviderFactory0Set = moduleSetBuilder.build();
        this.contextAdapter = new ContextAdapter(this.contextProvider);
        // Must follow build(), because it reads fiveProviderFactory0Set. Its result then flows on:
        // sevenProviderFactory1 takes it, sixProviderFactory0 takes sevenProviderFactory1, and
        // elevenProviderFactory1 takes both fiveProviderFactory0 and sixProviderFactory0.
        this.fiveProviderFactory0 = ProviderHolderFactory.cached(new FiveProviderFactory(this.fourProviderFactory1, this.fiveProviderFactory0Set, this.contextAdapter, this.providerSwitch0, this.selectingProvider11, 0));
        this.indexedProvider7 = SingleProviderFactory.single(new IndexedProvider(this.contextProvider, 7));
        this.selectingProvider1 = SingleProviderFactory.single(new SelectingProvider(this.contextProvider, 1));
        this.indexedProvider19 = SingleProviderFactory.single(new IndexedProvider(this.contextProvider, 19));
        this.providerSwitch12 = SingleProviderFactory.single(new ProviderSwitch(this.contextProvider, 12));
        this.sevenProviderFactory1 = SingleProviderFactory.single(new SevenProviderFactory(this.fiveProviderFactory0, this.nineProviderFactory1SeventhInput, this.providerSwitch0, this.indexedProvider7, this.selectingProvider1, this.indexedProvider19, this.providerSwitch12, 1, (byte[]) null));
        this.indexedProvider5 = SingleProviderFactory.single(new IndexedProvider(this.contextProvider, 5));
        this.selectingProvider5 = SingleProviderFactory.single(new SelectingProvider(this.contextProvider, 5));
        this.selectingProvider6 = SingleProviderFactory.single(new SelectingProvider(this.contextProvider, 6));
        this.sixProviderFactory0 = SingleProviderFactory.single(new SixProviderFactory(this.sevenProviderFactory1, this.accmModule3, this.providerSwitch1, this.indexedProvider5, this.selectingProvider5, this.selectingProvider6, 0));
        this.providerSwitch4 = SingleProviderFactory.single(new ProviderSwitch(this.contextProvider, 4));
        this.providerSwitch5 = SingleProviderFactory.single(new ProviderSwitch(this.contextProvider, 5));
        this.indexedProvider4 = SingleProviderFactory.single(new IndexedProvider(this.contextProvider, 4));
        // elevenProviderFactory1 gathers eleven holders built above. caseProvider5 wraps it on the
        // next line and becomes the first collection entry of metricSetBuilder.
        this.elevenProviderFactory1 = ProviderHolderFactory.cached(new MemoryUsageCaptureFactory(this.coreFactory, this.contextProvider, this.fourProviderFactory1, this.seventeenProviderFactory, this.accmModule2, this.switchingProvider10, this.fiveProviderFactory0, this.sixProviderFactory0, this.providerSwitch4, this.providerSwitch5, this.indexedProvider4, 1, null));
        this.caseProvider5 = new CaseProvider(this.elevenProviderFactory1, 5);
        this.sharedInputHolderInput = SharedProvider.INSTANCE;
        this.caseProvider1 = ProviderHolderFactory.cached(new CaseProvider(this.contextProvider, 1));
        this.sharedInputWrapperDefault = SharedProvider.INSTANCE;
        this.sharedInputWrapper = new SharedInputWrapper(SharedProvider.INSTANCE);
        this.selectingProvider18Default = SharedProvider.INSTANCE;
        this.selectingProvider18 = new SelectingProvider(SharedProvider.INSTANCE, 18);
        // sixProviderFactory2 is reused by tenProviderFactory, sixProviderFactory2Adapter,
        // sixteenProviderFactory, nineProviderFactory0, sevenProviderFactory2, sixProviderFactory4
        // and sixProviderFactory6, so all of them come after this line.
        this.sixProviderFactory2 = ProviderHolderFactory.cached(new SixProviderFactory(this.accmModule5, this.caseProvider1, (ProviderHolder) SixProviderFactory2FirstConstant.INSTANCE, (ProviderHolder) SixProviderFactory2SecondConstant.INSTANCE, this.sharedInputWrapper, this.selectingProvider18, 2, (char[]) null));
        // sharedInputHolder reads sharedInputHolderInput, which was assigned a few lines up. That
        // same input is also the first argument of accmModule6.
        this.sharedInputHolder = new SharedInputHolder(this.sharedInputHolderInput);
        this.accmModule2Adapter = new AccmModule2Adapter(this.contextProvider, this.accmModule2);
        this.accmModule2Wrapper = new AccmModule2Wrapper(this.accmModule2Adapter);
        this.contextSource = new ContextSource(this.contextProvider);
        // fiveProviderFactory3 takes caseProvider3Wrapper from initialize, and it passes
        // contextProvider twice: once directly and once through contextSource.
        this.fiveProviderFactory3 = ProviderHolderFactory.cached(new FiveProviderFactory(this.caseProvider3Wrapper, this.contextSource, this.providerSwitch0, this.sharedInputHolder, this.contextProvider, 3, (short[]) null));
        this.providerSwitch10 = SingleProviderFactory.single(new ProviderSwitch(this.contextProvider, 10));
        this.tenProviderFactory = ProviderHolderFactory.cached(new TenProviderFactory(this.coreFactory, this.contextProvider, this.accmModule5, this.sixProviderFactory2, this.accmModule3, this.sharedInputHolder, this.accmModule2Wrapper, this.fiveProviderFactory3, this.providerSwitch10, this.fourProviderFactory1));
        // From here down, each large factory gets a wrapper holding it: accmModule6, 9, 10, 8, 12,
        // 7, caseProvider8, accmModule13 and 14. Together with caseProvider5, these ten wrappers
        // are exactly the collection entries added to metricSetBuilder.
        this.accmModule6 = new AccmModuleFactory(this.sharedInputHolderInput, this.tenProviderFactory, 6, null);
        this.accmModule9Input = SharedProvider.INSTANCE;
        this.switchingProvider13 = new SwitchingProvider(SharedProvider.INSTANCE, 13);
        this.sixProviderFactory3Input = SharedProvider.INSTANCE;
        this.caseProvider6Default = SharedProvider.INSTANCE;
        this.caseProvider6 = ProviderHolderFactory.cached(new CaseProvider(SharedProvider.INSTANCE, 6));
        // sixProviderFactory3 receives caseProvider6, which is built just above with the index 6.
        // The same caseProvider6 is later shared by caseModuleFactory and delegateCaseFactory.
        this.sixProviderFactory3 = ProviderHolderFactory.cached(new SixProviderFactory(this.coreFactory, this.switchingProvider13, this.sixProviderFactory3Input, this.fourProviderFactory1, this.accmModule5, this.caseProvider6, 3, (short[]) null));
        this.accmModule9 = new AccmModuleFactory(this.accmModule9Input, this.sixProviderFactory3, 9, null);
        this.accmModule10Input = SharedProvider.INSTANCE;
        this.switchingProvider15 = new SwitchingProvider(SharedProvider.INSTANCE, 15);
        // Created empty before anything that needs thirteenProviderFactory. providerFactory5 and
        // delegateCaseFactory receive this delegate, and thirteenProviderFactory itself takes both
        // of those, so the delegate breaks that circular need. It is filled in once
        // thirteenProviderFactory exists.
        this.thirteenProviderFactoryDelegate = new DelegateProvider();
        this.providerFactory5Default = SharedProvider.INSTANCE;
        this.providerFactory5 = ProviderHolderFactory.cached(new ProviderFactory(this.thirteenProviderFactoryDelegate, SharedProvider.INSTANCE, this.fourProviderFactory1, 5, (short[]) null));
        this.providerSwitch0Adapter = new ProviderSwitch0Adapter(this.providerSwitch0);
        this.indexedProvider12 = SingleProviderFactory.single(new IndexedProvider(this.contextProvider, 12));
        this.caseModuleFactory = new CaseModuleFactory(this.caseProvider6, this.accmModule3);
        this.providerSwitch13 = SingleProviderFactory.single(new ProviderSwitch(this.contextProvider, 13));
        this.delegateCaseFactory = new DelegateCaseFactory(this.thirteenProviderFactoryDelegate, this.caseProvider6);
        this.indexedProvider11 = SingleProviderFactory.single(new IndexedProvider(this.contextProvider, 11));
        this.providerSwitch2 = SingleProviderFactory.single(new ProviderSwitch(this.providerSwitch0, 2));
        this.caseProvider4 = ProviderHolderFactory.cached(new CaseProvider(this.providerSwitch2, 4));
        this.compositeModuleFactory = new CompositeModuleFactory(this.contextProvider, this.indexedProvider11, this.caseProvider4, this.accmModule3, this.switchingProvider15);
        this.compositeModuleFactoryDefault = SharedProvider.INSTANCE;
        // thirteenProviderFactory is kept only in this local variable. Every field that depends on
        // it, including accmModule10, holds thirteenProviderFactoryDelegate instead.
        ProviderHolder thirteenProviderFactory = ProviderHolderFactory.cached(new ThirteenProviderFactory(this.coreFactory, this.contextProvider, this.accmModule5, this.switchingProvider15, this.providerFactory5, this.providerSwitch0Adapter, this.indexedProvider12, this.fourProviderFactory1, this.caseModuleFactory, this.providerSwitch13, this.delegateCaseFactory, this.compositeModuleFactory, SharedProvider.INSTANCE));
        // The delegate may be bound only once.
        DelegateProvider delegateProvider = (DelegateProvider) this.thirteenProviderFactoryDelegate;
        if (delegateProvider.delegate != null) {
            throw new IllegalStateException();
        }
        // Must run after thirteenProviderFactory is built and before anything asks the delegate
        // for a value. A second binding attempt throws IllegalStateException because of the check
        // just above.
        delegateProvider.delegate = thirteenProviderFactory;
        this.accmModule10 = new AccmModuleFactory(this.accmModule10Input, this.thirteenProviderFactoryDelegate, 10, null);
        // switchingProvider12Source feeds both switchingProvider12 and accmModule8. In the same
        // way, switchingProvider18Source feeds switchingProvider18 and accmModule13, and
        // elevenProviderFactory0Source feeds elevenProviderFactory0 and providerFactory4.
        this.switchingProvider12Source = new OptionalProvider(SwitchingProvider12Constant.INSTANCE, 0);
        this.switchingProvider12 = new SwitchingProvider(this.switchingProvider12Source, 12);
        this.sixteenProviderFactoryInput = SharedProvider.INSTANCE;
        this.providerSwitch1Adapter = new ProviderSwitch1Adapter(this.providerSwitch1);
        this.selectingProvider9 = SingleProviderFactory.single(new SelectingProvider(this.contextProvider, 9));
        this.providerSwitch17 = SingleProviderFactory.single(new ProviderSwitch(this.contextProvider, 17));
        this.providerSwitch16 = SingleProviderFactory.single(new ProviderSwitch(this.contextProvider, 16));
        // contextLoader and contextStore are each passed twice: first into contextLoaderFactory,
        // then again, alongside that factory, into contextPipelineFactory. providerSwitch16 also
        // reaches both factories.
        this.contextLoader = new ContextLoader(this.contextProvider);
        this.contextStore = new ContextStore(this.contextProvider);
        this.contextLoaderFactory = new ContextLoaderFactory(this.contextLoader, this.contextStore, this.providerSwitch16);
        this.contextPipelineFactory = new ContextPipelineFactory(this.contextLoaderFactory, this.contextLoader, this.contextStore, this.fourProviderFactory1, this.switchingProvider12, this.coreFactory, this.providerSwitch16);
        // The adapter takes sixProviderFactory2 together with the same sharedInputWrapper that
        // sixProviderFactory2 itself received.
        this.sixProviderFactory2Adapter = new SixProviderFactory2Adapter(this.contextProvider, this.sixProviderFactory2, this.sharedInputWrapper);
        // fourProviderFactory0 is read again by nineProviderFactory0 and sixProviderFactory5, and
        // here through its adapter.
        this.fourProviderFactory0 = SingleProviderFactory.single(new FourProviderFactory(FourProviderFactory0FirstConstant.INSTANCE, FourProviderFactory0SecondConstant.INSTANCE, this.sixProviderFactory2Adapter, this.contextProvider, 0));
        // Used four times below: once for fourProviderFactory0Adapter, twice as two arguments of
        // sixProviderFactory8, and once for accmModule18.
        ProviderFactoryHolder emptyProviderSet = ProviderSet.EMPTY;
        this.fourProviderFactory0Adapter = new FourProviderFactory0Adapter(this.fourProviderFactory0, emptyProviderSet);
        this.providerSwitch18 = SingleProviderFactory.single(new ProviderSwitch(this.contextProvider, 18));
        this.indexedProvider13 = SingleProviderFactory.single(new IndexedProvider(this.contextProvider, 13));
        this.providerSwitch6 = SingleProviderFactory.single(new ProviderSwitch(this.contextProvider, 6));
        this.providerSwitch6Adapter = new ProviderSwitch6Adapter(this.providerSwitch6);
        // Takes sixteen holders. It is referenced twice later: wrapped by accmModule8 for the
        // collection set, and through sixteenProviderFactoryView for viewCombination.
        this.sixteenProviderFactory = ProviderHolderFactory.cached(new SixteenProviderFactory(this.coreFactory, this.fourProviderFactory1, this.switchingProvider12, this.sixteenProviderFactoryInput, this.accmModule5, this.sixProviderFactory2, this.providerSwitch1Adapter, this.selectingProvider9, this.providerSwitch17, this.providerSwitch16, this.contextPipelineFactory, this.fourProviderFactory0Adapter, this.nineProviderFactory1SixthInput, this.providerSwitch18, this.indexedProvider13, this.providerSwitch6Adapter));
        this.accmModule8 = new AccmModuleFactory(this.switchingProvider12Source, this.sixteenProviderFactory, 8, null);
        this.accmModule12Input = SharedProvider.INSTANCE;
        this.sharedInputSource = new SharedInputSource(SharedProvider.INSTANCE);
        this.indexedProvider8 = SingleProviderFactory.single(new IndexedProvider(this.contextProvider, 8));
        // sharedInputSource goes both into accmModule11 and directly into nineProviderFactory0, so
        // nineProviderFactory0 sees it twice.
        this.accmModule11 = new AccmModuleFactory(this.sharedInputSource, this.indexedProvider8, 11);
        this.selectingProvider4 = SingleProviderFactory.single(new SelectingProvider(this.contextProvider, 4));
        this.nineProviderFactory0 = ProviderHolderFactory.cached(new NineProviderFactory(this.coreFactory, this.contextProvider, this.sixProviderFactory2, this.accmModule3, this.sharedInputSource, this.accmModule11, this.selectingProvider4, this.fourProviderFactory1, this.fourProviderFactory0, 0));
        this.accmModule12 = new AccmModuleFactory(this.accmModule12Input, this.nineProviderFactory0, 12, null);
        this.accmModule7Input = SharedProvider.INSTANCE;
        this.switchingProvider11 = new SwitchingProvider(SharedProvider.INSTANCE, 11);
        this.providerSwitch15 = SingleProviderFactory.single(new ProviderSwitch(this.contextProvider, 15));
        // switchPairFactory needs switchingProvider11 from just above. sevenProviderFactory0 then
        // takes both switchPairFactory and switchingProvider11.
        this.switchPairFactory = new SwitchPairFactory(this.providerSwitch0, this.switchingProvider11, this.contextProvider);
        this.sevenProviderFactory0 = ProviderHolderFactory.cached(new SevenProviderFactory(this.coreFactory, this.contextProvider, this.accmModule3, this.switchingProvider11, this.providerSwitch15, this.providerSwitch0, this.switchPairFactory, 0));
        this.accmModule7 = new AccmModuleFactory(this.accmModule7Input, this.sevenProviderFactory0, 7, null);
        this.switchingProvider16Source = new OptionalProvider(SwitchingProvider16Constant.INSTANCE, 0);
        this.switchingProvider16 = new SwitchingProvider(this.switchingProvider16Source, 16);
        this.contextSwitchModuleFactory = new ContextSwitchModuleFactory(this.contextProvider, this.providerSwitch0, this.accmModule2);
        this.selectingProvider13 = SingleProviderFactory.single(new SelectingProvider(this.contextProvider, 13));
        this.sevenProviderFactory2 = ProviderHolderFactory.cached(new SevenProviderFactory(this.coreFactory, this.contextProvider, this.sixProviderFactory2, this.fourProviderFactory1, this.switchingProvider16, this.contextSwitchModuleFactory, this.selectingProvider13, 2, (char[]) null));
        this.caseProvider8 = new CaseProvider(this.sevenProviderFactory2, 8);
        this.switchingProvider18Source = new OptionalProvider(SwitchingProvider18Constant.INSTANCE, 0);
        this.switchingProvider18 = new SwitchingProvider(this.switchingProvider18Source, 18);
        this.selectingProvider14 = SingleProviderFactory.single(new SelectingProvider(this.contextProvider, 14));
        this.selectingProvider10 = SingleProviderFactory.single(new SelectingProvider(this.contextProvider, 10));
        this.sevenProviderFactory3 = ProviderHolderFactory.cached(new SevenProviderFactory(this.coreFactory, this.fourProviderFactory1, this.switchingProvider18, this.switchingProvider14, this.selectingProvider14, this.selectingProvider10, this.providerSwitch1Adapter, 3, (short[]) null));
        this.accmModule13 = new AccmModuleFactory(this.switchingProvider18Source, this.sevenProviderFactory3, 13, null);
        this.accmModule14Input = SharedProvider.INSTANCE;
        this.switchingProvider19 = new SwitchingProvider(SharedProvider.INSTANCE, 19);
        this.selectingProvider15 = SingleProviderFactory.single(new SelectingProvider(this.contextProvider, 15));
        this.fourProviderFactory2 = ProviderHolderFactory.cached(new FourProviderFactory(this.coreFactory, this.accmModule3, this.switchingProvider19, this.selectingProvider15, 2, (char[]) null));
        this.accmModule14 = new AccmModuleFactory(this.accmModule14Input, this.fourProviderFactory2, 14, null);
        this.providerSwitch3Source = new OptionalProvider(ProviderSwitch3Constant.INSTANCE, 0);
        // providerSwitch3 is left unwrapped and is shared by sixProviderFactory4,
        // sixProviderFactory5 and elevenProviderFactory0.
        this.providerSwitch3 = new ProviderSwitch(this.providerSwitch3Source, 3);
        this.selectingProvider7 = SingleProviderFactory.single(new SelectingProvider(this.contextProvider, 7));
        this.sixProviderFactory4 = ProviderHolderFactory.cached(new SixProviderFactory(this.sixProviderFactory2, this.accmModule3, this.fourProviderFactory1, this.providerSwitch3, this.selectingProvider7, this.providerSwitch1, 4, (int[]) null));
        this.selectingProvider2 = SingleProviderFactory.single(new SelectingProvider(this.contextProvider, 2));
        this.providerSwitch11 = SingleProviderFactory.single(new ProviderSwitch(this.contextProvider, 11));
        this.sixProviderFactory5 = ProviderHolderFactory.cached(new SixProviderFactory(this.providerSwitch3, this.contextProvider, this.selectingProvider8, this.selectingProvider2, this.providerSwitch11, this.fourProviderFactory0, 5, (boolean[]) null));
        this.selectingProvider3 = SingleProviderFactory.single(new SelectingProvider(this.contextProvider, 3));
        this.elevenProviderFactory0Source = new OptionalProvider(ElevenProviderFactory0Constant.INSTANCE, 1, null);
        // elevenProviderFactory0 enters the graph three times: as a plain entry of
        // metricSetBuilder, through elevenProviderFactory0View, and through the
        // elevenProviderFactory0Source it shares with providerFactory4.
        this.elevenProviderFactory0 = ProviderHolderFactory.cached(new MemoryUsageCaptureFactory(this.coreFactory, this.providerSwitch0, this.contextProvider, this.sixProviderFactory4, this.accmModule3, this.providerSwitch3, this.sixProviderFactory5, this.statelessProvider, this.selectingProvider3, this.fourProviderFactory1, this.elevenProviderFactory0Source, 0));
        this.caseProvider7Default = SharedProvider.INSTANCE;
        this.caseProvider7 = new CaseProvider(SharedProvider.INSTANCE, 7);
        this.selectingProvider12 = SingleProviderFactory.single(new SelectingProvider(this.contextProvider, 12));
        this.fiveProviderFactory4 = ProviderHolderFactory.cached(new FiveProviderFactory(this.coreFactory, this.accmModule3, this.fourProviderFactory1, this.caseProvider7, this.selectingProvider12, 4, (int[]) null));
        this.indexedProvider6 = SingleProviderFactory.single(new IndexedProvider(this.contextProvider, 6));
        this.indexedProvider10 = SingleProviderFactory.single(new IndexedProvider(this.contextProvider, 10));
        this.providerSwitch14 = SingleProviderFactory.single(new ProviderSwitch(this.contextProvider, 14));
        this.sixProviderFactory6 = new SixProviderFactory(this.sixProviderFactory2, this.fiveProviderFactory4, this.indexedProvider6, this.indexedProvider10, this.providerSwitch14, this.switchingProvider14, 6, (float[]) null);
        // Ten addCollectionProvider calls take the wrapper holders, and two addProvider calls take
        // elevenProviderFactory0 and sixProviderFactory6 as they are. The second argument 10 and
        // the first argument 2 match those two counts.
        ProviderSetBuilder metricSetBuilder = new ProviderSetBuilder(2, 10);
        metricSetBuilder.addCollectionProvider(this.caseProvider5);
        metricSetBuilder.addCollectionProvider(this.accmModule6);
        metricSetBuilder.addCollectionProvider(this.accmModule9);
        metricSetBuilder.addCollectionProvider(this.accmModule10);
        metricSetBuilder.addCollectionProvider(this.accmModule8);
        metricSetBuilder.addCollectionProvider(this.accmModule12);
        metricSetBuilder.addCollectionProvider(this.accmModule7);
        metricSetBuilder.addCollectionProvider(this.caseProvider8);
        metricSetBuilder.addCollectionProvider(this.accmModule13);
        metricSetBuilder.addCollectionProvider(this.accmModule14);
        metricSetBuilder.addProvider(this.elevenProviderFactory0);
        metricSetBuilder.addProvider(this.sixProviderFactory6);
        this.providerFactory4Set = metricSetBuilder.build();
        // Both views and viewCombinationInput must be assigned before viewCombination, which takes
        // all three in this order.
        this.sixteenProviderFactoryView = new OptionalProvider(this.sixteenProviderFactory, 0);
        this.viewCombinationInput = SharedProvider.INSTANCE;
        this.elevenProviderFactory0View = new OptionalProvider(this.elevenProviderFactory0, 0);
        this.viewCombination = new ViewCombinationFactory(this.sixteenProviderFactoryView, this.viewCombinationInput, this.elevenProviderFactory0View);
        // providerFactory4 combines the built set, viewCombination and
        // elevenProviderFactory0Source. It is then stored under the first string key of the named
        // map.
        this.providerFactory4 = new ProviderFactory(this.providerFactory4Set, this.viewCombination, this.elevenProviderFactory0Source, 4, (int[]) null);
        this.sixProviderFactory8FirstDefault = SharedProvider.INSTANCE;
        this.sixProviderFactory8SecondDefault = SharedProvider.INSTANCE;
        // Reads startupConfig from initialize. providerFactory6 below reads the same startupConfig
        // holder.
        this.sixProviderFactory8 = new SixProviderFactory(this.contextProvider, (ProviderHolder) emptyProviderSet, (ProviderHolder) emptyProviderSet, SharedProvider.INSTANCE, this.startupConfig, SharedProvider.INSTANCE, 8, (char[][]) null);
        // Holds two string-keyed entries, and namedProviderMap is built from that builder's
        // entries field.
        ProviderMapBuilder namedBuilder = new ProviderMapBuilder();
        namedBuilder.putNamed("PrimesMetricServices", this.providerFactory4);
        namedBuilder.putNamed("ActivityLifecycleCallbacks", this.sixProviderFactory8);
        this.namedProviderMap = new NamedProviderMap(namedBuilder.entries);
        // providerFactory6 combines startupConfig, an empty keyed map and the named map just
        // built. It is stored under the STARTUP_LISTENERS key next.
        this.providerFactory6 = new ProviderFactory(this.startupConfig, KeyedProviderMap.EMPTY, this.namedProviderMap, 6);
        this.accmModule18 = new AccmModuleFactory(emptyProviderSet, this.singletonSeed, 18, null);
        // Uses the other constructor overload of ProviderMapBuilder, and its keys are
        // StartupHookKey constants rather than strings.
        ProviderMapBuilder keyedBuilder = new ProviderMapBuilder(null);
        keyedBuilder.putKeyed(StartupHookKey.STARTUP_LISTENERS, this.providerFactory6);
        keyedBuilder.putKeyed(StartupHookKey.UNCAUGHT_EXCEPTION_HANDLER, this.accmModule18);
        this.keyedProviderMap = new KeyedProviderMap(keyedBuilder.entries);
        // accmModule17 closes the startup chain: startupConfig leads to providerFactory6, then to
        // keyedProviderMap, then to accmModule17. Its first input was assigned in initialize.
        this.accmModule17 = ProviderHolderFactory.cached(new AccmModuleFactory(this.accmModule17Input, this.keyedProviderMap, 17));
        this.channelProvider = new ChannelProvider(this.contextProvider);
        this.headersProvider = new HeadersProvider(this.contextProvider);
        // channelProvider and headersProvider both read contextProvider. accmModule0 joins them,
        // and accmModule1 then adds contextProvider again.
        this.accmModule0 = ProviderHolderFactory.cached(new AccmModuleFactory(this.channelProvider, this.headersProvider, 0));
        this.accmModule1 = ProviderHolderFactory.cached(new AccmModuleFactory(this.contextProvider, this.accmModule0, 1, null));
        // Pairs accmModule1 with switchingProvider8, the same holder that sits underneath
        // carrierWifiHandler.
        this.lazySource1Binding = new AccmModule1Binding(this.accmModule1, this.switchingProvider8);
        this.lazySource1 = LazyProviderFactory.lazy(new LazySource(this.lazySource1Binding, 1));
        this.contextTaskProvider = new ContextTaskProvider(this.contextProvider);
        this.providerFactory1 = ProviderHolderFactory.cached(new ProviderFactory(this.contextProvider, this.accmModule0, this.contextTaskProvider, 1, (byte[]) null));
        // The typed null only selects a Joiner constructor overload. This Joiner wraps a holder,
        // whereas the component's own joiner carries the Context.
        this.lazySource0Joiner = new Joiner((Object) this.providerFactory1, (short[]) null);
        this.lazySource0 = LazyProviderFactory.lazy(new LazySource(this.lazySource0Joiner, 0));
        this.switchingProvider7 = ProviderHolderFactory.cached(new SwitchingProvider(this.contextProvider, 7));
        this.switchingProvider1 = ProviderHolderFactory.cached(new SwitchingProvider(this.contextProvider, 1));
        this.localConfigDataLoaderProvider = new LocalConfigDataLoaderProvider(this.contextProvider);
        this.providerFactory0 = ProviderHolderFactory.cached(new ProviderFactory(this.accmModule1, this.switchingProvider1, this.localConfigDataLoaderProvider, 0));
        this.switchingProvider0 = ProviderHolderFactory.cached(new SwitchingProvider(this.contextProvider, 0));
        this.provisionerConstant = ProviderHolderFactory.cached(ProvisionerConstant.INSTANCE);
        // provisionerConstant is passed both to sixProviderFactory1 and, on the next line, to
        // provisioner, so both receive the same holder.
        this.sixProviderFactory1 = ProviderHolderFactory.cached(new SixProviderFactory(this.contextProvider, this.switchingProvider1, this.switchingProvider0, this.switchingProvider7, this.provisionerConstant, (ProviderHolder) SixProviderFactory1Constant.INSTANCE, 1, (byte[]) null));
        // provisioner depends on carrierWifiHandler from initialize and on providerFactory0,
        // sixProviderFactory1 and providerFactory1, so it must follow all of them.
        this.provisioner = ProviderHolderFactory.cached(new ProvisionerFactory(this.contextProvider, this.switchingProvider7, this.providerFactory0, this.sixProviderFactory1, this.provisionerConstant, this.providerFactory1, this.carrierWifiHandler, this.accmModule1));
        // lazySource2 and lazySource5 each build their own Joiner, but both Joiners wrap the same
        // provisioner holder.
        this.lazySource2Joiner = new Joiner((Object) this.provisioner, (short[]) null);
        this.lazySource2 = LazyProviderFactory.lazy(new LazySource(this.lazySource2Joiner, 2));
        this.fiveProviderFactory1 = ProviderHolderFactory.cached(new FiveProviderFactory(this.contextProvider, this.accmModule1, this.switchingProvider1, this.localConfigDataLoaderProvider, this.switchingProvider7, 1, (byte[]) null));
        this.lazySource3Joiner = new Joiner((Object) this.fiveProviderFactory1, (short[]) null);
        this.lazySource3 = LazyProviderFactory.lazy(new LazySource(this.lazySource3Joiner, 3));
        this.lazySource4Binding = new ProvisionerBinding(this.accmModule1, this.carrierWifiHandler, this.provisioner);
        this.lazySource4 = LazyProviderFactory.lazy(new LazySource(this.lazySource4Binding, 4));
        this.lazySource5Joiner = new Joiner((Object) this.provisioner, (short[]) null);
        this.lazySource5 = LazyProviderFactory.lazy(new LazySource(this.lazySource5Joiner, 5));
        // The SharedState also wraps switchingProvider8, so lazySource6 starts from the same
        // holder as carrierWifiHandler.
        this.lazySource6State = new SharedState((Object) this.switchingProvider8);
        this.lazySource6 = LazyProviderFactory.lazy(new LazySource(this.lazySource6State, 6));
        // mobilityManager reads this holder on each call to obtain its PrefsHelper.
        this.switchingProvider2 = ProviderHolderFactory.cached(new SwitchingProvider(this.contextProvider, 2));
        // wifiScorerManager reads this holder on each call to obtain its PrefsHelper.
        this.wifiScorerDependency = ProviderHolderFactory.cached(WifiScorerDependencyFactory.INSTANCE);
        this.switchingProvider3 = ProviderHolderFactory.cached(new SwitchingProvider(this.contextProvider, 3));
        this.switchingProvider5 = ProviderHolderFactory.cached(new SwitchingProvider(this.contextProvider, 5));
        this.switchingProvider4 = ProviderHolderFactory.cached(new SwitchingProvider(this.contextProvider, 4));
        this.switchingProvider6 = ProviderHolderFactory.cached(new SwitchingProvider(this.contextProvider, 6));
        this.providerFactory2FirstInput = ProviderHolderFactory.cached(ScorerDefaults.defaultBands);
        this.standaloneConstant = ProviderHolderFactory.cached(StandaloneConstant.INSTANCE);
        // The only place the logger parameter is used. The loader also takes contextProvider.
        this.randomForestModelLoader = new RandomForestModelLoader(logger, this.contextProvider);
        this.providerFactory2SecondInput = ProviderHolderFactory.cached(NineSlotSchema.schema);
        // providerFactory2 is built from contextProvider and the two cached constants assigned on
        // the previous lines.
        this.providerFactory2 = ProviderHolderFactory.cached(new ProviderFactory(this.contextProvider, this.providerFactory2FirstInput, this.providerFactory2SecondInput, 2));
    }

    /**
     * Assigns the holders that the constructor reads before building its own holders. It must run
     * after this() and before any statement that reads contextProvider. It uses its parameter
     * rather than this.joiner.
     */
    private void initialize(Joiner joiner) {
        // The local instanceProvider is the same object as contextProvider, so switchingProvider8
        // is built on the same context holder.
        ContextProvider instanceProvider = new ContextProvider(joiner);
        this.contextProvider = instanceProvider;
        this.switchingProvider8 = ProviderHolderFactory.cached(new SwitchingProvider(instanceProvider, 8));
        this.switchingProvider9 = new SwitchingProvider(this.switchingProvider8, 9);
        // Completes the chain contextProvider, then switchingProvider8, then switchingProvider9,
        // ending in the holder every receiver hook casts to TaskScheduler.
        this.carrierWifiHandler = ProviderHolderFactory.cached(this.switchingProvider9);
        this.accmModule17Input = SharedProvider.INSTANCE;
        // Built with an empty keyed map. sixProviderFactory8 and providerFactory6 read it later in
        // the constructor.
        this.startupConfig = new StartupConfigFactory(this.contextProvider, KeyedProviderMap.EMPTY);
        this.fourProviderFactory4Input = SharedProvider.INSTANCE;
        // Enabled and disabled mode holders are each wrapped by OptionalProvider with the same
        // extra arguments. modeConfigFactory then takes both, along with four SharedProvider
        // inputs.
        this.enabledModeProvider = new OptionalProvider(EnabledModeHolder.ENABLED, 1, null);
        this.enabledModeFactoryDefault = SharedProvider.INSTANCE;
        this.enabledModeFactory = new EnabledModeFactory(this.enabledModeProvider, SharedProvider.INSTANCE);
        this.modeConfigThirdInput = SharedProvider.INSTANCE;
        this.modeConfigFourthInput = SharedProvider.INSTANCE;
        this.modeConfigFifthInput = SharedProvider.INSTANCE;
        this.modeConfigSixthInput = SharedProvider.INSTANCE;
        this.disabledModeProvider = new OptionalProvider(DisabledModeHolder.DISABLED, 1, null);
        this.modeConfigFactory = new ModeConfigFactory(this.contextProvider, this.enabledModeFactory, this.modeConfigThirdInput, this.modeConfigFourthInput, this.modeConfigFifthInput, this.modeConfigSixthInput, this.disabledModeProvider);
        this.fourProviderFactory4 = ProviderHolderFactory.cached(new FourProviderFactory(this.contextProvider, this.fourProviderFactory4Input, this.modeConfigFactory, (ProviderHolder) FourProviderFactory4Constant.INSTANCE, 4, (int[]) null));
        ProviderFactoryHolder emptySet = ProviderSet.EMPTY;
        // A single addProvider call matches the builder arguments (1, 0). The resulting set feeds
        // caseProvider0, and caseProvider0 feeds coreFactory in the constructor.
        ProviderSetBuilder setBuilder = new ProviderSetBuilder(1, 0);
        setBuilder.addProvider(this.fourProviderFactory4);
        this.caseProvider0Set = setBuilder.build();
        this.caseProvider0 = SingleProviderFactory.single(new CaseProvider(this.caseProvider0Set, 0));
        this.switchingProvider14Default = SharedProvider.INSTANCE;
        // switchingProvider14, caseProvider3Wrapper, selectingProvider8 and contextBoundFactory
        // are built here because the constructor reads them at its top, in nineProviderFactory1
        // and switchCombination, before it builds anything else.
        this.switchingProvider14 = ProviderHolderFactory.cached(new SwitchingProvider(SharedProvider.INSTANCE, 14));
        this.caseProvider3 = ProviderHolderFactory.cached(new CaseProvider(this.contextProvider, 3));
        this.caseProvider3Wrapper = new CaseProvider3Wrapper(this.caseProvider3);
        this.selectingProvider8 = SingleProviderFactory.single(new SelectingProvider(this.contextProvider, 8));
        this.contextBoundFactory = new ContextBoundFactory(this.contextProvider);
    }

    /**
     * CarrierWifiReceiver lives in another package, so its controller field must be public for
     * this assignment to compile. The same holds for every receiver field this class sets.
     */
    @Override
    public final void visitReceiver(CarrierWifiReceiver receiver) {
        // Every receiver type served here reads the same carrierWifiHandler holder. The cast fails
        // if that holder yields anything other than a TaskScheduler.
        receiver.controller = (TaskScheduler) this.carrierWifiHandler.get();
    }

    @Override
    public final void visitTestReceiver(CarrierWifiTestReceiver receiver) {
        receiver.controller = (TaskScheduler) this.carrierWifiHandler.get();
    }

    /** The Wi-Fi scanner the scorer service scans with after a score drop; null without one. */
    public final android.net.wifi.WifiScanner createWifiScanner() {
        // Reads the Context through contextProvider, while wifiScorerManager and mobilityManager
        // cast joiner.instance directly. The system service lookup runs again on every call.
        return ((android.content.Context) this.contextProvider.get()).getSystemService(android.net.wifi.WifiScanner.class);
    }

    /**
     * Builds a new WifiScorerManager on each call, so the wifiscorer BootReceiver and
     * WifiScorerReceiver each hold their own instance. Only the PrefsHelper comes from a holder.
     */
    public final WifiScorerManager wifiScorerManager() {
        // Throws ClassCastException if wifiScorerDependency yields anything other than a
        // PrefsHelper.
        PrefsHelper dependency = (PrefsHelper) this.wifiScorerDependency.get();
        // The instance must be a Context, or the cast on the next line fails. A null instance
        // passes that cast and reaches the constructor as null.
        Object context = this.joiner.instance;
        return new WifiScorerManager((Context) context, dependency);
    }

    /**
     * Declared to return Object, so both inject methods that use it cast the result back to
     * MobilityManager. Like wifiScorerManager, it builds a new instance per call, using the
     * PrefsHelper from switchingProvider2.
     */
    public final Object mobilityManager() {
        PrefsHelper dependency = (PrefsHelper) this.switchingProvider2.get();
        Object context = this.joiner.instance;
        return new MobilityManager((Context) context, dependency);
    }

    /**
     * Overload for the mobility BootReceiver. The wifiscorer BootReceiver has its own overload
     * below, and Java picks between them by the argument's static type.
     */
    @Override
    public final void inject(BootReceiver receiver) {
        // Receives its own MobilityManager, separate from the one MobilityReceiver gets.
        receiver.startupHandler = (MobilityManager) this.mobilityManager();
    }

    @Override
    public final void inject(com.google.android.apps.carrier.carrierwifi.wifiscorer.BootReceiver receiver) {
        receiver.scheduler = this.wifiScorerManager();
    }

    @Override
    public final void inject(MobilityReceiver receiver) {
        receiver.detectionHandler = (MobilityManager) this.mobilityManager();
    }

    @Override
    public final void onPhenotypeReceived(PhenotypeReceiver receiver) {
        receiver.controller = (TaskScheduler) this.carrierWifiHandler.get();
    }

    /**
     * Gets a new WifiScorerManager, not the one given to the wifiscorer BootReceiver.
     */
    @Override
    public final void handleReceiver(WifiScorerReceiver receiver) {
        receiver.scheduler = this.wifiScorerManager();
    }

    /**
     * Each call returns a new ServiceComponentBuilder around component. component is this instance
     * only after the two-argument constructor has run.
     */
    @Override
    public final ServiceComponentBuilder subcomponentFactory() {
        return new ServiceComponentBuilder(this.component);
    }

    /**
     * Sets no field. An instance made only through this constructor has every holder, joiner and
     * component null, so every method except activityGate needs the two-argument constructor.
     */
    public CarrierWifiComponent() {
    }
}
