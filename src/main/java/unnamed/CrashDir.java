/*
 * Supplies an optional crash directory: kind 0 gives the app-private primes/crash folder, and any
 * other kind the external storage root.
 */
package unnamed;

import android.content.Context;

import java.io.File;

final class CrashDir implements Supplier {
    private final Context context;
    private final int kind;

    public CrashDir(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object get() {
        if (this.kind != 0) {
            return ActivityGate.of(ExternalStorage.root());
        }
        Context context = this.context;
        // While storage is locked the private directory is reported absent instead of being
        // touched.
        if (Async.isStorageLocked(context)) {
            return AbsentOptional.INSTANCE;
        }
        return ActivityGate.fromNullable(new File(context.getFilesDir(), "primes/crash"));
    }
}
