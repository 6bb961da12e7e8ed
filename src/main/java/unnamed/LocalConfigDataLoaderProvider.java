package unnamed;

import android.content.Context;

/**
 * Creates {@link LocalConfigDataLoader} instances from the application context.
 */
public final class LocalConfigDataLoaderProvider implements Provider {

    private final DependencyProvider contextProvider;

    public LocalConfigDataLoaderProvider(DependencyProvider contextProvider) {
        this.contextProvider = contextProvider;
    }

    /**
     * Provides an instance of {@code LocalConfigDataLoader}.
     */
    @Override
    public final LocalConfigDataLoader get() {
        Context context = ((ApplicationContextProvider) contextProvider).get();
        return new LocalConfigDataLoader(context);
    }
}
