/*
 * Wraps one untyped delegate whose concrete type is fixed by the constructor that built the
 * instance, and exposes many operations that cast that delegate to the type they need. A method
 * called on an instance built by a non-matching constructor fails with a ClassCastException. The
 * operation groups include protobuf field writing forwarded to a ProtoOutput, map- and list-backed
 * storage, view animation through a weak reference, and window-insets builders or controllers
 * chosen by SDK level. Other groups are API-client calls turned into ListenableFutures by
 * toListenableFuture, a stack that concatenates byte chunks into ropes, and a saved-state provider
 * registry guarded by its holder's lock. The companion adds map-entry size and write helpers that
 * put the key in field 1 and the value in field 2.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.Window
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.ArrayDeque
import java.util.Arrays
import java.util.TreeMap
import java.util.concurrent.ConcurrentMap
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

class ConfigBuilder {

    /**
     * The only state of an instance; the constructors set it, and nearly every member reads it
     * back through a cast.
     */
    @JvmField
    public var delegate: Any? = null

    /**
     * Stores key and value wire types and defaults, the metadata that computeSerializedSize and
     * writeTo read.
     */
    constructor(keyType: WireFieldType, defaultKey: Any?, valueType: WireFieldType, defaultValue: Any?) {
        delegate = MapEntryMetadata(keyType, defaultKey, valueType, defaultValue)
    }

    constructor() {
        // Starts the empty stack that addChunk pushes balanced chunks onto and pops them from.
        delegate = ArrayDeque<ByteSequence>()
    }

    constructor(delegate: Any?) {
        this.delegate = delegate
    }

    constructor(delegate: Any?, chars: CharArray?) {
        this.delegate = delegate
    }

    constructor(delegate: Any?, ints: IntArray?) {
        this.delegate = delegate
    }

    constructor(delegate: Any?, shorts: ShortArray?) {
        this.delegate = delegate
    }

    constructor(delegate: ConstraintTrackers) {
        // Builds the charging, battery-not-low and storage-not-low controllers from the trackers;
        // a tracker of another type makes the cast throw.
        val controllers = CollectionHelpers.mutableListOf(
            arrayOf<ConstraintController>(
                ChargingController(delegate.chargingTracker as StateTracker),
                BatteryNotLowController(delegate.batteryNotLowTracker as LowBatteryTracker),
                StorageNotLowController(delegate.storageNotLowTracker as StateTracker)
            )
        )
        // "connectivity" is the platform connectivity service name; the cast below throws if the
        // context returns something other than a ConnectivityManager.
        val systemService = (delegate.context as Context).getSystemService("connectivity")

        val manager = systemService as ConnectivityManager
        // The network controller is appended last, so the list holds four controllers in this
        // order, and buildMerged reads them in that order.
        controllers.add(NetworkRequestController(manager))

        this.delegate = controllers
    }

    constructor(delegate: DriverConfig) {
        this.delegate = delegate
    }

    constructor(delegate: String) {
        this.delegate = delegate
    }

    constructor(context: Context, uri: Uri) {
        // The resolver returns null when no provider matches the uri, and close2 tolerates that
        // null.
        delegate = context.contentResolver.acquireUnstableContentProviderClient(uri)
    }

    constructor(chars: CharArray?) {
    }

    constructor(chars: CharArray?, bytes: ByteArray?, bytes2: ByteArray?) {
        // The third LinkedHashMap argument turns on access order, so each get moves an entry to
        // the end and iteration runs from least to most recently used.
        delegate = LinkedHashMap<Any?, Any?>(0, 0.75f, true)
    }

    constructor(chars: CharArray?, bytes: ByteArray?) {
        delegate = LinkedHashMap<Any?, Any?>()
    }

    constructor(i: Int) {
        // The state starts as an int array of length i with every element zero.
        delegate = FlowFactory.mutableState(IntArray(i))
    }

    constructor(bytes: ByteArray?, chars: CharArray?) {
        delegate = LinkedHashMap<Any?, Any?>()
    }

    constructor(bytes: ByteArray?) {
        delegate = ArrayList<Any?>()
    }

    constructor(delegate: StoredSettings) {
        this.delegate = delegate
    }

    constructor(delegate: ProtoOutput) {
        this.delegate = delegate
        // Links the output back to this instance, so each of them refers to the other.
        delegate.wrapper = this
    }

    public constructor(bytes: ByteArray?, bytes2: ByteArray?) {
        this.delegate = AtomicInteger()
    }

    constructor(or: Any?, bytes: ByteArray?) {
        this.delegate = WeakReference(or)
    }

    constructor(shorts: ShortArray?, bytes: ByteArray?) {
        delegate = ArrayList<Any?>()
    }

    /**
     * Chains to the char-array constructor, which sets nothing, and then stores the message.
     */
    constructor(delegate: ProtoMessage) : this(null as CharArray?) {
        this.delegate = delegate
    }

    constructor(descriptor: SchemaDescriptor, options: SchemaOptions) {
        val protoUtil = ProtoUtil.createAdapter(descriptor)
        // The descriptor yields a factory, and the options pick the adapter it creates.
        val adapter = protoUtil.create(options)
        this.delegate = adapter as ProtoAdapter
    }

    constructor(bytes: ByteArray?, bytes2: ByteArray?, bytes3: ByteArray?) {
        delegate = when {
            // The newest matching level wins; SDK 35 gets the API 35 builder, and anything below
            // 34 gets the legacy one.
            Build.VERSION.SDK_INT >= 36 -> InsetsBuilderApi36()
            Build.VERSION.SDK_INT >= 35 -> InsetsBuilderApi35()
            Build.VERSION.SDK_INT >= 34 -> InsetsBuilderApi34()
            else -> InsetsBuilderLegacy()
        }
    }

    constructor(delegate: InsetsSnapshot) {
        // Uses the same SDK ladder as the no-argument builder, but seeds the chosen builder from
        // an existing snapshot.
        this.delegate = when {
            Build.VERSION.SDK_INT >= 36 -> InsetsBuilderApi36(delegate)
            Build.VERSION.SDK_INT >= 35 -> InsetsBuilderApi35(delegate)
            Build.VERSION.SDK_INT >= 34 -> InsetsBuilderApi34(delegate)
            else -> InsetsBuilderLegacy(delegate)
        }
    }

    constructor(delegate: TextView) {
        this.delegate = TextViewHelper(delegate)
    }

    constructor(shorts: ShortArray?) {
        // An async handler on the main looper, so its messages are not held back by
        // synchronization barriers.
        delegate = Handler.createAsync(Looper.getMainLooper())
    }


    constructor(view: View, bytes: ByteArray?) {
        // Below SDK 35 the no-op implementation is used, so updateLayout and updateBounds do
        // nothing there.
        delegate = if (Build.VERSION.SDK_INT >= 35) {
            ScrollFeedbackApi35(view)
        } else ScrollFeedbackNoOp()
    }

    constructor(window: Window, view: View) {
        val keyboardController = KeyboardController(0)
        // The API 35 controller receives this instance and a keyboard controller; older levels get
        // a controller built from the window alone.
        delegate = if (Build.VERSION.SDK_INT >= 35) {
            InsetsControllerApi35(window, this, keyboardController)
        } else InsetsControllerLegacy(window)
    }

    constructor(view: View) {
        // A weak reference, so holding this instance does not keep the view alive; each animation
        // method checks for a cleared referent.
        delegate = WeakReference(view)
    }

    fun dispatchAll() {
        val list = delegate as ArrayList<DeferredAction>
        // Walks from the last index down to 0, so actions run in reverse order of insertion; an
        // empty list runs nothing.
        var i = CollectionHelpers.lastIndex(list)
        while (i >= 0) {
            list[i].execute()
            i--
        }
    }

    /**
     * Forwards to the insets controller's light status bar setting; this needs the (Window, View)
     * constructor.
     */
    fun setEnabledFlag(enabled: Boolean) {
        (delegate as InsetsControllerImpl).setLightStatusBars(enabled)
    }

    /**
     * Forwards to the light navigation bar setting of the same controller.
     */
    fun setAutoRefresh(autoRefresh: Boolean) {
        (delegate as InsetsControllerImpl).setLightNavigationBars(autoRefresh)

    }

    /**
     * Needs one of the SDK-selected insets builder constructors.
     */
    fun getSession(): InsetsSnapshot {
        return (delegate as InsetsBuilderImpl).build()
    }

    fun setCallback(i: Int, insets: InsetValues) {
        // the type mask is fixed; the given type is not used
        (delegate as InsetsBuilderImpl).setInsets(519, insets)
    }

    @Deprecated("Deprecated in Java")
    fun setHandler(insets: InsetValues) {
        (delegate as InsetsBuilderImpl).setSystemWindowInsets(insets)
    }

    /**
     * Does nothing once the view has been garbage collected; the same holds for the other
     * animation setters.
     */
    fun cancelAnimation() {
        val view = (delegate as WeakReference<View?>).get()
        view?.animate()?.cancel()
    }

    fun setAlpha(f: Float) {
        val view = (delegate as WeakReference<View?>).get()
        view?.animate()?.alpha(f)
    }

    fun setDurationMillis(j: Long) {
        val view = (delegate as WeakReference<View?>).get()
        view?.animate()?.setDuration(j)
    }

    /**
     * A non-null listener is wrapped together with the view; null clears any listener on the
     * view's animator.
     */
    fun setAnimationListener(listener: AnimationListener?) {
        val arg = (delegate as WeakReference<View?>).get()
        arg?.let {
            if (listener != null) {
                val adapter = AnimationListenerAdapter(listener, it)
                it.animate().setListener(adapter)
            } else {
                it.animate().setListener(null)
            }
        }
    }

    fun setTranslationY(f: Float) {
        val view = (delegate as WeakReference<View?>).get()
        view?.animate()?.translationY(f)
    }

    fun setUpdateListener2(callback: UpdateCallback?) {
        val or = (delegate as WeakReference<View?>).get()
        or?.let { view ->
            val updateListener = callback?.let { UpdateListenerAdapter(it, view) }
            view.animate().setUpdateListener(updateListener)
        }
    }

    /**
     * Forwards the four arguments unchanged to the scroll feedback's limit handler.
     */
    fun updateLayout(i: Int, i2: Int, i3: Int, z: Boolean) {
        (delegate as ScrollFeedbackImpl).onScrollLimit(i, i2, i3, z)
    }

    fun updateBounds(i: Int, i2: Int, i3: Int, i4: Int) {
        (delegate as ScrollFeedbackImpl).onScrollProgress(i, i2, i3, i4)
    }

    /**
     * The safe call skips a null delegate, for example when the (Context, Uri) constructor found
     * no provider.
     */
    fun close2() {
        (delegate as AutoCloseable?)?.close()
    }


    /**
     * Returns the value previously stored under key, or null if there was none.
     */
    fun putEntry(key: Any?, value: Any?): Any? {
        val arg = delegate as LinkedHashMap<Any?, Any?>
        return arg.put(key, value)
    }

    fun isEmpty2(): Boolean {
        return (delegate as LinkedHashMap<*, *>).isEmpty()
    }

    fun removeEntry(key: Any) {
        (delegate as LinkedHashMap<*, *>).remove(key)
    }

    /**
     * Needs a Context delegate, and the dimensions are in dp.
     */
    fun getScreenSizeClass(): Int {
        val configuration = (delegate as Context).resources.configuration
        val i = configuration.screenWidthDp
        val i2 = configuration.screenHeightDp
        val i3 = configuration.smallestScreenWidthDp
        // Example: smallest width 411, width 411, height 731 gives 3; width 320 gives 2; width 490
        // with height 700 fails both inner tests and gives 4; any width or smallest width above
        // 600 gives 5.
        return when {
            i3 > 600 || i > 600 -> 5
            i < 500 && (i <= 480 || i2 <= 640) -> {
                if (i >= 360) {
                    3
                } else {
                    2
                }
            }

            else -> 4
        }
    }

    fun isTablet(): Boolean {
        // Resources.getBoolean throws if no boolean resource has this id.
        return (delegate as Context).resources.getBoolean(2130968576)
    }

    fun getController(): ChildManager {
        return (delegate as HostCallback).manager
    }

    /**
     * Forwards to the child manager's noteStateNotSaved; this needs a HostCallback delegate.
     */
    fun stopPlayback() {
        (delegate as HostCallback).manager.noteStateNotSaved()
    }

    /**
     * Asks the child manager to run its pending actions, passing true.
     */
    fun resumePlayback() {
        (delegate as HostCallback).manager.execPendingActions(true)
    }

    /**
     * The delay comes first here but second in Handler.postDelayed, and it is in milliseconds.
     */
    fun postDelayed2(j: Long, runnable: Runnable) {
        (delegate as Handler).postDelayed(runnable, j)
    }

    fun cancelCallback(runnable: Runnable) {
        (delegate as Handler).removeCallbacks(runnable)
    }

    fun getSnapshot(): WorkData {
        val snapshot: WorkData =
            WorkData(delegate as Map<*, *>)
        // Validates the new snapshot before it is returned.
        WorkDataSerializer.validate(snapshot)
        return snapshot
    }

    fun handleError(e: IOException, other: ConfigBuilder): ListenableFuture<*> {
        // Only IOExceptions caused by a ParseFailureException get recovery; every other
        // IOException yields an already failed future.
        return if (e.cause is ParseFailureException) {
            val source = ImmediateFutures.of(delegate)
            val recovery = RecoveryFunction(other.delegate, 6)
            val wrappedCallback = CallbackWrappers.wrapAsync(
                recovery
            )
            // The other builder must hold a StoreConfig, and its executor runs the async recovery
            // step.
            val executor = (other.delegate as StoreConfig).executor

            // Starts from an immediate future of this delegate, applies the recovery function
            // asynchronously, and then maps any IOException from that chain through a second
            // recovery function on the calling thread.
            FutureFallback.catching(
                FutureTransform.transformAsync(
                    source,
                    wrappedCallback,
                    executor
                ),
                IOException::class.java,
                RecoveryFunction(e, 13),
                DirectExecutor.INSTANCE
            )
        } else {
            FailedFuture(e)
        }
    }

    fun buildMerged(spec: TaskSpec): ValueFlow {
        val arrayList = ArrayList<ConstraintController>()
        val it = (delegate as Iterable<Any?>).iterator()
        while (it.hasNext()) {
            val next = it.next() as ConstraintController
            // Keeps only the controllers that report a constraint for this spec, preserving list
            // order.
            if (next.hasConstraint(spec)) {
                arrayList.add(next)
            }
        }

        val arrayList2 = ArrayList<ValueFlow>(CollectionHelpers.collectionSizeOrDefault(arrayList))
        val it2 = arrayList.iterator()
        while (it2.hasNext()) {
            // Each kept controller contributes one flow of values tracked against the spec's
            // constraints.
            arrayList2.add(it2.next().track(spec.constraints))
        }

        // Combines the flows and drops consecutive duplicates, so collectors see only changes.
        return FlowOperators.distinct(CombinedFlow(CollectionHelpers.toList(arrayList2).toTypedArray(), 1))
    }

    fun buildRequest(listener: ChangeListener): ListenableFuture<*> {

        val simpleName = ConfigUpdateListener::class.java.simpleName

        val result = ListenerHolders.create(
            listener,
            (delegate as ApiClient).looper,
            simpleName
        )

        // Caches the process name in ProcessInfo, so the platform is asked at most once while the
        // cached value stays non-null.
        if (ProcessInfo.processName == null) {
            ProcessInfo.processName = Application.getProcessName()
        }

        val processName = ProcessInfo.processName

        // The registration key joins the process name and the identity hash of the listener class;
        // with no process name, a fixed marker string is used.
        var str = if (processName == null) {
            "__PH_INTERNAL__NO_PROCESS__"
        } else {
            "$processName|${System.identityHashCode(ConfigUpdateListener::class.java)}"
        }

        // The delegate must be both a ConfigClient and, for doRegister below, an ApiClient.
        val arg = RegisterRunner(delegate as ConfigClient, str, result, 1)
        val unregisterRunner = UnregisterRunner()
        val builder = RegistrationBuilder()

        builder.holder = result
        builder.registerRunner = arg
        builder.unregisterRunner = unregisterRunner
        builder.features = arrayOf<ApiFeature>(ApiFeatures.register)
        // Automatic resolution is turned off for this registration.
        builder.autoResolve = false

        val asset = builder.build()
        val arg2 = (delegate as ApiClient).doRegister(asset)

        return toListenableFuture(arg2)
    }

    fun findByName(name: String): ListenableFuture<*> {
        return toListenableFuture((delegate as ConfigClient).fetch(name))
    }

    fun lookupPair(str: String, str2: String): ListenableFuture<*> {
        val request1 = LookupRunner(str, str2, 4)
        val builder = ApiCallBuilder()
        builder.runner = request1
        val asset = builder.build()
        val arg = (delegate as ApiClient).doRead(asset)
        val directExecutor = DirectExecutor.INSTANCE
        val continuation = LookupContinuation(this)
        val resultTask = CompletableTask()
        // The read result must be a CompletableTask, because the continuation is attached to its
        // listener list directly.
        val sourceTask = arg as CompletableTask
        val listeners = sourceTask.listeners
        val executor = TaskExecutors.wrap(directExecutor)
        listeners.add(ContinuationListener(executor, continuation, resultTask, 1))
        // If the source task has already finished, this runs the newly added listener at once;
        // without it, a completed task would never feed resultTask.
        sourceTask.flushIfComplete()

        return toListenableFuture(resultTask)
    }

    fun getAll(): ListenableFuture<*> {
        val runner = CallRunner(delegate, 5)
        val builder = ApiCallBuilder()

        // The runner reads from this delegate, and the call requests the listAll feature.
        builder.runner = runner
        builder.features = arrayOf<ApiFeature>(ApiFeatures.listAll)
        builder.disableAutoResolve()

        val asset = builder.build()

        return toListenableFuture((delegate as ApiClient).doRead(asset))
    }

    fun subscribe(config: ConfigRequest) {

        val request = config as ConfigRequestImpl
        // A disabled request registers nothing.
        if (request.settings.isDisabled()) {
            return
        }
        // Registers two callback pairs with OverrideStore, the first with tags 4 and 3 and the
        // second with the store delegate; the order of registration is kept.
        OverrideStore.register(config, RequestCallback(this, config, 4), RequestListener(this, config, 3, null))
        val callback = RequestCallback(this, config, 5)
        val store = delegate
        OverrideStore.register(config, callback, DelegateCallback(store, 5))
    }

    fun openDatabase(name: String): DatabaseConnection {
        val config = delegate as DriverConfig
        val c = config.fileName()
        // A driver with no file name accepts only the in-memory name, and any other name throws.
        if (c == null) {
            if (name != ":memory:") {
                throw IllegalArgumentException(
                    Keys.surround(
                        name,
                        "This driver is configured to open an in-memory database but a file-based named '",
                        "' was requested."
                    )
                )
            }
        } else if (c != name && PathUtils.normalize(c) != PathUtils.normalize(name)) {
            // Names equal as strings pass without normalization; otherwise both are normalized
            // before they are compared, and a mismatch throws.
            throw IllegalArgumentException(
                "This driver is configured to open a database named '" + config.fileName() + "' but '" + name + "' was requested."
            )
        }

        // The connection is opened only after the name checks pass.
        return DatabaseConnection(config.open())
    }

    fun queryAll(params: QueryParams): ListenableFuture<*> {
        val token = CallRunner(params, 7)
        val builder = ApiCallBuilder()
        builder.runner = token
        builder.features = arrayOf<ApiFeature>(ApiFeatures.query)
        builder.disableAutoResolve()

        val request = builder.build()
        val arg = delegate
        val task = (arg as ApiClient).doRead(request)

        return toListenableFuture(
            task.onSuccessTask(DirectExecutor.INSTANCE, QueryContinuation(arg as ConfigClient, params, 2))
        )
    }

    fun addMigration(migration: SchemaMigration) {
        val startVersion = migration.startVersion
        val arg1 = delegate as MutableMap<Int, Any?>
        var value = arg1[startVersion]
        // Keys the outer map by start version and creates the inner TreeMap on first use, so end
        // versions stay sorted for each start.
        if (value == null) {
            value = TreeMap<Int, Any?>()
            arg1[startVersion] = value
        }

        val toVersion = migration.endVersion
        val arg2 = value as TreeMap<Int, Any?>

        // A second migration for the same start and end pair is logged and then replaces the
        // first.
        if (arg2.containsKey(toVersion)) {

            val obj = arg2[toVersion]
            Log.w("ROOM", "Overriding migration $obj with $migration")
        }

        arg2[toVersion] = migration

    }

    fun consumeRestoredState(str: String): Bundle? {
        val holder = delegate as RestoredStateHolder
        // Throws until the holder has been marked restored, even if no state exists.
        if (!holder.isRestored) {
            throw IllegalStateException("You can 'consumeRestoredStateForKey' only after the corresponding component has moved to the 'CREATED' state")
        }
        // No restored state at all returns null without touching the holder.
        val bundle = holder.restoredState ?: return null

        var bundle2: Bundle? = null
        if (bundle.containsKey(str)) {
            bundle2 = BundleReader.getBundle(bundle, str)
        }
        // The key is removed whether or not it was present, so a second call for the same key
        // returns null.
        bundle.remove(str)
        // Clearing an emptied bundle makes later calls take the early null return.
        if (bundle.isEmpty) {
            holder.restoredState = null
        }
        return bundle2
    }

    fun registerSavedState(str: String, provider: StateProvider) {
        val holder = delegate as RestoredStateHolder

        // Checking and inserting happen under the same lock, so two threads cannot both register
        // one key.
        synchronized(holder.lock) {
            val providers = holder.providers
            // probe the open-addressed table for an entry that already uses this key
            val hash = str.hashCode() * -862048943
            // capacity is used directly as the index mask, and every computed slot is masked with
            // it.
            val mask = providers.capacity
            val spread = hash xor (hash shl 16)
            var index = (spread ushr 7) and mask
            var step = 0
            probe@ while (true) {
                val metadata = providers.metadata
                val word = index shr 3
                val low = metadata[word]
                val shift = (index and 7) shl 3
                // Reads eight metadata bytes starting at index, which may span two longs; when
                // shift is 0 the high-word term is masked out, because a 64-bit shift would not
                // clear it.
                val group = ((metadata[word + 1] shl (64 - shift)) and ((-shift.toLong()) shr 63)) or (low ushr shift)
                val matches = (spread and 0x7f).toLong() * 72340172838076673L xor group
                // Each set bit left in candidates marks a slot in this group whose stored hash
                // fragment matches the key's; only those slots have their keys compared.
                var candidates = matches.inv() and (-72340172838076673L + matches) and -0x7f7f7f7f7f7f7f80L
                while (candidates != 0L) {
                    val slot = ((java.lang.Long.numberOfTrailingZeros(candidates) shr 3) + index) and mask
                    // Keys are compared with equals, so an equal but distinct string still counts
                    // as a duplicate.
                    if (providers.keys[slot] == str) {
                        throw IllegalArgumentException("SavedStateProvider with the given key is already registered")
                    }
                    // Clears the lowest set bit to move to the next candidate slot.
                    candidates = candidates and (-1L + candidates)
                }
                // an empty slot in this group ends the probe
                if ((group and (group.inv() shl 6) and -0x7f7f7f7f7f7f7f80L) != 0L) {
                    break@probe
                }
                // The step grows by 8 on each group, so probe offsets run 8, 24, 48 and so on,
                // wrapped by the mask.
                step += 8
                index = (index + step) and mask
            }
            // Runs only after the probe has found no existing entry.
            providers.put(str, provider)
        }
    }

    fun getSavedStateProvider(): StateProvider? {
        val holder = delegate as RestoredStateHolder

        synchronized(holder.lock) {
            val arg = "androidx.lifecycle.internal.SavedStateHandlesProvider"
            // Looks up a fixed key under the same lock as registration and returns null if nothing
            // was registered for it.
            val provider = holder.providers.get(arg)
            return provider as StateProvider?
        }

    }

    fun getCount(): Int {
        // The counter starts at zero in the (ByteArray, ByteArray) constructor.
        return (delegate as AtomicInteger).get()
    }

    suspend fun invokeSuspend(collector: ValueCollector): Any? {
        // Suspends until the shared source's collect call returns.
        return (delegate as SharedSource).collect(collector)
    }

    fun getReferent(): Any? {
        return (delegate as WeakReference<*>).get()
    }

    fun addChunk(chunk: ByteSequence) {
        // Balanced chunks go onto the stack directly or merged with shorter entries, and
        // unbalanced ropes are split below.
        if (chunk.isBalanced()) {
            // The depth bin for the chunk's size picks the length thresholds used in both merge
            // loops.
            val position = findSearchPosition(chunk.size())
            val arg1 = delegate
            val nextMinLength = RopeSequence.minLength(position + 1)

            val arg2 = arg1 as ArrayDeque<ByteSequence>
            // Merges only when the top of the stack is shorter than the next bin's minimum;
            // otherwise the chunk is simply pushed at the end.
            if (!arg2.isEmpty() && arg2.peek().size() < nextMinLength) {
                val depthMinLength = RopeSequence.minLength(position)

                var combined = arg2.pop()
                // Concatenates short stack entries left to right, popped ones on the left, until
                // an entry reaches the current bin's minimum.
                while (!arg2.isEmpty() && arg2.peek().size() < depthMinLength) {
                    val pop = arg2.pop()
                    combined = RopeSequence(pop, combined)
                }

                var merged = RopeSequence(combined, chunk)

                // Keeps absorbing stack entries while they are shorter than the threshold
                // recomputed from the merged length, so the stack keeps growing lengths from top
                // to bottom.
                while (!arg2.isEmpty()) {
                    val k = RopeSequence.minLength(findSearchPosition(merged.totalLength) + 1)
                    if (arg2.peek().size() >= k) {
                        break
                    }
                    val pop2 = arg2.pop()

                    merged = RopeSequence(pop2, merged)

                }

                arg2.push(merged)
                return
            }

            arg2.push(chunk)
            return
        }
        // An unbalanced rope is pushed leaf by leaf, left before right, through recursion.
        if (chunk is RopeSequence) {
            addChunk(chunk.left)
            addChunk(chunk.right)
            return
        }
        val obj = chunk::class.java
        // Any chunk that is neither balanced nor a RopeSequence is rejected.
        throw IllegalArgumentException(
            "Has a new type of ByteString been created? Found $obj"
        )
    }

    fun writeSFixed32(number: Int, value: Int) {
        (delegate as ProtoOutput).writeFixed32(number, value)
    }

    fun putValue(key: String, value: Any?) {
        val map = delegate as MutableMap<String, Any?>
        // Stores the value as given, with no type check, unlike putAll.
        map[key] = value
    }

    fun putAll(map: Map<String, Any?>) {
        val it = map.entries.iterator()

        while (it.hasNext()) {
            val entry = it.next()
            val key = entry.key
            val value = entry.value

            val put = delegate as MutableMap<String?, Any?>
            // Null values are stored as null.
            if (value == null) {
                put[key] = null
            } else {
                val valueClass = value::class

                // Boxed scalars, strings and boxed arrays are stored unchanged; any other class,
                // Short and Char included, falls through to the array cases or the exception.
                if (valueClass == Boolean::class ||
                    valueClass == Byte::class ||
                    valueClass == Int::class ||
                    valueClass == Long::class ||
                    valueClass == Float::class ||
                    valueClass == Double::class ||
                    valueClass == String::class ||
                    valueClass == Array<Boolean>::class ||
                    valueClass == Array<Byte>::class ||
                    valueClass == Array<Int>::class ||
                    valueClass == Array<Long>::class ||
                    valueClass == Array<Float>::class ||
                    valueClass == Array<Double>::class ||
                    valueClass == Array<String>::class
                ) {
                    put[key] = value
                } else if (valueClass == BooleanArray::class) {
                    val booleanArray = value as BooleanArray
                    // Primitive arrays are copied into boxed arrays; for example, an IntArray of 1
                    // and 2 is stored as an Array<Int> of 1 and 2.
                    put[key] =
                        Array(booleanArray.size) { idx -> booleanArray[idx] }
                } else if (valueClass == ByteArray::class) {
                    val value = value as ByteArray
                    put[key] = Array(value.size) { idx -> value[idx] }
                } else if (valueClass == IntArray::class) {
                    val value = value as IntArray
                    put[key] = Array(value.size) { idx -> value[idx] }
                } else if (valueClass == LongArray::class) {
                    val value = value as LongArray
                    put[key] = Array(value.size) { idx -> value[idx] }
                } else if (valueClass == FloatArray::class) {
                    val value = value as FloatArray
                    put[key] =
                        Array(value.size) { idx -> value[idx] }
                } else {
                    if (valueClass != DoubleArray::class) {
                        // Reports the offending key and class; entries copied before this one stay
                        // in the map.
                        throw IllegalArgumentException("Key $key has invalid type $valueClass")
                    }
                    val value = value as DoubleArray
                    put[key] = Array(value.size) { idx -> value[idx] }
                }
            }
        }
    }

    fun writeBool(number: Int, value: Boolean) {
        (delegate as ProtoOutput).writeBool(number, value)
    }

    fun writeBytes(number: Int, bytes: ByteSequence) {
        (delegate as ProtoOutput).writeBytes(number, bytes)
    }

    fun writeDouble(number: Int, value: Double) {
        (delegate as ProtoOutput).writeDouble(number, value)
    }

    @Deprecated("")
    fun writeGroupEnd(number: Int) {
        (delegate as ProtoOutput).writeTag(number, 4)
    }

    fun writeUInt32(number: Int, value: Int) {
        (delegate as ProtoOutput).writeFixed32(number, value)
    }

    fun writeInt32(number: Int, value: Int) {
        (delegate as ProtoOutput).writeInt32(number, value)
    }

    fun writeUInt64(number: Int, value: Long) {
        (delegate as ProtoOutput).writeFixed64(number, value)
    }

    fun writeFloat(number: Int, value: Float) {
        (delegate as ProtoOutput).writeFloat(number, value)
    }

    fun writeGroup(number: Int, value: Any?, schema: MessageSchema) {
        val message = value as AbstractMessage
        val defensiveWriterDelegate = delegate as ProtoOutput
        // Writes a start-group tag with wire type 3, then the body through this instance, then an
        // end tag with wire type 4.
        defensiveWriterDelegate.writeTag(number, 3)
        schema.writeTo(message, this)
        defensiveWriterDelegate.writeTag(number, 4)
    }

    fun writeSInt64(number: Int, value: Long) {
        (delegate as ProtoOutput).writeUInt64(number, value)
    }

    fun writeMessage(number: Int, value: Any?, schema: MessageSchema) {
        val message = value as AbstractMessage
        val defensiveWriterDelegate = delegate as ProtoOutput
        defensiveWriterDelegate.writeTag(number, 2)
        // Writes the length-delimited tag and a size prefix; this size must match the bytes
        // schema.writeTo then produces through this instance.
        defensiveWriterDelegate.writeUInt32NoTag(message.getSerializedSize(schema))
        schema.writeTo(message, this)
    }

    fun writeLazy(number: Int, value: Any?) {
        val defensiveWriterDelegate = delegate as ProtoOutput
        // Raw bytes are written as a raw message-set extension; any other value must be a
        // ProtoMessage, or the cast throws.
        if (value is ByteSequence) {
            defensiveWriterDelegate.writeRawMessageSetExtension(number, value)
            return
        }
        defensiveWriterDelegate.writeMessageSetExtension(number, value as ProtoMessage)
    }

    fun writeEnum(number: Int, value: Int) {
        (delegate as ProtoOutput).writeInt32(number, value)
    }

    fun writeSFixed64(number: Int, value: Long) {
        (delegate as ProtoOutput).writeFixed64(number, value)
    }

    fun writeTag(number: Int, value: Int) {
        (delegate as ProtoOutput).writeUInt32(number, value)

    }

    fun writeFixed64(number: Int, value: Long) {
        (delegate as ProtoOutput).writeSInt64(number, value)
    }

    @Deprecated("")
    fun writeGroupStart(number: Int) {
        (delegate as ProtoOutput).writeTag(number, 3)
    }

    fun writeString(number: Int, value: String) {
        (delegate as ProtoOutput).writeString(number, value)
    }

    fun writeSInt32(number: Int, value: Int) {
        (delegate as ProtoOutput).writeSInt32(number, value)
    }

    fun writeRawInt64(number: Int, value: Long) {
        (delegate as ProtoOutput).writeUInt64(number, value)

    }

    fun addRange(range: ValueRange) {
        // Empty ranges throw, with the range filled into the message.
        Checks.checkArgument(
            !range.isEmpty(),
            "range must not be empty, but was %s",
            range
        )
        val arg1 = delegate as MutableList<Any?>
        arg1.add(range)
    }

    fun appendJoined(builder: StringBuilder, iterator: Iterator<*>) {
        try {
            if (iterator.hasNext()) {
                builder.append(toCharSequence(iterator.next()))
                while (iterator.hasNext()) {
                    // The delegate is the separator, written between items only; for example, ", "
                    // with a, b and c gives "a, b, c".
                    builder.append(delegate as CharSequence)
                    builder.append(toCharSequence(iterator.next()))
                }
            }
        } catch (e: IOException) {
            // An IOException here is rethrown as an AssertionError.
            throw AssertionError(e)
        }
    }

    public fun joinToString(parts: Iterable<*>): String {
        val it = parts.iterator()
        val joinToString = StringBuilder()
        // An empty iterable produces an empty string.
        appendJoined(joinToString, it)
        return joinToString.toString()
    }

    fun getStateForKey(config: ConfigRequest): Set<*> {
        val request = config as ConfigRequestImpl
        val packageName = request.configPackage
        val account = request.accountName

        // Lookup by package and account; a missing entry passes a null reference on to snapshot.
        val key = CompositeKey(packageName, account)
        val store = delegate as OverrideStore
        val concurrentHashMap = store.byAccount as ConcurrentMap<Any?, Any?>
        val atomicReference = concurrentHashMap[key]

        return OverrideStore.snapshot(account, atomicReference as AtomicReference<Set<*>>?)

    }

    fun getStateForName(config: ConfigRequest): Set<*> {
        val request = config as ConfigRequestImpl
        val arg = request.configPackage
        // Lookup by package alone in the byPackage map.
        val reference = ((delegate as OverrideStore).byPackage as ConcurrentMap<Any?, Any?>)[arg]

        return OverrideStore.snapshot("", reference as AtomicReference<Set<*>>?)
    }

    fun setDownloadLatest(value: Boolean): ConfigBuilder {
        // Returns this instance, so calls can be chained.
        putValue("download_latest", value)
        return this
    }


    companion object {


        @JvmStatic
        fun readDelegate(obj: ConfigBuilder) {
            val delegate = obj.delegate
        }

        @JvmStatic
        internal fun toCharSequence(obj: Any?): CharSequence {
            // A null item throws a NullPointerException here.
            obj!!
            // Non-CharSequence items are converted with toString.
            return if (obj is CharSequence) obj else obj.toString()
        }

        @JvmStatic
        fun computeSerializedSize(metadata: MapEntryMetadata, varInt: Any?, value: Any?): Int {
            // Sizes the key as field 1 and the value as field 2 with their own wire types, then
            // sums the two.
            val c = FieldCodec.computeElementSize(metadata.keyType as WireFieldType, 1, varInt) +
                FieldCodec.computeElementSize(metadata.valueType as WireFieldType, 2, value)
            return c
        }

        @JvmStatic
        fun writeTo(
            defensiveWriterDelegate: ProtoOutput,
            metadata: MapEntryMetadata,
            varInt: Any?,
            value: Any?
        ) {
            // Writes the key and then the value, the same field order that computeSerializedSize
            // counts.
            FieldCodec.writeElement(
                defensiveWriterDelegate,
                metadata.keyType as WireFieldType,
                1,
                varInt
            )
            FieldCodec.writeElement(
                defensiveWriterDelegate,
                metadata.valueType as WireFieldType,
                2,
                value
            )
        }

        private fun toListenableFuture(task: PendingTask): ListenableFuture<*> {
            val future = TaskFutures.toFuture(task)
            val clazz = ServiceException::class.java

            // Maps a failure caused by a ServiceException through ErrorMapper on the calling
            // thread; successful results pass through unchanged.
            return FutureFallback.catching(future, clazz, ErrorMapper(1), DirectExecutor.INSTANCE)
        }

        @JvmStatic
        fun obtainCollectionItem(i: Int, i2: Int, i3: Int, i4: Int): ConfigBuilder {
            // Wraps a collection item with these row and column indexes and spans, marked neither
            // heading nor selected.
            return ConfigBuilder(
                AccessibilityNodeInfo.CollectionItemInfo.obtain(i, i2, i3, i4, false, false),
                chars = null as CharArray?
            )
        }

        // index of the depth bin whose minimum length fits the given length
        private fun findSearchPosition(i: Int): Int {
            val minLengths = RopeSequence.minLengthByDepth
            // An exact match returns its own index.
            var binarySearch = Arrays.binarySearch(minLengths, i)
            if (binarySearch < 0) {
                // A miss returns the insertion point minus one; for example, a value that would be
                // inserted at index 4 gives 3, the last bin whose minimum is below the length.
                binarySearch++
                binarySearch = -binarySearch - 1
            }
            return binarySearch
        }
    }

}
