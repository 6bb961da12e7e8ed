// Stand-in for the maker's profiling config builder; setBits marks the fields set.
package unnamed;

public final class ProfilingConfigBuilder {
  public int enablement;
  public int maxBufferSizeBytes;
  public int sampleDurationMs;
  public int sampleDurationSkewMs;
  public int sampleFrequencyMicro;
  public double samplesPerEpoch;
  public byte setBits;

  public ProfilingConfigBuilder(Object unused) {}
}
