// Stand-in for the maker's profiling config: trace buffer size, sample length and frequency.
package unnamed;

public final class ProfilingConfig implements ConfigBundle {
  public final int enablement;
  public final int maxBufferSizeBytes;
  public final int sampleDurationMs;
  public final int sampleDurationSkewMs;
  public final int sampleFrequencyMicro;
  public final double samplesPerEpoch;

  public ProfilingConfig(int enablement, int maxBufferSizeBytes, int sampleDurationMs,
      int sampleDurationSkewMs, int sampleFrequencyMicro, double samplesPerEpoch) {
    this.enablement = enablement;
    this.maxBufferSizeBytes = maxBufferSizeBytes;
    this.sampleDurationMs = sampleDurationMs;
    this.sampleDurationSkewMs = sampleDurationSkewMs;
    this.sampleFrequencyMicro = sampleFrequencyMicro;
    this.samplesPerEpoch = samplesPerEpoch;
  }
}
