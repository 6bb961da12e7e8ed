/*
 * Opens the SharedPreferences file named PhenotypeStickyAccount for a context, in mode 0, which is
 * MODE_PRIVATE.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.ConcurrentHashMap;

public final class StickyAccountPrefs {
    static {
        new ConcurrentHashMap<>();
    }

    public static SharedPreferences getStickyAccountPrefs(Context ctx) {
        return ctx.getSharedPreferences("PhenotypeStickyAccount", 0);
    }
}
