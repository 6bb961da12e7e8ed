/*
 * Wraps one untyped delegate whose kind depends on which constructor ran: a completable task, a
 * weakly held view, a map, a main-thread handler, a list of constraint controllers, a saved-state
 * store, a database or a content-provider client. Each method casts the delegate to the type it
 * needs, so a method only works on a holder built by a matching constructor; any other pairing
 * throws ClassCastException. Task methods complete the shared task and notify its listeners,
 * animation methods act on the view if it still exists, and the map methods store, convert and
 * clear entries.
 */
package unnamed

import android.app.Application
import android.content.ComponentCallbacks
import android.content.ContentProviderClient
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.work.impl.WorkDatabase
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.TreeMap

// The array-typed parameters of several constructors only select the overload; their values are ignored.
class ObjectHolder {
	/**
	 * Exposed as a plain public field to Java callers, so code outside this class may swap the
	 * delegate, and later casts then follow the new value.
	 */
	@JvmField
	var delegate: Any? = null

	constructor() {
		delegate = CompletableTask()
	}

	constructor(view: TextView) {
		delegate = TextViewHelper(view)
	}

	constructor(callback: Any?) {
		delegate = callback
	}

	constructor(callback: Any?, marker: ByteArray?) {
		delegate = callback
	}

	constructor(marker: ByteArray?) {
		delegate = ObjectHolder(null, null, null)
	}

	constructor(marker: ByteArray?, marker2: ByteArray?)

	constructor(marker: ByteArray?, marker2: ByteArray?, marker3: ByteArray?) : this(null as ByteArray?, null as ByteArray?) {
		delegate = CompletableTask()
	}

	/**
	 * The new holder gets its own task, and a CompletionListener wrapping a HolderCallback for
	 * this holder is attached to the source's task on TaskExecutors.DEFAULT; the source must
	 * already hold a CompletableTask.
	 */
	constructor(source: ObjectHolder) {
		delegate = CompletableTask()
		val callback = HolderCallback(this)
		val listener = CompletionListener(callback)
		(source.delegate as CompletableTask).addOnCompleteListener(TaskExecutors.DEFAULT, listener)
	}

	constructor(
		marker: ByteArray?,
		marker2: ByteArray?,
		marker3: ByteArray?,
		marker4: ByteArray?,
		marker5: ByteArray?
	) : this(null, null, null, null)

	constructor(marker: ByteArray?, marker2: ShortArray?) {
		delegate = LinkedHashMap<Any?, Any?>()
	}

	constructor(length: Int) {
		delegate = IntArrayHolders.create(IntArray(length))
	}

	constructor(provider: ComponentProvider) {
		delegate = provider.get() as ProvidedComponent
	}

	constructor(marker: ByteArray?, marker2: ByteArray?, marker3: ByteArray?, marker4: ByteArray?) {
		delegate = SparseIntArray()
		SparseIntArray()
	}

	/**
	 * The context must be the Application itself, or the cast throws; the same callbacks object is
	 * registered both for activity lifecycle events and for component callbacks, and addListener
	 * and removeListener later edit its listener list.
	 */
	constructor(context: Context, registration: CallbackRegistration) {
		delegate = registration
		val callbacks = registration.callbacks
		val application = context as Application
		application.registerActivityLifecycleCallbacks(callbacks as Application.ActivityLifecycleCallbacks)
		application.registerComponentCallbacks(registration.callbacks as ComponentCallbacks)
	}

	constructor(marker: ShortArray?) {
		delegate = LinkedHashMap<Any?, Any?>()
	}

	/**
	 * The third argument turns on access order, so iteration runs from least recently read or
	 * written entry to most recent.
	 */
	constructor(count: Int, marker: ByteArray?) {
		delegate = LinkedHashMap<Any?, Any?>(count, 0.75F, true)
	}

	constructor(source: StoreHandle) {
		delegate = source
	}

