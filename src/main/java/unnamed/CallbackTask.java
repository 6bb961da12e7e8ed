package unnamed;

import android.app.ApplicationExitInfo;
import android.content.SharedPreferences;
import android.net.Uri;

import java.util.List;

/** Merged callables and functions of the crash and loader tasks; target's type depends on kind. */
public final class CallbackTask implements AsyncCallable, AsyncFunction {
    private final int kind;
    public final Object target;

    public CallbackTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final ListenableFuture call() throws Exception {
        UriFetcher fetcher = (UriFetcher) this.target;
        if (this.kind == 7) {
            // The read after a recovery: a second failure is not recovered again.
            return FutureUtils.immediateFuture(fetcher.load((Uri) FutureUtils.getDone(fetcher.uriFuture)));
        }
        return new CrashTaskRunner(fetcher, 9).call();
    }

    @Override
    public final ListenableFuture apply(Object exits) {
        // Remembers the newest exit reported (the list comes newest first), so the next check
        // starts after it.
        List list = (List) exits;
        if (list != null && !list.isEmpty()) {
            ApplicationExitInfo newest = (ApplicationExitInfo) list.get(0);
            ((SharedPreferences) ((ProcessCheckState) this.target).prefsProvider.get()).edit()
                    .putString("lastExitProcessName", newest.getProcessName())
                    .putLong("lastExitTimestamp", newest.getTimestamp())
                    .apply();
        }
        return ImmediateFutures.NULL;
    }
}
