package unnamed;

import android.content.Context;

/** Builds an object of the component's metrics graph from the application context. */
public final class ContextStore extends GraphFactory {
    /** Built with the context itself, as a switching provider's product. */
    public ContextStore(Context context) {
        super(0);
    }

    public ContextStore(ProviderHolder input1) {
        super(0, input1);
    }
}
