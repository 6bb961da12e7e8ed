/*
 * A future that is completed from outside through set and setException, which pass to the
 * superclass. pendingToString shows the held value's text, or an empty string when there is none.
 * afterDone drops both references once the future completes.
 */
package unnamed;

public final class DeferredValueFuture extends DeferredFuture {
    public DeferredValueFuture(Object obj, Runnable runnable) {
        this.value = obj;
        this.task = null;
    }

    @Override // unnamed.DeferredFuture
    public final String pendingToString() {
        Object obj = this.value;
        return obj == null ? "" : obj.toString();
    }

    @Override // unnamed.DeferredFuture
    protected final void afterDone() {
        this.value = null;
        this.task = null;
    }

    @Override // unnamed.DeferredFuture
    public final boolean set(Object obj) {
        return super.set(obj);
    }

    @Override // unnamed.DeferredFuture
    public final boolean setException(Throwable th) {
        return super.setException(th);
    }

    Object value;
    Runnable task;
}
