// Stand-in for Play services' UsageReporting entry point that hands out the usage-reporting client.
package unnamed;

import android.content.Context;

public final class OptInClientProvider {
    private OptInClientProvider() {}

    public static OptInClient get(Context context) {
        return new OptInClient(context);
    }
}
