// Stand-in for Play services' listener entry: the completion source it locks on and the listener or continuation it runs.
package unnamed;

public final class TaskWrapper {
    public final Object completionSource;
    public final Object delegate;

    public TaskWrapper(Object completionSource, Object delegate) {
        this.completionSource = completionSource;
        this.delegate = delegate;
    }
}
