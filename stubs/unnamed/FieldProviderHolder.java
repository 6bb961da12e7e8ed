// Stand-in for the injection library's instance factory (InstanceFactory): a provider that always hands out one given object.
package unnamed;

public final class FieldProviderHolder implements InstanceProvider {
    public final Object instance;

    public FieldProviderHolder(Object instance) {
        this.instance = instance;
    }

    @Override
    public Object get() {
        return instance;
    }
}
