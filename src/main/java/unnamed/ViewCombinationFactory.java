/*
 * Each get builds a new TaskSettings from its three providers' values. Each value is cast to
 * ActivityGate, so a provider yielding another type fails with ClassCastException here.
 */
package unnamed;

/** Provides the metrics startup task's settings from three optional services. */
public final class ViewCombinationFactory implements TaskSettingsProvider {
    private final ProviderHolder first;
    private final ProviderHolder second;
    private final ProviderHolder third;

    public ViewCombinationFactory(ProviderHolder first, ProviderHolder second, ProviderHolder third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public TaskSettings get() {
        return new TaskSettings((ActivityGate) first.get(), (ActivityGate) second.get(), (ActivityGate) third.get());
    }
}
