/*
 * Static helpers that share one class. A lazily created singleton is backed by
 * ExperimentTokenRegistry. The class also offers executor-based logging, a compare-and-set loop,
 * argument checks and a retrying files-directory lookup. There are main-thread detection and
 * posting through a cached Handler, and thread-local trace scopes. OpenRoaming provisioning state
 * is kept in the default SharedPreferences of device-protected storage. Every save or clear
 * commits first and then posts the new status through the LocalBroadcastManager's receiver tables.
 * Reading the account first re-validates that the stored subscription FQDN still matches an
 * installed Passpoint configuration, and clears the state when it doesn't. The class also builds
 * file-error diagnostics and reads licence text spans from raw resources.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.net.wifi.hotspot2.PasspointConfiguration;
import android.net.wifi.hotspot2.pps.HomeSp;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.system.Os;
import android.system.StructStat;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;

public class OpenRoamingUtils {
    public static String logTag;
    private static volatile OpenRoamingUtils instance;
    private static Thread mainThread;
    private static volatile Handler mainHandler;

    /**
     * Double-checked locking on the volatile instance field. The first caller creates an
     * ExperimentTokenRegistry, and every later caller gets that same object.
     */
    public static OpenRoamingUtils getInstance() {
        OpenRoamingUtils localRef = instance;
        if (localRef == null) {
            synchronized (OpenRoamingUtils.class) {
                if (instance == null) {
                    instance = new ExperimentTokenRegistry();
                }
                localRef = instance;
            }
        }
        return localRef;
    }

    public final void logWithoutCause(Level level, Executor executor, String message, Object... params) {
        log(level, executor, null, message, params);
    }

    public static void log(final Level level, final Executor executor, final Throwable throwable, final String message, final Object... params) {
        // Logging never runs on the calling thread's stack directly. The record is handed to the
        // executor, so ordering and timing follow that executor.
        executor.execute(new LogRunnable(level, throwable, message, params, 2));
    }

    public static void addCallbackSafely(ListenableFuture future) {
        future.addListener(new ScorerTask(future, 19, null), DirectExecutor.INSTANCE);
    }

    /**
     * Returns true once the swap succeeds. Returns false as soon as the reference holds something
     * other than expect. It retries only while the value still reads as expect, for example when
     * it changed and changed back between the two calls.
     */
    public static boolean casUntilChanged(AtomicReference reference, Object expect, Object update) {
        while (true) {
            if (reference.compareAndSet(expect, update)) {
                return true;
            }
            if (reference.get() != expect) {
                return false;
            }
        }
    }

    public static void checkArgument(boolean expression, String message, Object... params) {
        if (!expression) {
            // The message is formatted only on failure, so passing params costs nothing when the
            // check holds.
            throw new IllegalArgumentException(String.format(message, params));
        }
    }

    public static File getFilesDirOrFail(Context context) {
        File filesDir = context.getFilesDir();
        if (filesDir == null) {
            // getFilesDir can return null, so the lookup is retried once after blocking the
            // calling thread for 100 ms. A second null throws IllegalStateException.
            SystemClock.sleep(100);
            filesDir = context.getFilesDir();
            if (filesDir == null) {
                throw new IllegalStateException("getFilesDir returned null twice.");
            }
        }
        return filesDir;
    }

    public static Handler getMainHandler() {
        if (mainHandler == null) {
            // Created lazily without a lock. Any Handler built here is bound to the main looper,
            // so posting works the same whichever instance is used.
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    public static void checkNotMainThread() {
        if (isCurrentThreadMain()) {
            // Lets blocking work fail fast with WrongThreadException instead of running on the
            // main thread.
            throw new WrongThreadException();
        }
    }

    public static void runOnMainThread(Runnable runnable) {
        getMainHandler().post(runnable);
    }

    public static boolean isCurrentThreadMain() {
        return isMainThread(Thread.currentThread());
    }

    public static boolean isMainThread(Thread thread) {
        if (mainThread == null) {
            // Caches the main looper's thread on first use. Later checks are then a plain
            // reference comparison.
            mainThread = Looper.getMainLooper().getThread();
        }
        return thread == mainThread;
    }

    public static int resolveUserScope(Context context, VersionedConfig config) {
        // Returns 2 only when the config's Uri authority contains character code 64 ('@') and the
        // INTERACT_ACROSS_USERS check returns 0. It returns 3 otherwise. For example, an authority
        // with no '@' gives 3 without checking the permission.
        return ((Uri) config.value).getAuthority().lastIndexOf(64) < 0 || PermissionCompat.checkPermission(context, "android.permission.INTERACT_ACROSS_USERS") != 0 ? 3 : 2;
    }

    public static TraceScope startScope(String s, int i) {
        SpanExtras extras = SpanExtrasDefaults.EMPTY;
        TraceThreadState threadState = (TraceThreadState) Tracer.THREAD_STATE.get();
        Object current = threadState.currentTrace;
        boolean unset = false;
        // The UNSET marker is cleared to null before use. The returned scope records that it was
        // cleared, via the unset flag.
        if (current == TraceMarkers.UNSET) {
            current = null;
            Tracer.setCurrentTrace(threadState, null);
            unset = true;
        }
        Trace trace;
        // With no current trace, a root trace is started, and it is swapped for a no-op trace when
        // Tracer suppresses its name. Otherwise a child is made from the current span or trace.
        // The argument i is not used.
        if (current == null) {
            RootTrace rootTrace = new RootTrace(s, extras, false);
            trace = rootTrace;
            if (Tracer.isSuppressed(rootTrace.name)) {
                trace = NoopTraces.create(SpanExtrasDefaults.EMPTY);
            }
        } else {
            trace = current instanceof ActiveSpan ?
                    ((ActiveSpan) current).startChild(s, extras, false) :
                    ((Trace) current).createChild(s, extras);
        }
        // The new trace becomes current for this thread. The returned TraceScope holds it and the
        // unset flag.
        Tracer.setCurrentTrace(threadState, trace);
        return new TraceScope(trace, unset);
    }

    public static SharedPreferences getProvisionPrefs(Context context) {
        // Uses device-protected storage, so the provisioning keys can be read before the user
        // unlocks the device.
        return PreferenceManager.getDefaultSharedPreferences(context.createDeviceProtectedStorageContext());
    }

    /**
     * Delivery goes through the LocalBroadcastManager's own fields. Under its lock b, receivers
     * registered in c for the action are matched. Matches are queued on d as one PendingBroadcast,
     * and handler e is sent message 1 unless one is already pending.
     */
    public static void broadcastProvisionStatus(Context context, int status) {
        Intent intent = new Intent("ACTION_NGS_PROVISION_STATUS_CHANGED");
        intent.putExtra("android.net.wifi.wsu.extra.NGS_UNIQUE_IDENTIFIER", "OpenRoaming");
        intent.putExtra("EXTRA_NGS_PROVISION_STATUS", status);
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context.getApplicationContext());
        synchronized (localBroadcastManager.b) {
            String action = intent.getAction();
            String resolvedType = intent.resolveTypeIfNeeded(localBroadcastManager.a.getContentResolver());
            Uri uri = intent.getData();
            String scheme = intent.getScheme();
            Set<String> categories = intent.getCategories();
            int flags = intent.getFlags();
            // Flag bit 8 only turns on debug message building here. It does not change which
            // receivers match.
            boolean debugCheck = (flags & 8) != 0;
            if (debugCheck) {
                new StringBuilder("Resolving type ").append(resolvedType).append(" scheme ").append(scheme).append(" of intent ").append(intent);
            }
            ArrayList<ReceiverRecord> arrayList = (ArrayList) localBroadcastManager.c.get(intent.getAction());
            if (arrayList != null) {
                if (debugCheck) new StringBuilder("Action list: ").append(arrayList);
                ArrayList<ReceiverRecord> arrayList2 = null;
                for (int index = 0; index < arrayList.size(); index++) {
                    ReceiverRecord receiver = (ReceiverRecord) arrayList.get(index);
                    if (debugCheck) {
                        new StringBuilder("Matching against filter ").append(receiver.a);
                    }
                    // receiver.c marks a record already taken in this pass, so the same record is
                    // not queued twice. Every marked record is reset to false once matching ends.
                    if (!receiver.c) {
                        int match = receiver.a.match(action, resolvedType, scheme, uri, categories, "LocalBroadcastManager");
                        if (match >= 0) {
                            if (debugCheck) {
                                Integer.toHexString(match);
                            }
                            if (arrayList2 == null) {
                                arrayList2 = new ArrayList<>();
                            }
                            arrayList2.add(receiver);
                            receiver.c = true;
                        }
                    }
                }
                if (arrayList2 != null) {
                    for (int j = 0; j < arrayList2.size(); j++) {
                        // Reset the flag for this filter.
                        ((ReceiverRecord) arrayList2.get(j)).c = false;
                    }
                    localBroadcastManager.d.add(new PendingBroadcast(intent, arrayList2));
                    // Skipping the send when message 1 is already queued avoids duplicate handler
                    // wakeups. One pending message serves every broadcast in d.
                    if (!localBroadcastManager.e.hasMessages(1)) {
                        localBroadcastManager.e.sendEmptyMessage(1);
                    }
                }
            }
        }
    }

    public static void checkProvisionStillValid(Context context) {
        int version = PlatformVersion.current;
        // Fetch provisioning status
        int status = getProvisionPrefs(context).getInt("OpenRoamingprovisionStatus", 0);
        // Only status 2 is checked. Any other stored status, including the default 0, returns
        // without touching the Wi-Fi service.
        if (status != 2) {
            return;
        }

        // Retrieve the current subscription FQDN
        String fqdn = getSubscriptionFqdn(context);

        // Get Wi-Fi manager service
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

        // Get Passpoint configurations from the Wi-Fi manager
        List<PasspointConfiguration> configurations = wifiManager.getPasspointConfigurations();

        boolean found = false;

        // Iterate through the configurations to find a matching FQDN
        for (PasspointConfiguration config : configurations) {
            HomeSp homeSp = config.getHomeSp();  // Get the HomeSp data
            String fqdnFromConfig = homeSp.getFqdn();  // Get the FQDN from HomeSp

            if (fqdnFromConfig.equals(fqdn)) {
                found = true;
                break;
            }
        }

        // If no matching FQDN is found, clear provisioning data
        if (!found) {
            clearProvisioning(context);
        }
    }

    // Retrieve the provisioned account from SharedPreferences
    public static String getProvisionAccount(Context context) {
        // Validation runs first, so a stale provisioning state is cleared here and the default ""
        // is returned.
        checkProvisionStillValid(context);
        return getProvisionPrefs(context.getApplicationContext()).getString("OpenRoamingprovisionAccount", "");
    }

    // Retrieve the subscription FQDN from SharedPreferences
    public static String getSubscriptionFqdn(Context context) {
        return getProvisionPrefs(context.getApplicationContext()).getString("OpenRoamingsubscriptionFqdn", "");
    }

    // Clear provisioning data from SharedPreferences and broadcast the status change
    public static void clearProvisioning(Context context) {
        // Removes the status, expiry, account and profile keys. The subscription FQDN key is left
        // in place. Because status is removed, it reads back as the default 0.
        SharedPreferences preferences = getProvisionPrefs(context.getApplicationContext());
        SharedPreferences.Editor editor = preferences.edit();

        // Remove provisioning-related keys
        editor.remove("OpenRoamingprovisionStatus");
        editor.remove("OpenRoamingexpiredTime");
        editor.remove("OpenRoamingprovisionAccount");
        editor.remove("OpenRoamingprovisionedProfile");

        // Commit changes
        editor.commit();

        // Broadcast provision status change
        broadcastProvisionStatus(context, 0);
    }

    // Save the provisioning status and broadcast the change
    public static void saveProvisionStatus(Context context, int status) {
        SharedPreferences preferences = getProvisionPrefs(context.getApplicationContext());
        SharedPreferences.Editor editor = preferences.edit();

        // Save the status with a specific key
        editor.putInt("OpenRoamingprovisionStatus", status);
        // Committed synchronously before broadcasting, for the same reason as in
        // clearProvisioning.
        editor.commit();

        // Broadcast provision status change
        broadcastProvisionStatus(context, status);
    }

    public static Uri appendPath(Uri uri, String segment) {
        // Appends the segment with no separator. For example, path "/a" with segment "b" gives
        // "/ab", and a null path becomes the text "null" before the segment.
        return uri.buildUpon().path(String.valueOf(uri.getPath()).concat(segment)).build();
    }

    /**
     * Opens the path through the storage with options.enabled set. If opening fails, the original
     * exception is simply wrapped. Otherwise every branch returns buildParentDiagnostic's result
     * for that file.
     */
    public static IOException diagnoseFileError(FileStorage p, Uri path, IOException origException, String type) {
        FileOpener options = new FileOpener();
        options.enabled = true;
        File file;
        try {
            file = (File) p.open(path, options);
        } catch (IOException exception) {
            return new IOException(origException);
        }

        if (!file.exists()) {
            return buildParentDiagnostic(file, origException, type);
        } else if (file.isFile()) {
            if (file.canRead()) {
                return (file.canWrite() ?
                        buildParentDiagnostic(file, origException, type) :
                        buildParentDiagnostic(file, origException, type));
            }
            return (file.canWrite() ?
                    buildParentDiagnostic(file, origException, type) :
                    buildParentDiagnostic(file, origException, type));
        } else {
            if (file.canRead()) {
                return (file.canWrite() ?
                        buildParentDiagnostic(file, origException, type) :
                        buildParentDiagnostic(file, origException, type));
            }
            return (file.canWrite() ?
                    buildParentDiagnostic(file, origException, type) :
                    buildParentDiagnostic(file, origException, type));
        }
    }

    /**
     * Builds a message such as "Inoperable file: canonical[/x/y] freeSpace[100] protoName[p]
     * mode[33188]". The mode is appended only if Os.stat succeeds. If getCanonicalPath throws, the
     * first part is lost and " failed" is appended instead. The original exception is kept as the
     * cause.
     */
    private static IOException buildDiagnosticException(File file, IOException origException, String protoName) {
        String errorMessage = "Inoperable file:";
        try {
            errorMessage += String.format(
                    Locale.US,
                    " canonical[%s] freeSpace[%d] protoName[%s]",
                    file.getCanonicalPath(),
                    file.getFreeSpace(),
                    protoName
            );

            try {
                StructStat stats = Os.stat(file.getCanonicalPath());
                errorMessage += String.format(
                        Locale.US,
                        " mode[%d]",
                        stats.st_mode
                );
            } catch (Exception ignored) {
                // If Os.stat fails, we ignore the error and continue
            }
        } catch (IOException e) {
            errorMessage += " failed";
        }

        return new IOException(errorMessage, origException);
    }

    /**
     * Whatever the parent directory's state, every branch builds the diagnostic for the file
     * itself, not its parent.
     */
    private static IOException buildParentDiagnostic(File file, IOException origException, String protoName) {
        File parentFile = file.getParentFile();

        if (parentFile == null) {
            return buildDiagnosticException(file, origException, protoName);
        }

        if (!parentFile.exists()) {
            return buildDiagnosticException(file, origException, protoName);
        } else if (parentFile.isDirectory()) {
            if (parentFile.canRead()) {
                return (parentFile.canWrite() ?
                        buildDiagnosticException(file, origException, protoName) :
                        buildDiagnosticException(file, origException, protoName));
            }
            return (parentFile.canWrite() ?
                    buildDiagnosticException(file, origException, protoName) :
                    buildDiagnosticException(file, origException, protoName));
        } else {
            if (parentFile.canRead()) {
                return (parentFile.canWrite() ?
                        buildDiagnosticException(file, origException, protoName) :
                        buildDiagnosticException(file, origException, protoName));
            }
            return (parentFile.canWrite() ?
                    buildDiagnosticException(file, origException, protoName) :
                    buildDiagnosticException(file, origException, protoName));
        }
    }

    /**
     * The text of one license: name is "offset:length", the span of that license in the raw
     * resource resourceName of the package path, or of this app when path is empty. Null when the
     * resource or the span can't be read.
     */
    public static String readLicenseText(Context context, String resourceName, String path, String name) {
        // getIdentifier returns 0 when no raw resource of that name exists in the package. That
        // case, and a name without a colon, return null before anything is opened.
        String pkg = path.isEmpty() ? context.getPackageName() : path;
        int id = context.getResources().getIdentifier(resourceName, "raw", pkg);
        int colon = name.indexOf(':');
        if (id == 0 || colon < 0) {
            return null;
        }
        try (InputStream in = context.getResources().openRawResource(id)) {
            byte[] texts = in.readAllBytes();
            // For example, name "10:5" decodes 5 bytes starting at offset 10 as UTF-8. Non-numeric
            // parts or a span past the end are caught below and give null.
            return new String(texts, Integer.parseInt(name.substring(0, colon)),
                    Integer.parseInt(name.substring(colon + 1)), java.nio.charset.StandardCharsets.UTF_8);
        } catch (IOException | NumberFormatException | IndexOutOfBoundsException e) {
            return null;
        }
    }

    public OpenRoamingUtils(){
    }

    public static OpenRoamingUtils createEmpty() {
        // Goes through the three-array constructor, which delegates to the one-array constructor.
        // That constructor stores nothing, so the result has no state.
        return new OpenRoamingUtils(null, null, null);
    }

    public OpenRoamingUtils(byte[] empty) {
    }

    public OpenRoamingUtils(byte[] empty1, byte[] empty2) {
        this((byte[]) null);
    }

    public OpenRoamingUtils(byte[] empty1, byte[] empty2, byte[] empty3) {
        this((byte[]) null);
    }

}
