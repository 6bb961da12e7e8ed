// Stand-in for the metrics library's optional-binding helper: the bound provider's value when the binding is present, else the default.
package unnamed;

public final class OptionalDefaults {
    private OptionalDefaults() {}

    public static Object getOrCreate(ActivityGate binding, Supplier defaultValue) {
        return binding.isPresent() ? ((ProviderHolder) binding.get()).get() : defaultValue.get();
    }
}