	constructor(context: Context, uri: Uri) {
		// Android returns null here when no provider matches the URI, which is why releaseClient
		// uses a safe call.
		delegate = context.contentResolver.acquireUnstableContentProviderClient(uri)
	}

	constructor(marker: ByteArray?, marker2: CharArray?) {
		delegate = LinkedHashMap<Any?, Any?>()
	}

	constructor(view: View) {
		// Held weakly so this holder does not keep the view alive; once it is collected, every
		// animation method below does nothing.
		delegate = WeakReference<View>(view)
	}

	constructor(marker: CharArray?) {
		// An async handler on the main looper posts messages that sync barriers do not hold back.
		delegate = Handler.createAsync(Looper.getMainLooper())
	}

	constructor(marker: CharArray?, marker2: ByteArray?) {
		delegate = EntryBuilderImpl()
	}

	constructor(target: WrappedTarget) {
		delegate = target
	}

	constructor(bundle: EntryBundle) {
		delegate = EntryBuilderImpl(bundle)
	}

	/**
	 * Builds eight controllers in a fixed order; the network tracker is shared by the four network
	 * controllers in slots 3 to 6, and slot 7 uses the system ConnectivityManager with the default
	 * timeout.
	 */
	constructor(trackers: TrackerBundle) {
		val controllers = arrayOfNulls<ConstraintController>(8)
		controllers[0] = ChargingController(trackers.chargingTracker as StateTracker)
		controllers[1] = BatteryController(trackers.batteryTracker as BatteryStateTracker)
		controllers[2] = StorageController(trackers.storageTracker as StateTracker)
		val networkTracker = trackers.networkTracker as StateTracker
		controllers[3] = ConnectedController(networkTracker)
		controllers[4] = UnmeteredController(networkTracker)
		controllers[5] = NotRoamingController(trackers.networkTracker as StateTracker)
		controllers[6] = MeteredController(trackers.networkTracker as StateTracker)
		val context = trackers.context
		val timeout = ConstraintDefaults.DEFAULT_TIMEOUT
		val manager = (context as Context).getSystemService("connectivity") as ConnectivityManager
		controllers[7] = NetworkRequestController(manager, timeout)
		delegate = listOf(*controllers)
	}

	constructor(database: WorkDatabase, marker: ByteArray?) {
		delegate = database
	}

	@Deprecated("Deprecated in Java")
	fun addLegacyListener(entry: LegacyEntry) {
		(delegate as EntryBuilder).addEntry(entry)
	}

	fun cancelAnimation() {
		((delegate as WeakReference<*>).get() as View?)?.animate()?.cancel()
	}

	fun setAlpha(f: Float) {
		((delegate as WeakReference<*>).get() as View?)?.animate()?.alpha(f)
	}

	fun setDuration2(duration: Long) {
		((delegate as WeakReference<*>).get() as View?)?.animate()?.setDuration(duration)
	}

	/**
	 * Passing null clears any listener on the view's animator instead of leaving the old one in
	 * place.
	 */
	fun setAnimationListener(listener: ViewAnimationListener?) {
		val view = (delegate as WeakReference<*>).get() as View?
		view?.animate()?.apply {
			listener?.let { setListener(ViewAnimationListenerAdapter(it, view)) } ?: setListener(null)
		}
	}

	fun setTranslationY(distance: Float) {
		((delegate as WeakReference<*>).get() as View?)?.animate()?.translationY(distance)
	}

	fun releaseClient() {
		(delegate as ContentProviderClient?)?.release()
	}

	fun put(key: Any?, value: Any?): Any? {
		return (delegate as LinkedHashMap<Any?, Any?>).put(key, value)
	}

	fun isEmpty(): Boolean {
		return (delegate as LinkedHashMap<*, *>).isEmpty()
	}

