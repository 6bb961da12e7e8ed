// Stand-in for Play services' UsageReporting.getClient: the usage-reporting client of a context.
package unnamed;

import android.content.Context;

public final class OptInClients {
    private OptInClients() {}

    public static OptInClient create(Context context) {
        return OptInClientProvider.get(context);
    }
}
