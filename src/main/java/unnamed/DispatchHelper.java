/*
 * Bundles many small, unrelated helpers into one class that holds only two untyped fields, owner
 * and store, whose contents are decided by the constructor used. Most methods cast those fields to
 * the types their matching constructor put there, so calling a method on an instance built by a
 * different constructor fails with a ClassCastException. The helpers cover passing fragment
 * lifecycle events up to a parent manager, splitting an operator code, prefixed logging, failing
 * tracked pending results, a bounded recent-event log, sampled latency reporting, a block counter,
 * frame callbacks, searching child views by bounds, and wrapping an EditText's key listener and
 * input connection.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.Choreographer;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Collections;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public final class DispatchHelper {
    /**
     * First slot, typed by the constructor: for example a FragmentRegistry, an MCC string, an
     * AtomicInteger, a BoundFlags or an EditText.
     */
    public final Object owner;
    /**
     * Second slot, also typed by the constructor: for example the callback list, a log tag, a
     * SparseIntArray, a Choreographer or a nested helper.
     */
    public final Object store;

    // Splits an operator code into its first three digits (MCC) and the rest (MNC).
    public DispatchHelper(String operator, byte[] marker) {
        // With "310260" the fields become "310" and "260", and with "31026" they become "310" and
        // "26". An operator that StringUtil reports empty, or one shorter than five characters,
        // leaves both fields as empty strings, and isIncomplete then reports this.
        if (!StringUtil.isEmpty(operator) && operator.length() >= 5) {
            owner = operator.substring(0, 3);
            store = operator.substring(3);
        } else {
            owner = "";
            store = "";
        }
        CarrierWifiLog.logger.atInfo()
                .withSourceLocation("com/google/android/apps/carrier/carrierwifi/CredentialHelper$MncMcc", "<init>", 74,
                "CredentialHelper.java").log("MCC %s, MNC %s", owner, store);
    }

    /**
     * Checks the context, then builds the latency-logging form: store starts at -1, meaning
     * nothing has been logged yet, and owner supplies the client that logLatency sends reports
     * through.
     */
    public static DispatchHelper create(Context context) {
        ContextChecks.checkContext(context);
        return new DispatchHelper(context);
    }

    /**
     * Returns true for every listener that is not a NumberKeyListener, including null, because
     * instanceof is false for null.
     */
    public static final boolean shouldWrapKeyListener(KeyListener listener) {
        return !(listener instanceof NumberKeyListener);
    }

    /**
     * Sends the pause event up to the parent fragment's manager first, always with recursive set
     * to true, so each ancestor's dispatcher sees the event before this manager's own callback
     * list is examined. A registry with no parent goes straight to its list.
     */
    public final void dispatchPaused(FragmentNode fragment, boolean recursive) {
        FragmentNode parent = ((FragmentRegistry) owner).parent;
        if (parent != null) {
            parent.getOwningManager().lifecycleDispatcher.dispatchPaused(fragment, true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) store).iterator();
        if (iterator.hasNext()) {
            LifecycleCallbackHolder holder = (LifecycleCallbackHolder) iterator.next();
            if (recursive) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Follows the same parent-first order as dispatchPaused; reading registry.host.context
     * requires the registry to have a host, or a NullPointerException is thrown before anything is
     * sent.
     */
    public final void dispatchAttached(FragmentNode fragment, boolean recursive) {
        FragmentRegistry registry = (FragmentRegistry) owner;
        Context context = registry.host.context;
        FragmentNode parent = registry.parent;
        if (parent != null) {
            parent.getOwningManager().lifecycleDispatcher.dispatchAttached(fragment, true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) store).iterator();
        if (iterator.hasNext()) {
            LifecycleCallbackHolder holder = (LifecycleCallbackHolder) iterator.next();
            if (recursive) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * The Bundle goes up to the parent as the same reference; nothing copies it along the way.
     */
    public final void dispatchActivityCreated(FragmentNode fragment, Bundle bundle, boolean recursive) {
        FragmentNode parent = ((FragmentRegistry) owner).parent;
        if (parent != null) {
            parent.getOwningManager().lifecycleDispatcher.dispatchActivityCreated(fragment, bundle, true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) store).iterator();
        if (iterator.hasNext()) {
            LifecycleCallbackHolder holder = (LifecycleCallbackHolder) iterator.next();
            if (recursive) {
                throw null;
            }
            throw null;
        }
    }

    public final void dispatchStopped(FragmentNode fragment, boolean recursive) {
        FragmentNode parent = ((FragmentRegistry) owner).parent;
        if (parent != null) {
            parent.getOwningManager().lifecycleDispatcher.dispatchStopped(fragment, true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) store).iterator();
        if (iterator.hasNext()) {
            LifecycleCallbackHolder holder = (LifecycleCallbackHolder) iterator.next();
            if (recursive) {
                throw null;
            }
            throw null;
        }
    }

    public final void dispatchSaveInstanceState(FragmentNode fragment, Bundle bundle, boolean recursive) {
        FragmentNode parent = ((FragmentRegistry) owner).parent;
        if (parent != null) {
            parent.getOwningManager().lifecycleDispatcher.dispatchSaveInstanceState(fragment, bundle, true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) store).iterator();
        if (iterator.hasNext()) {
            LifecycleCallbackHolder holder = (LifecycleCallbackHolder) iterator.next();
            if (recursive) {
                throw null;
            }
            throw null;
        }
    }

    public final void dispatchViewDestroyed(FragmentNode fragment, boolean recursive) {
        FragmentNode parent = ((FragmentRegistry) owner).parent;
        if (parent != null) {
            parent.getOwningManager().lifecycleDispatcher.dispatchViewDestroyed(fragment, true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) store).iterator();
        if (iterator.hasNext()) {
            LifecycleCallbackHolder holder = (LifecycleCallbackHolder) iterator.next();
            if (recursive) {
                throw null;
            }
            throw null;
        }
    }

    public final void dispatchDestroyed(FragmentNode fragment, boolean recursive) {
        FragmentNode parent = ((FragmentRegistry) owner).parent;
        if (parent != null) {
            parent.getOwningManager().lifecycleDispatcher.dispatchDestroyed(fragment, true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) store).iterator();
        if (iterator.hasNext()) {
            LifecycleCallbackHolder holder = (LifecycleCallbackHolder) iterator.next();
            if (recursive) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * The view and bundle go upward as the same references this call received, after the
     * parent-first pattern of dispatchPaused.
     */
    public final void dispatchViewCreated(FragmentNode fragment, View view, Bundle bundle, boolean recursive) {
        FragmentNode parent = ((FragmentRegistry) owner).parent;
        if (parent != null) {
            parent.getOwningManager().lifecycleDispatcher.dispatchViewCreated(fragment, view, bundle, true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) store).iterator();
        if (iterator.hasNext()) {
            LifecycleCallbackHolder holder = (LifecycleCallbackHolder) iterator.next();
            if (recursive) {
                throw null;
            }
            throw null;
        }
    }

    public final void dispatchDetached(FragmentNode fragment, boolean recursive) {
        FragmentNode parent = ((FragmentRegistry) owner).parent;
        if (parent != null) {
            parent.getOwningManager().lifecycleDispatcher.dispatchDetached(fragment, true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) store).iterator();
        if (iterator.hasNext()) {
            LifecycleCallbackHolder holder = (LifecycleCallbackHolder) iterator.next();
            if (recursive) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Returns a setup object built around this helper; the state check is passed a constant true,
     * so it does not throw here.
     */
    public final AppDoctorSetup build() {
        Preconditions.checkState(true, "AppDoctorLogger must be set");
        return new AppDoctorSetup(this);
    }

    /**
     * Logs at error level with store as the tag and owner placed before the message: owner "Sync:
     * " and message "failed" give "Sync: failed".
     */
    public final void logError(String message, Object... args) {
        String text = withPrefix(message);
        Log.e((String) store, text);
    }

    /**
     * Prefixes the message in the same way, and Log.e adds the throwable's stack trace.
     */
    public final void logError(String message, Throwable e, Object... args) {
        String text = withPrefix(message);
        Log.e((String) store, text, e);
    }

    /**
     * Uses String.concat, so a null message throws a NullPointerException.
     */
    public final String withPrefix(String message) {
        return ((String) owner).concat(message);
    }

    public final void clear() {
        Object values = this.store;
        // Locking on the SparseIntArray itself keeps clear and get from interleaving, since
        // SparseIntArray has no synchronization of its own.
        synchronized (values) {
            ((SparseIntArray) values).clear();
            return;
        }
    }

    public final int get(int key) {
        Object values = this.store;
        synchronized (values) {
            // A missing key gives -1, so a caller cannot tell a stored -1 from a key that is
            // absent.
            return ((SparseIntArray) values).get(key, -1);
        }
    }

    // Fails the tracked results and tasks; without includeAll only those flagged true.
    public final void failAll(boolean includeAll, Status status) {
        Object pendingResults = this.store;
        Map resultsCopy;
        // Each copy is taken while holding the lock of the synchronized map being copied, which is
        // the lock Collections.synchronizedMap uses internally, so copying cannot interleave with
        // writers. Failing happens afterwards on the copies, so the work it triggers runs with
        // neither lock held.
        synchronized (pendingResults) {
            resultsCopy = new HashMap<>((Map) pendingResults);
        }
        Object tasks = owner;
        Map tasksCopy;
        synchronized (tasks) {
            tasksCopy = new HashMap<>((Map) tasks);
        }
        for (Map.Entry entry : (Set<Map.Entry>) resultsCopy.entrySet()) {
            // With includeAll false, only entries whose value is true are failed; a null value
            // would throw on unboxing.
            if (!includeAll && !(Boolean) entry.getValue()) {
                continue;
            }
            ((BasePendingResult) entry.getKey()).m(status);
        }
        // Tasks are failed after all pending results, and each gets its own ApiFailure wrapping
        // the same status.
        for (Map.Entry entry : (Set<Map.Entry>) tasksCopy.entrySet()) {
            if (!includeAll && !(Boolean) entry.getValue()) {
                continue;
            }
            ((TaskCompletion) entry.getKey()).fail(new ApiFailure(status));
        }
    }

    public final Context getContext() {
        ApiState state = ApiRegistry.DEFAULT;
        // Owner must be a ContextHolder here; its context is returned only after a cast.
        Object context = ((ContextHolder) owner).context;
        return (Context) context;
    }

    public final void recordEvent(ContextualEvent event) {
        // Keeps the newest events, dropping the oldest when the deque is full.
        while (true) {
            LinkedBlockingDeque events = (LinkedBlockingDeque) this.store;
            if (events.offerFirst(event)) {
                break;
            }
            events.removeLast();
        }
        // Maps the event's enum position to a counter code: ordinal 3 gives 1010, ordinal 14 gives
        // 1012 just as ordinal 8 does, and an ordinal that is not listed, such as 9, gives 1000.
        int ordinal = event.ordinal();
        int code;
        if (ordinal != 14) {
            switch (ordinal) {
                case 0:
                    code = 1019;
                    break;
                case 1:
                    code = 1021;
                    break;
                case 2:
                    code = 1015;
                    break;
                case 3:
                    code = 1010;
                    break;
                case 4:
                    code = 1011;
                    break;
                case 5:
                    code = 1013;
                    break;
                case 6:
                    code = 1014;
                    break;
                case 7:
                    code = 1024;
                    break;
                case 8:
                    code = 1012;
                    break;
                default:
                    code = 1000;
                    break;
            }
        } else {
            code = 1012;
        }
        EventCounter.getInstance().record(code, getContext());
    }

    // Sampled latency logging, at most once every 30 minutes.
    public final synchronized void logLatency(int type, int result, long firstTime, long secondTime, long startElapsed) {
        // The time is read once at entry, so the interval check and the value passed to the
        // success callback agree.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        double samplingRate = LatencyFlags.INSTANCE.get().samplingRate();
        // nextFloat returns a value in [0, 1), so a report goes ahead when the draw is at most the
        // sampling rate. A rate of 0.25 lets about a quarter of calls through, 1.0 lets every call
        // through, and 0 lets through only a draw of exactly 0.
        if (!(new Random().nextFloat() > samplingRate)) {
            AtomicLong lastLogged = (AtomicLong) this.store;
            // -1 means no report has gone out yet, so the first sampled call always logs. Later, a
            // gap of 1,800,000 ms or less since the stored time skips the report: a stored
            // 10,000,000 and a current 11,000,000 give a gap of 1,000,000, so the method returns
            // early.
            if (lastLogged.get() != -1L) {
                long sinceLast = elapsedRealtime - lastLogged.get();
                TimeUnit unit = TimeUnit.MINUTES;
                if (sinceLast <= 1800000L) {
                    return;
                }
            }
            ((LatencyLogClient) ((MemoizedSupplier) owner).get())
                    .log(new LatencyReport(0,
                    Arrays.asList(new LatencyEntry[]{new LatencyEntry(type, result, 0, firstTime, secondTime, null, null, 0,
                    (int) (SystemClock.elapsedRealtime() - startElapsed))}))).addOnSuccess(new LastLoggedUpdater(this, elapsedRealtime));
            // The report holds one entry whose duration is the current elapsed time minus
            // startElapsed, narrowed to int. The success callback receives this helper and the
            // time read at entry.
            return;
        }
    }

    public final boolean isIncomplete() {
        // True when either half is empty, which the operator constructor produces for any code
        // shorter than five characters.
        return StringUtil.isEmpty((String) store) || StringUtil.isEmpty((String) owner);
    }

    public final void unblock() {
        synchronized (this) {
            AtomicInteger count = (AtomicInteger) owner;
            count.decrementAndGet();
            // The count is decremented before the check, so an unbalanced call leaves it at -1
            // when the exception is thrown.
            if (count.get() < 0) {
                throw new IllegalStateException("Unbalanced call to unblock() detected.");
            }
        }
    }

    public final boolean tryBlock() {
        synchronized (this) {
            // A block succeeds only while the store flag is false, and each success increments the
            // count; every true return must be matched by exactly one unblock. Both methods lock
            // on this helper, so the flag check and the increment cannot interleave with a
            // decrement.
            if (!((AtomicBoolean) store).get()) {
                ((AtomicInteger) owner).incrementAndGet();
                return true;
            }
        }
        return false;
    }

    /**
     * Posts to the Choreographer captured at construction, which belongs to the thread that ran
     * the constructor and not necessarily to the calling thread.
     */
    public final void postFrameCallback(Runnable runnable) {
        FrameCallbackAdapter callback = new FrameCallbackAdapter(runnable);
        ((Choreographer) store).postFrameCallback(callback);
    }

    // Returns the first child matching preferredFlags, else the last one matching acceptableFlags.
    public final View findViewWithinBounds(int fromIndex, int toIndex, int preferredFlags, int acceptableFlags) {
        // Walks from fromIndex toward toIndex, leaving toIndex out: 0 to 3 visits 0, 1 and 2, and
        // 4 to -1 visits 4 down to 0. Equal indexes visit nothing, and the method returns null.
        BoundsCallback callback = (BoundsCallback) this.store;
        int parentStart = callback.getParentStart();
        int parentEnd = callback.getParentEnd();
        View acceptable = null;
        int step;
        for (int index = fromIndex; index != toIndex; index += step) {
            View child = callback.getChildAt(index);
            int childStart = callback.getChildStart(child);
            int childEnd = callback.getChildEnd(child);
            ((BoundFlags) owner).setBounds(parentStart, parentEnd, childStart, childEnd);
            ((BoundFlags) owner).resetFlags();
            ((BoundFlags) owner).addFlags(preferredFlags);
            // Preferred flags are checked first, and a match ends the search at once.
            if (((BoundFlags) owner).boundsMatch()) {
                return child;
            }
            ((BoundFlags) owner).resetFlags();
            ((BoundFlags) owner).addFlags(acceptableFlags);
            boolean matches = ((BoundFlags) owner).boundsMatch();
            step = 1;
            // A later acceptable child replaces an earlier one, so the result is the acceptable
            // child visited last, which is the one nearest toIndex.
            if (true == matches) {
                acceptable = child;
            }
            // The step is set after each child is examined, but it depends only on the two
            // indexes, so it is the same on every pass.
            if (toIndex <= fromIndex) {
                step = -1;
            }
        }
        return acceptable;
    }

    /**
     * Checks one view against the parent bounds using the fixed flag value 24579, and reuses the
     * shared BoundFlags just as findViewWithinBounds does.
     */
    public final boolean isViewWithinBounds(View view) {
        Object flags = owner;
        BoundsCallback callback = (BoundsCallback) this.store;
        int parentStart = callback.getParentStart();
        int parentEnd = callback.getParentEnd();
        int childStart = callback.getChildStart(view);
        int childEnd = callback.getChildEnd(view);
        ((BoundFlags) flags).setBounds(parentStart, parentEnd, childStart, childEnd);
        ((BoundFlags) owner).resetFlags();
        ((BoundFlags) owner).addFlags(24579);
        return ((BoundFlags) owner).boundsMatch();
    }

    public final KeyListener wrapKeyListener(KeyListener listener) {
        // Null passes the first check and comes back as null. An already wrapped listener or a
        // NumberKeyListener is returned unchanged, so repeated calls never wrap a listener twice.
        if (shouldWrapKeyListener(listener) && !(listener instanceof WrappedKeyListener)) {
            if (listener == null) {
                return null;
            }
            if (!(listener instanceof NumberKeyListener)) {
                return new WrappedKeyListener(listener);
            }
        }
        return listener;
    }

    public final InputConnection wrapInputConnection(InputConnection connection, EditorInfo info) {
        if (connection == null) {
            return null;
        }
        // Existing wrappers are returned as they are. A new wrapper is tied to the EditText held
        // as owner by the nested helper in store, so this method needs an instance built with the
        // (EditText, byte[]) constructor.
        if (!(connection instanceof WrappedInputConnection)) {
            Object helper = this.store;
            return new WrappedInputConnection((TextView) ((DispatchHelper) helper).owner, connection);
        }
        return connection;
    }

    public final void loadAttributes(AttributeSet attrs, int defStyleAttr) {
        // Reads styled attributes for the owner EditText using the given default style attribute
        // and no default style resource.
        TypedArray array = ((EditText) owner).getContext().obtainStyledAttributes(attrs, Styleables.EDIT_TEXT, defStyleAttr, 0);
        boolean enabled;
        try {
            // Attribute index 14 is read as a boolean, and the value is true when the attribute is
            // absent.
            boolean hasValue = array.hasValue(14);
            enabled = true;
            if (hasValue) {
                enabled = array.getBoolean(14, true);
            }
        } finally {
            // Recycling in finally returns the TypedArray even when reading it throws.
            array.recycle();
        }
        // Two levels down: store is the nested helper, and that helper's store is the
        // TextWatcherHelper registered on the EditText.
        TextWatcherHelper watcher = (TextWatcherHelper) ((DispatchHelper) this.store).store;
        // Nothing changes when the value read equals the watcher's current setting.
        if (watcher.enabled != enabled) {
            watcher.enabled = enabled;
            if (enabled) {
                TextProcessor.getInstance();
                throw null;
            }
        }
    }

    public final void dispatchPreCreated(FragmentNode fragment, Bundle bundle, boolean recursive) {
        FragmentNode parent = ((FragmentRegistry) owner).parent;
        if (parent != null) {
            parent.getOwningManager().lifecycleDispatcher.dispatchPreCreated(fragment, bundle, true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) store).iterator();
        if (iterator.hasNext()) {
            LifecycleCallbackHolder holder = (LifecycleCallbackHolder) iterator.next();
            if (recursive) {
                throw null;
            }
            throw null;
        }
    }

    public final void dispatchPreAttached(FragmentNode fragment, boolean recursive) {
        FragmentRegistry registry = (FragmentRegistry) owner;
        Context context = registry.host.context;
        FragmentNode parent = registry.parent;
        if (parent != null) {
            parent.getOwningManager().lifecycleDispatcher.dispatchPreAttached(fragment, true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) store).iterator();
        if (iterator.hasNext()) {
            LifecycleCallbackHolder holder = (LifecycleCallbackHolder) iterator.next();
            if (recursive) {
                throw null;
            }
            throw null;
        }
    }

    public final void dispatchCreated(FragmentNode fragment, Bundle bundle, boolean recursive) {
        FragmentNode parent = ((FragmentRegistry) owner).parent;
        if (parent != null) {
            parent.getOwningManager().lifecycleDispatcher.dispatchCreated(fragment, bundle, true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) store).iterator();
        if (iterator.hasNext()) {
            LifecycleCallbackHolder holder = (LifecycleCallbackHolder) iterator.next();
            if (recursive) {
                throw null;
            }
            throw null;
        }
    }

    public final void dispatchStarted(FragmentNode fragment, boolean recursive) {
        FragmentNode parent = ((FragmentRegistry) owner).parent;
        if (parent != null) {
            parent.getOwningManager().lifecycleDispatcher.dispatchStarted(fragment, true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) store).iterator();
        if (iterator.hasNext()) {
            LifecycleCallbackHolder holder = (LifecycleCallbackHolder) iterator.next();
            if (recursive) {
                throw null;
            }
            throw null;
        }
    }

    public final void dispatchResumed(FragmentNode fragment, boolean recursive) {
        FragmentNode parent = ((FragmentRegistry) owner).parent;
        if (parent != null) {
            parent.getOwningManager().lifecycleDispatcher.dispatchResumed(fragment, true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) store).iterator();
        if (iterator.hasNext()) {
            LifecycleCallbackHolder holder = (LifecycleCallbackHolder) iterator.next();
            if (recursive) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Keeps the animation in store and leaves owner null.
     */
    public DispatchHelper(Animation animation) {
        this.store = animation;
        this.owner = null;
    }

    public DispatchHelper(ValueSource first, ValueSource second) {
        this.owner = first;
        this.store = second;
    }

    public DispatchHelper(BoundsCallback callback) {
        this.store = callback;
        this.owner = new BoundFlags();
    }

    /**
     * Wraps the single animator in a new AnimatorSet kept as owner.
     */
    public DispatchHelper(Animator animator) {
        this.store = null;
        AnimatorSet set = new AnimatorSet();
        this.owner = set;
        set.play(animator);
    }

    private DispatchHelper(Context context) {
        // -1 marks that no latency report has been logged yet.
        this.store = new AtomicLong(-1L);
        ClientOptionsBuilder builder = new ClientOptionsBuilder((char[]) null);
        builder.logSource = "auth:gau";
        ClientOptions options = builder.build();
        this.owner = MemoizedSupplier.memoize(new ApiClient(context, options, 1, null));
    }

    public DispatchHelper(FragmentRegistry registry) {
        this.owner = registry;
        // A CopyOnWriteArrayList lets the dispatch methods iterate over a snapshot, without
        // locking, while listeners are added or removed.
        this.store = new CopyOnWriteArrayList<>();
    }

    public DispatchHelper(byte[] marker, byte[] otherMarker) {
        // Both values come from the constructing thread; Choreographer.getInstance throws an
        // IllegalStateException on a thread that has no Looper.
        this.store = Choreographer.getInstance();
        this.owner = Looper.myLooper();
    }

    public DispatchHelper(char[] marker) {
        // The count starts at 0 and the flag at false, so tryBlock succeeds until the flag becomes
        // true.
        this.owner = new AtomicInteger(0);
        this.store = new AtomicBoolean(false);
    }

    public DispatchHelper(EditText editText, byte[] marker) {
        this.owner = editText;
        // The nested helper registers the watcher; this outer helper reaches it through store for
        // wrapInputConnection and loadAttributes.
        this.store = new DispatchHelper(editText);
    }

    public DispatchHelper(EditText editText) {
        this.owner = editText;
        this.store = new TextWatcherHelper(editText);
        // Registers the TextWatcherHelper so it sees edits to the text, then installs the factory
        // the EditText uses to create its Editable.
        editText.addTextChangedListener((TextWatcher) this.store);
        Editable.Factory factory = EditableFactoryProvider.getInstance();
        editText.setEditableFactory(factory);
    }

    public DispatchHelper(MemoizedSupplier supplier, int limit) {
        Preconditions.checkArgument(true, "contextualEventsLimit must be positive");
        this.owner = supplier;
        // The deque holds at most 10 events, the limit that the eviction loop in recordEvent works
        // against.
        this.store = new LinkedBlockingDeque<>(10);
    }

    public DispatchHelper(Intent intent, ArrayList list) {
        this.store = intent;
        this.owner = list;
    }

    public DispatchHelper(byte[] marker) {
        // Weak keys let an entry disappear once its pending result or task is no longer referenced
        // elsewhere; these synchronized wrappers are also the locks failAll takes while copying.
        this.store = Collections.synchronizedMap(new WeakHashMap<>());
        this.owner = Collections.synchronizedMap(new WeakHashMap<>());
    }

    public DispatchHelper(AvailabilityChecker checker) {
        // Read and cleared only under its own lock, by get and clear.
        this.store = new SparseIntArray();
        Preconditions.checkNotNull(checker);
        this.owner = checker;
    }

    public DispatchHelper(String prefix) {
        this.owner = prefix;
        // The tag is fixed as "Auth", four characters, well under the 23-character limit named in
        // the check.
        this.store = "Auth";
        Preconditions.checkArgument(true, "tag \"%s\" is longer than the %d character maximum", "Auth", 23);
        for (int level = 2; level <= 7 && !Log.isLoggable((String) this.store, level); level++) {}
    }

    public DispatchHelper() {
        Selector selector = new Selector(1);
        this.store = new Registry();
        this.owner = selector;
    }
}
