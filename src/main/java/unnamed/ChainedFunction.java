/*
 * Runs a two-step asynchronous flag read, and kind chooses the step. A step with a nonzero kind
 * takes a finished FlagResult future. It loads the FlagStore, filters the result on the context
 * executor with a PackageFilter, and chains a kind-0 step. The kind-0 step checks the filtered
 * value against packageName and FlagOverrides before it asks the flag client to read the result's
 * flags. Empty flags or a failed check end the chain with ImmediateFutures.EMPTY.
 */
package unnamed;

import java.util.concurrent.Future;

public final class ChainedFunction implements AsyncFunction {
    private final int kind;
    public final PhenotypeContext phenotypeContext;
    public final Object pending;
    public final FlagSource flagsSource;
    public final String packageName;

    @Override
    public final ListenableFuture apply(Object result) {
        switch (kind) {
            case 0 : {
                // The filtered value must equal packageName exactly. An override stored under the
                // key built from flagPackage and packageName also skips the read.
                if (!((String) result).equals(this.packageName) || FlagOverrides.overrides.containsKey(KeyBuilder.build(this.flagsSource.flagPackage, this.packageName))) {
                    return ImmediateFutures.EMPTY;
                }
                return this.phenotypeContext.flagClient().readFlag(((FlagResult) this.pending).flags);
            }
            default : {
                // The incoming result is ignored here. The value comes from pending, which this
                // branch casts to a Future, so the object must come from the first constructor.
                result = FutureUtils.getDone((Future) this.pending);
                FlagResult flagResult = (FlagResult) result;

                // With no flags there is nothing to read, so the store is never loaded.
                if (flagResult.flags.isEmpty()) {
                    return ImmediateFutures.EMPTY;
                }
                return
                    FutureUtils.transformAsync(
                        FutureUtils.wrap(
                            FutureUtils.transform(
                                FutureUtils.wrap(FlagStore.get(this.phenotypeContext).load()),
                                new PackageFilter(this.flagsSource.flagPackage, 7),
                                phenotypeContext.executor())
                            ),
                            new ChainedFunction(
                                this.packageName,
                                this.flagsSource,this.phenotypeContext,
                                flagResult,
                                0),
                            phenotypeContext.executor());
            }
        }
    }

    public ChainedFunction(PhenotypeContext phenotypeContext, ListenableFuture pending, FlagSource flagsSource, String packageName, int kind) {
        this.kind = kind;
        this.phenotypeContext = phenotypeContext;
        this.pending = pending;
        this.flagsSource = flagsSource;
        this.packageName = packageName;
    }

    /**
     * Builds a kind-0 step, where pending holds the FlagResult itself. Its parameter order differs
     * from the other constructor's.
     */
    public ChainedFunction(String packageName, FlagSource flagsSource, PhenotypeContext phenotypeContext, FlagResult pending, int kind) {
        this.kind = kind;
        this.packageName = packageName;
        this.flagsSource = flagsSource;
        this.phenotypeContext = phenotypeContext;
        this.pending = pending;
    }
}
