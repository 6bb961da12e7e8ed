/*
 * Applies a fixed int array, given at construction, to each ClearcutLogEvent it configures. It
 * returns that same event object even when setValues throws IllegalArgumentException.
 */
package unnamed;

public final class IntArrayConfigurer implements ConfigModifier {
    public final int[] values;

    public IntArrayConfigurer(int[] values) {
        this.values = values;
    }

    @Override
    public final ClearcutLogEvent configure(ClearcutLogEvent clearcutLogEvent) {
        try {
            int version = BuildFlags.VERSION;
            int[] arr = this.values;
            clearcutLogEvent.setValues(arr);
        }
        catch (IllegalArgumentException e) {
            // Values the event rejects are ignored.
        }
        return clearcutLogEvent;
    }
}
