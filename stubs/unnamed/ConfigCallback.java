// Stand-in for the binder callback of a phenotype call: holds the completion source the reply completes.
package unnamed;

public final class ConfigCallback {
    public final Object completion;

    public ConfigCallback(Object completion) {
        this.completion = completion;
    }
}