	// Buckets the current screen into a size class from 2 (smallest) to 5 (largest).
	fun getScreenSizeClass(): Int {
		val configuration = (delegate as Context).resources.configuration
		val widthDp = configuration.screenWidthDp
		val heightDp = configuration.screenHeightDp
		if (configuration.smallestScreenWidthDp <= 600 && widthDp <= 600) {
			if (widthDp < 500 && (widthDp <= 480 || heightDp <= 640)) {
				if (widthDp >= 360) {
					return 3
				}
				return 2
			}
			return 4
		}
		return 5
	}

	fun readBooleanFlag(): Boolean {
		return (delegate as Context).resources.getBoolean(2130968576)
	}

	fun getChildManager(): ChildManager {
		return (delegate as HostCallback).manager
	}

	fun markStateUnsaved() {
		(delegate as HostCallback).manager.markStateUnsaved()
	}

	fun runPending() {
		(delegate as HostCallback).manager.runPending(true)
	}

	/**
	 * A null callback removes the update listener; nothing happens if the view is gone.
	 */
	fun setUpdateCallback(callback: HolderCallback?) {
		val view = (delegate as WeakReference<*>).get() as View?
		if (view != null) {
			val adapter = if (callback != null) UpdateListenerAdapter(callback, view) else null
			view.animate().setUpdateListener(adapter)
		}
	}

	fun addListener(listener: LifecycleListener) {
		val callbacks = (delegate as CallbackRegistration).callbacks
		val count = LifecycleCallbacksHub.count
		(callbacks as LifecycleCallbacksHub).listeners.add(listener)
	}

	fun removeListener(listener: LifecycleListener) {
		val callbacks = (delegate as CallbackRegistration).callbacks
		val count = LifecycleCallbacksHub.count
		(callbacks as LifecycleCallbacksHub).listeners.remove(listener)
	}

	fun setException(exception: Exception) {
		(delegate as CompletableTask).setException(exception)
	}

	fun setResult(value: Any?) {
		(delegate as CompletableTask).setResult(value)
	}

	/**
	 * Completion is decided under the task's lock, so only the first caller wins and later calls
	 * return false without changing the stored exception. Listeners are flushed after the lock is
	 * released, and only by the caller that completed the task.
	 */
	fun trySetException(exception: Exception?): Boolean {
		Checks.notNull(exception, "Exception must not be null")
		val task = delegate as CompletableTask
		synchronized(task.lock) {
			if (task.completed) {
				return false
			}
			task.completed = true
			task.exception = exception
		}
		task.listeners.flush(task)
		return true
	}

	fun trySetResult(value: Any?): Boolean {
		return (delegate as CompletableTask).trySetResult(value)
	}

	@Throws(PackageManager.NameNotFoundException::class)
	fun getApplicationInfo(packageName: String, flags: Int): ApplicationInfo {
		return (delegate as Context).packageManager.getApplicationInfo(packageName, flags)
	}

	@Throws(PackageManager.NameNotFoundException::class)
	fun getPackageInfo(packageName: String, flags: Int): PackageInfo {
		return (delegate as Context).packageManager.getPackageInfo(packageName, flags)
	}

	// Combines the flows of every controller that applies to the given spec.
	fun trackSpec(spec: WorkItem): ValueFlow {
		val collection = ArrayList<ConstraintController>()
		// Keeps only controllers whose hasConstraint accepts the spec, then turns each into a flow
		// over the spec's constraints before they are merged and passed through FlowOps.distinct.
		for (controller in (delegate as Iterable<*>)) {
			if ((controller as ConstraintController).hasConstraint(spec)) {
				collection.add(controller)
			}
		}
		val collection2 = ArrayList<ValueFlow>(collection.size)
		for (controller in collection) {
			collection2.add(controller.track(spec.constraints))
		}
		return FlowOps.distinct(CombinedFlow(collection2.toList().toTypedArray(), 1))
	}

