// Stand-in for the maker's metric event builder: one metric with its sampling decision and process data, as handed to the recorder.
package unnamed;

public final class EventBuilderFactory {
  private EventBuilderFactory() {}

  public static EventBuilder newBuilder() {
    return new EventBuilder();
  }

  public static final class EventBuilder {
    public String metricName;
    public CaptureDecision decision;
    public ProcessData processData;
    private boolean enabled;
    private boolean samplingBypassed;
    private Object metric;

    public void setEnabled(boolean enabled) {
      this.enabled = enabled;
    }

    public void setMetric(Object metric) {
      this.metric = metric;
    }

    public void setSamplingBypassed(boolean samplingBypassed) {
      this.samplingBypassed = samplingBypassed;
    }

    public MetricEvent build() {
      if (metric == null) {
        throw new IllegalStateException("Missing required properties: metric");
      }
      return new MetricEvent(metricName, metric, enabled, samplingBypassed, decision, processData);
    }
  }

  /** One recorded metric. */
  public static final class MetricEvent {
    public final String metricName;
    public final Object metric;
    public final boolean enabled;
    public final boolean samplingBypassed;
    public final CaptureDecision decision;
    public final ProcessData processData;

    MetricEvent(String metricName, Object metric, boolean enabled, boolean samplingBypassed,
        CaptureDecision decision, ProcessData processData) {
      this.metricName = metricName;
      this.metric = metric;
      this.enabled = enabled;
      this.samplingBypassed = samplingBypassed;
      this.decision = decision;
      this.processData = processData;
    }
  }
}
