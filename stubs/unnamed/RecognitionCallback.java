// Stand-in for the binder callback of a activity recognition call: holds the completion source the reply completes.
package unnamed;

public final class RecognitionCallback {
    public final Object completion;

    public RecognitionCallback(Object completion) {
        this.completion = completion;
    }
}
