package unnamed;

import android.content.Context;

/**
 * A function of the context, one of several the optimizer merged under a case number; only the
 * case the ACCM module uses (2) is built: it opens the preferences file of the given name.
 */
final class ContextFunction implements Transformer {
    private final Context context;

    ContextFunction(Context context, int kind) {
        this.context = context;
    }

    @Override
    public final Object apply(Object name) {
        return context.getSharedPreferences((String) name, Context.MODE_PRIVATE);
    }
}
