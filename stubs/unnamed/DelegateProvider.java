// Stand-in for the injection library's delegate factory (DelegateFactory): a provider bound to its target after it is built, to close a cycle.
package unnamed;

public final class DelegateProvider implements ProviderHolder {
    public ProviderHolder delegate;

    @Override
    public Object get() {
        if (delegate == null) {
            throw new IllegalStateException();
        }
        return delegate.get();
    }
}
