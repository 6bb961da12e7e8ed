// Stand-in for the maker's metric recorder: samples nothing out and hands each recorded event to the transmitter.
package unnamed;

import com.google.android.libraries.performance.primes.transmitter.clearcut.ClearcutMetricSnapshotTransmitter;

public final class MetricRecorder {
  private final ClearcutMetricSnapshotTransmitter transmitter;

  MetricRecorder(ClearcutMetricSnapshotTransmitter transmitter) {
    this.transmitter = transmitter;
  }

  /** Whether a metric is captured; no sampling is configured here, so every metric is. */
  public CaptureDecision decide(Object metric) {
    return CaptureDecision.INCLUDED;
  }

  public ListenableFuture record(Object event) {
    transmitter.transmit(event);
    return FutureUtils.immediateFuture(null);
  }
}
