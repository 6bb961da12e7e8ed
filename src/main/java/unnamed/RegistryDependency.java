package unnamed;

import android.content.Context;

import java.util.Map;

/** What the startup listeners are registered against: the application context and the keyed overrides. */
public final class RegistryDependency {
    public final Context context;
    public final Map overrides;

    public RegistryDependency(Context context, Map overrides) {
        this.context = context;
        this.overrides = overrides;
    }
}