	/**
	 * Returns true only when no controller reports the spec as constrained; an empty controller
	 * list also gives true.
	 */
	fun allConstraintsMet(spec: WorkItem): Boolean {
		val collection = ArrayList<ConstraintController>()
		for (controller in (delegate as Iterable<*>)) {
			if ((controller as ConstraintController).isConstrained(spec)) {
				collection.add(controller)
			}
		}
		if (!collection.isEmpty()) {
			val logger = LoggerProvider.get()
			val timeout = ConstraintDefaults.DEFAULT_TIMEOUT
			val id = spec.id
			collection.joinToString { it.javaClass.simpleName }
		}
		return collection.isEmpty()
	}

	fun cancelCallback(runnable: Runnable) {
		(delegate as Handler).removeCallbacks(runnable)
	}

	fun scheduleDelayed(delayMs: Long, runnable: Runnable) {
		(delegate as Handler).postDelayed(runnable, delayMs)
	}

	fun createSnapshot(): JobParameters2 {
		// The map is wrapped and then handed to DataValidator.check before the snapshot is
		// returned.
		val snapshot = JobParameters2(delegate as Map<String, Any?>)
		DataValidator.check(snapshot)
		return snapshot
	}

	// Stores each value, converting primitive arrays to boxed arrays and rejecting unsupported types.
	fun putTypedValues(map: Map<*, *>) {
		// Keys must be strings or the cast throws. A null value is stored as null; an IntArray of
		// 1 and 2 becomes an Array<Int> of 1 and 2; a List value throws IllegalArgumentException
		// naming its key and type.
		for (entry in map.entries) {
			val key = entry.key as String
			var value = entry.value
			if (value != null) {
				val type = value::class
				if (type != Boolean::class && type != Byte::class &&
					type != Int::class && type != Long::class &&
					type != Float::class && type != Double::class &&
					type != String::class && type != Array<Boolean>::class &&
					type != Array<Byte>::class && type != Array<Int>::class &&
					type != Array<Long>::class && type != Array<Float>::class &&
					type != Array<Double>::class && type != Array<String>::class
				) {
					value = when (type) {
						BooleanArray::class -> {
							val tag = DataConstants.TAG
							(value as BooleanArray).toTypedArray()
						}

						ByteArray::class -> {
							val tag = DataConstants.TAG
							(value as ByteArray).toTypedArray()
						}

						IntArray::class -> {
							val tag = DataConstants.TAG
							(value as IntArray).toTypedArray()
						}

						LongArray::class -> {
							val tag = DataConstants.TAG
							(value as LongArray).toTypedArray()
						}

						FloatArray::class -> {
							val tag = DataConstants.TAG
							(value as FloatArray).toTypedArray()
						}

						DoubleArray::class -> {
							val tag = DataConstants.TAG
							(value as DoubleArray).toTypedArray()
						}

						else -> throw IllegalArgumentException("Key $key has invalid type $type")
					}
				}
			}
			(delegate as MutableMap<String, Any?>).put(key, value)
		}
	}

	fun putValue(key: String, affectedRowCount: Any?) {
		(delegate as MutableMap<String, Any?>).put(key, affectedRowCount)
	}

	/**
	 * Returns this holder so calls can be chained.
	 */
	fun putInt(key: String, affectedRowCount: Int): ObjectHolder {
		putValue(key, affectedRowCount)
		return this@ObjectHolder
	}

	/**
	 * Each key can be consumed once, since it is removed after reading. Throws if the owner has
	 * not reached the restored state, returns null when nothing was restored or the key is absent,
	 * and throws when the stored value is null or not a Bundle. The whole restored state is
	 * dropped once its last key is consumed.
	 */
	fun consumeRestoredState(key: String): Bundle? {
		val store = delegate as SavedStateStore
		check(store.isRestored) { "You can 'consumeRestoredStateForKey' only after the corresponding component has moved to the 'CREATED' state" }
		val state = store.restoredState
		var bundle: Bundle? = null
		if (state != null) {
			bundle = if (state.containsKey(key)) {
				require(state.containsKey(key)) { "No saved state was found associated with the key '$key'." }
				state.getBundle(key) ?: throw IllegalStateException("The saved state value associated with the key '$key' is either null or not of the expected type. This might happen if the value was saved with a different type or if the saved state has been modified unexpectedly.")
			} else {
				null
			}
			state.remove(key)
			if (state.isEmpty) {
				store.restoredState = null
			}
		}
		return bundle
	}

