package unnamed;

/** A provider of the crash sink the crash controller reports to. */
public interface CrashSink_Factory extends ProviderHolder {
    @Override
    CrashSink get();
}
