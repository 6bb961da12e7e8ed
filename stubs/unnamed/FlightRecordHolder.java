// Stand-in for the maker's flight recorder: one record builder, filled once and written when a filter accepts it; mutations run in order on its executor.
package unnamed;

import java.util.concurrent.Executor;
import java.util.function.Supplier;

public class FlightRecordHolder implements CrashSink {
  /** Writes one built record; false when it could not be stored. */
  public interface Writer {
    boolean write(Object record);
  }

  public static final FluentLogger logger =
      FluentLogger.forClassName("com/google/android/libraries/performance/primes/flightrecorder/FlightRecorderImpl");

  /** The record builder, made on the first mutation. */
  public MessageBuilder record;
  /** True when the record carries the pid and a timestamp. */
  public final Supplier supplier;
  public final Writer recorder;
  private final Executor executor;

  public FlightRecordHolder(Supplier supplier, Writer recorder, Executor executor) {
    this.supplier = supplier;
    this.recorder = recorder;
    this.executor = executor;
  }

  @Override
  public void execute(Runnable task) {
    executor.execute(task);
  }
}
