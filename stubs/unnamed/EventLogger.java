// Stand-in for the Clearcut event logger interface (its parameter types come from the metrics and base helpers).
package unnamed;

public interface EventLogger {
    void logEvent(ClearcutEventInput event, ValueHolder logEventSupplier);
}
