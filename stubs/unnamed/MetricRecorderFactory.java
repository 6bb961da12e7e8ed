// Stand-in for the maker's metric recorder factory: recorders that send through one transmitter.
package unnamed;

import com.google.android.libraries.performance.primes.transmitter.clearcut.ClearcutMetricSnapshotTransmitter;

import java.util.concurrent.Executor;

public final class MetricRecorderFactory {
  private final ClearcutMetricSnapshotTransmitter transmitter;

  public MetricRecorderFactory(ClearcutMetricSnapshotTransmitter transmitter) {
    this.transmitter = transmitter;
  }

  public MetricRecorder create(Executor executor, Object config, Object samplingPolicy) {
    return new MetricRecorder(transmitter);
  }
}
