// Stand-in for the binder callback of a Clearcut's logError call: holds the completion source the reply completes.
package unnamed;

public final class ErrorLogCallback {
    public final Object completion;

    public ErrorLogCallback(Object completion) {
        this.completion = completion;
    }
}
