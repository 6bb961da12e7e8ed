package unnamed;

import android.content.Context;

/**
 * A supplier from the context, one of several the optimizer merged under a case number; only the
 * case SharedState memoizes (6) is built: it hands out the application context.
 */
final class ContextSupplier implements Supplier {
    private final Context context;

    ContextSupplier(Context context, int kind) {
        this.context = context;
    }

    @Override
    public final Object get() {
        return context.getApplicationContext();
    }
}