	/**
	 * Registration happens under the store's lock; a second provider for the same key throws
	 * IllegalArgumentException instead of replacing the first.
	 */
	fun registerSavedStateProvider(key: String, provider: StateProvider) {
		val store = delegate as SavedStateStore
		synchronized(store.lock) {
			require(!store.providers.containsKey(key)) { "SavedStateProvider with the given key is already registered" }
			store.providers[key] = provider
		}
	}

	/**
	 * Scans the providers under the lock and returns the one registered under the
	 * saved-state-handles key, or null if there is none.
	 */
	fun getSavedStateProvider(): StateProvider? {
		val store = delegate as SavedStateStore
		synchronized(store.lock) {
			for ((key, value) in store.providers) {
				val provider = if (key == "androidx.lifecycle.internal.SavedStateHandlesProvider") value as StateProvider? else null
				if (provider != null) {
					return provider
				}
			}
			return null
		}
	}

	// Statements starting with SELECT, PRAGMA or WITH are treated as reads.
	fun createQueryPart(query: String): QueryStatement {
		// Only the first three characters of the trimmed text are compared, upper-cased with
		// Locale.ROOT so case mapping does not depend on the device locale. Example: "  with t as
		// (...)" gives "WIT" and a ReadQuery, "UPDATE x" gives a WriteQuery, and text shorter than
		// three characters gives a null prefix and a WriteQuery. The untrimmed query is passed on.
		val trimmed = query.trim()
		val prefix = if (trimmed.length >= 3) trimmed.substring(0, 3).uppercase(Locale.ROOT) else null
		return when (prefix) {
			"SEL" -> {
				ReadQuery(delegate as QueryDatabase, query)
			}

			"PRA" -> {
				ReadQuery(delegate as QueryDatabase, query)
			}

			"WIT" -> {
				ReadQuery(delegate as QueryDatabase, query)
			}

			else -> WriteQuery(delegate as QueryDatabase, query)
		}
	}

	fun createFilter(query: String): PreparedQuery {
		return createQueryPart(query)
	}

	/**
	 * Migrations are indexed by start version and then by end version in a sorted TreeMap; a
	 * second migration with the same start and end replaces the first and logs a warning.
	 */
	fun addMigration(migration: SchemaMigration) {
		val migrations = delegate as MutableMap<Int, TreeMap<Int, SchemaMigration>>
		val start = migration.startVersion
		var targets = migrations[start]
		if (targets == null) {
			targets = TreeMap<Int, SchemaMigration>()
			migrations[start] = targets
		}
		val end = migration.endVersion
		if (targets.containsKey(end)) {
			Log.w("ROOM", "Overriding migration ${targets[end]} with $migration")
		}
		targets[end] = migration
	}

	/**
	 * Suspends while the source collects into the collector; if collection ever returns normally,
	 * NothingReturnedException is thrown, matching the Nothing return type.
	 */
	suspend fun collectInto(collector: ValueCollector): Nothing {
		(delegate as CollectableSource).collect(collector)
		throw NothingReturnedException()
	}

	fun getEntry(key: String): ScopedEntry? {
		return ((delegate as Map<*, *>).get(key)) as ScopedEntry?
	}

	/**
	 * Each entry's clear runs before the map is emptied, so every value must be a ScopedEntry or
	 * the loop throws partway through with the map unchanged.
	 */
	fun clearAll() {
		val entries = delegate as MutableMap<*, *>
		for (value in entries.values) {
			(value as ScopedEntry).clear()
		}
		entries.clear()
	}

	fun build(): EntryBundle {
		return (delegate as EntryBuilder).build()
	}
}
