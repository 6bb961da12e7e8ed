package unnamed;

import android.content.Context;

/** Provides the application context held by the context module. */
public final class ContextProvider implements ApplicationContextProvider, InstanceProvider {
    private final Joiner module;

    public ContextProvider(Joiner module) {
        this.module = module;
    }

    @Override
    public Context get() {
        Context context = (Context) module.instance;
        context.getClass();
        return context;
    }
}
