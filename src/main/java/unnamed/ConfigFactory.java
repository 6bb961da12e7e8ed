/*
 * Builds a default configuration object for each caseId. Most cases fill a builder with fixed
 * values, then check that every required property is present, treating a zero enablement, a null
 * reference or a clear presence bit as absent. A complete builder yields the config. Otherwise an
 * IllegalStateException names each absent property, for example "Missing required properties:
 * enablement dynamicSampler". Cases 3, 5 and 8 and the default branch rely on the config class's
 * own newBuilder and build instead.
 */
package unnamed;

public final class ConfigFactory implements ValueSupplier {
    /**
     * Fixed at construction and used only to pick the branch in get; any value outside 0–9 selects
     * the default branch.
     */
    private final int caseId;

    public ConfigFactory(int i) {
        this.caseId = i;
    }

    @Override // unnamed.ValueSupplier
    public final Object get() {
        switch (this.caseId) {
            case 0:
                {
                    // The short name is assigned a non-null string just below, so the null check
                    // passes and the config is built with enablement 1 and that name.
                    ProcessReportingConfigBuilder builder = new ProcessReportingConfigBuilder(null);
                    builder.enablement = 1;
                    builder.reportingProcessShortName = "";
                    String shortName = builder.reportingProcessShortName;
                    if (shortName == null) {
                        StringBuilder missing = new StringBuilder();
                        if (builder.enablement == 0) {
                            missing.append(" enablement");
                        }
                        if (builder.reportingProcessShortName == null) {
                            missing.append(" reportingProcessShortName");
                        }
                        throw new IllegalStateException("Missing required properties:".concat(missing.toString()));
                    }
                    return new ProcessReportingConfig(1, shortName);
                }
            case 1:
                {
                    EnablementConfigBuilder builder = new EnablementConfigBuilder(null, null);
                    builder.setEnablement(1);
                    // setEnablement returns the builder, so enablement is read after both calls; a
                    // result of 0 counts as unset and throws.
                    int enablement = builder.setEnablement(2).enablement;
                    if (enablement == 0) {
                        throw new IllegalStateException("Missing required properties: enablement");
                    }
                    return new EnablementConfig(enablement);
                }
            case 2:
                {
                    RateLimitedConfigBuilder builder = new RateLimitedConfigBuilder(null);
                    // setBits records which properties were given: bit 1 for rateLimitPerSecond
                    // and bit 2 for perfettoMustBeExplicitlyTriggered. After both ORs the mask is
                    // 1 | 2 = 3, the value the check below requires.
                    builder.rateLimitPerSecond = 10;
                    builder.setBits |= 1;
                    builder.setEnablement(1);
                    builder.setBits |= 2;
                    RateLimitedConfigBuilder built = builder.setEnablement(2);
                    // Builds only when both bits are set and enablement is non-zero; any other
                    // state falls through and reports every absent property, not just the first.
                    if (built.setBits == 3) {
                        int enablement = built.enablement;
                        if (enablement != 0) {
                            return new RateLimitedConfig(enablement, built.rateLimitPerSecond);
                        }
                    }
                    StringBuilder missing = new StringBuilder();
                    if (built.enablement == 0) {
                        missing.append(" enablement");
                    }
                    if ((built.setBits & 1) == 0) {
                        missing.append(" rateLimitPerSecond");
                    }
                    if ((built.setBits & 2) == 0) {
                        missing.append(" perfettoMustBeExplicitlyTriggered");
                    }
                    throw new IllegalStateException("Missing required properties:".concat(missing.toString()));
                }
            case 3:
                return BasicConfig.newBuilder().build();
            case 4:
                {
                    NetworkConfigBuilder builder = new NetworkConfigBuilder(null);
                    builder.sizeLimit = 50;
                    builder.countLimit = 3;
                    // Sets limits of 50 and 3 and an absent custom sanitizer; the builder's own
                    // build produces the NetworkConfig.
                    builder.customSanitizer = AbsentOptional.INSTANCE;
                    builder.setEnablement(1);
                    NetworkConfig config = builder.setEnablement(2).build();
                    Preconditions.checkState(true, "only one of auto url auto sanitization and custom url sanitizer can be enabled.");
                    return config;
                }
            case 5:
                return SwitchableConfig.newBuilder().setFlag(false).build();
            case 6:
                {
                    BatteryConfigBuilder builder = new BatteryConfigBuilder(null, null);
                    // Presence is tracked without a mask here: chargeCounterEnabled equal to 1
                    // marks that property as given, and a null metricExtensionProvider marks it
                    // absent.
                    builder.metricExtensionProvider = new MetricExtensionProvider((char[]) null, (byte[]) null);
                    builder.setEnablement(1);
                    builder.chargeCounterEnabled = 1;
                    BatteryConfigBuilder built = builder.setEnablement(2);
                    // All three conditions must hold to construct BatteryConfig; if any fails, the
                    // message below names each property that is absent.
                    if (built.chargeCounterEnabled == 1) {
                        int enablement = built.enablement;
                        if (enablement != 0) {
                            Object provider = built.metricExtensionProvider;
                            if (provider != null) {
                                return new BatteryConfig(enablement, (MetricExtensionProvider) provider);
                            }
                        }
                    }
                    StringBuilder missing = new StringBuilder();
                    if (built.enablement == 0) {
                        missing.append(" enablement");
                    }
                    if (built.chargeCounterEnabled == 0) {
                        missing.append(" chargeCounterEnabled");
                    }
                    if (built.metricExtensionProvider == null) {
                        missing.append(" metricExtensionProvider");
                    }
                    throw new IllegalStateException("Missing required properties:".concat(missing.toString()));
                }
            case 7:
                {
                    TimerConfigBuilder builder = new TimerConfigBuilder(null);
                    builder.rateLimitPerSecond = 10;
                    // ORing 3 marks bits 1 (rateLimitPerSecond) and 2 (recordTimerDuration)
                    // together, and the later OR with 4 adds sendEmptyTraces, giving 7.
                    builder.setBits |= 3;
                    builder.dynamicSampler = new DynamicSampler((char[]) null);
                    builder.setEnablement(1);
                    builder.setBits |= 4;
                    TimerConfigBuilder built = builder.setEnablement(2);
                    // Needs all three bits, a non-zero enablement and a sampler; the config itself
                    // is built from only the enablement, the rate limit and the sampler.
                    if (built.setBits == 7) {
                        int enablement = built.enablement;
                        if (enablement != 0) {
                            DynamicSampler sampler = built.dynamicSampler;
                            if (sampler != null) {
                                return new TimerConfig(enablement, built.rateLimitPerSecond, sampler);
                            }
                        }
                    }
                    StringBuilder missing = new StringBuilder();
                    if (built.enablement == 0) {
                        missing.append(" enablement");
                    }
                    if ((built.setBits & 1) == 0) {
                        missing.append(" rateLimitPerSecond");
                    }
                    if (built.dynamicSampler == null) {
                        missing.append(" dynamicSampler");
                    }
                    if ((built.setBits & 2) == 0) {
                        missing.append(" recordTimerDuration");
                    }
                    if ((built.setBits & 4) == 0) {
                        missing.append(" sendEmptyTraces");
                    }
                    throw new IllegalStateException("Missing required properties:".concat(missing.toString()));
                }
            case 8:
                return ToggledConfig.newBuilder().setFlag(false).build();
            case 9:
                {
                    ProfilingConfigBuilder builder = new ProfilingConfigBuilder(null);
                    // Five presence bits apply: 1 maxBufferSizeBytes (2097152 = 2 × 1024 × 1024),
                    // 2 sampleDurationMs, 4 sampleDurationSkewMs, 8 sampleFrequencyMicro and 16
                    // samplesPerEpoch. 0x1f sets all five at once.
                    builder.maxBufferSizeBytes = 2097152;
                    byte setBits = builder.setBits;
                    builder.sampleDurationMs = 30000;
                    builder.sampleDurationSkewMs = 5000;
                    builder.sampleFrequencyMicro = 1000;
                    builder.samplesPerEpoch = 5.0;
                    // The earlier mask is ORed in and cast back to a byte, so any bit already set
                    // above 0x1f makes the result differ from 31 and sends control to the
                    // missing-properties path.
                    builder.setBits = (byte) (setBits | 0x1f);
                    builder.enablement = 1;
                    // enablement is assigned 1 directly and passed as a literal, so only the mask
                    // decides whether the config is built.
                    if (builder.setBits == 31) {
                        return new ProfilingConfig(1, builder.maxBufferSizeBytes, builder.sampleDurationMs, builder.sampleDurationSkewMs, builder.sampleFrequencyMicro, builder.samplesPerEpoch);
                    }
                    StringBuilder missing = new StringBuilder();
                    if (builder.enablement == 0) {
                        missing.append(" enablement");
                    }
                    if ((builder.setBits & 1) == 0) {
                        missing.append(" maxBufferSizeBytes");
                    }
                    if ((builder.setBits & 2) == 0) {
                        missing.append(" sampleDurationMs");
                    }
                    if ((builder.setBits & 4) == 0) {
                        missing.append(" sampleDurationSkewMs");
                    }
                    if ((builder.setBits & 8) == 0) {
                        missing.append(" sampleFrequencyMicro");
                    }
                    if ((builder.setBits & 0x10) == 0) {
                        missing.append(" samplesPerEpoch");
                    }
                    throw new IllegalStateException("Missing required properties:".concat(missing.toString()));
                }
            default:
                // Reached by any caseId not listed above, such as the 10 that ProviderSwitch
                // passes, and returns a DefaultConfig from its default builder.
                return DefaultConfig.newBuilder().build();
        }
    }
}
