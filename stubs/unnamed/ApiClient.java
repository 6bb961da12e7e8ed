// Stand-in for the Play services API client that logs auth telemetry.
package unnamed;

import android.content.Context;

public final class ApiClient extends LatencyLogClient {
    public final Context context;
    public final ClientOptions options;

    public ApiClient(Context context, ClientOptions options, int settings, Object looper) {
        this.context = context;
        this.options = options;
    }
}
