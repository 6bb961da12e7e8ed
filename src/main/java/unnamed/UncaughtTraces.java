package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

/**
 * Records the active spans for uncaught throwables, to provide debugging information in crashes.
 */
public final class UncaughtTraces {

  public static final boolean ENABLED;

  static {
    ENABLED = true;
  }

  // Maps Throwables to traces; lookups search up the cause-chain.
  private static final WeakHashMap traceByThrowable = new WeakHashMap<>();

  // Throwables already seen, mapped to whether a throwable on their cause-chain was seen before.
  private static final WeakHashMap seenThrowables = new WeakHashMap<>();

  /**
   * Records a trace of the current spans for {@code throwable}, unless it or one of its causes
   * was already seen.
   *
   * @param throwable This is a throwable that is uncaught, that is there is no guarantee that it
   *     will be logged.
   */
  public static void recordUncaught(Throwable throwable) {
    // WeakHashMap is not thread-safe, so each map is guarded by locking on itself.
    synchronized (seenThrowables) {
      Throwable seenCause = throwable;
      while (seenCause != null && !seenThrowables.containsKey(seenCause)) {
        seenCause = seenCause.getCause();
      }
      // Stored even when a cause was seen, so later calls for the same throwable return at once.
      seenThrowables.put(throwable, seenCause != null);
      // Return if a throwable on the cause-chain was already seen.
      if (seenCause != null) {
        return;
      }
    }

    // Return if there is already a trace for this Throwable.
    if (getTrace(throwable) != null) {
        return;
    }

    List<Span> activeSpans = new ArrayList<>();
    // Walked from the current span up to the root, each put in front, so the root comes first.
    for (Span span = Tracer.currentSpan(); span != null; span = span.getParent()) {
      activeSpans.add(0, span);
    }
    // Record start order, not end order, used for parsing the trace from top to bottom.
    ImmutableListBuilder traceData;
    ImmutableListBuilder traceIds;
    traceData =
      ImmutableList.builderWithExpectedSize(activeSpans.size());
    traceIds = ImmutableList.builderWithExpectedSize(activeSpans.size());
    for (Span activeSpan : activeSpans) {
      traceData.add(activeSpan.getName());
      traceIds.add(activeSpan.getSpanId());
    }
    ImmutableList context = traceData.build();
    traceIds.build();

    ActiveSpanNames trace = new ActiveSpanNames(context);
    synchronized (traceByThrowable) {
      // Keys are weak: an entry goes away once its throwable is collected.
      traceByThrowable.put(throwable, trace);
    }

  }

  /**
   * Retrieves the trace for {@code throwable} or one of its causes, or returns {@code null} if
   * none is found. Does not remove it from the map.
   *
   * @param throwable is the throwable that caused this uncaught exception.
   */
  public static ThrowableTrace getTrace(Throwable throwable) {
    Preconditions.checkState(true, "Trace uncaught exception is disabled.");

    synchronized (traceByThrowable) {
      // Find most specific trace along cause-chain.
      Throwable seenCause = throwable;
      while (seenCause != null && !traceByThrowable.containsKey(seenCause)) {
        seenCause = seenCause.getCause();
      }

      if (seenCause == null) {
        return null;
      }

      // The nearest traced cause supplies the trace, so a wrapper of a traced exception gets the
      // cause's trace.
      ActiveSpanNames trace = (ActiveSpanNames) traceByThrowable.get(seenCause);

      // Store the trace for this throwable as well.
      traceByThrowable.put(throwable, trace);

      return new ThrowableTrace(trace);
    }
  }

}
