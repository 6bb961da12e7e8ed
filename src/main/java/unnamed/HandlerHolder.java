package unnamed;

/** Holds the Handler that a HandlerExecutor posts to. */
public final class HandlerHolder {
    public final Object handler;

    public HandlerHolder(Object handler) {
        this.handler = handler;
    }
}
