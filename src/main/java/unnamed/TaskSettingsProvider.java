package unnamed;

/** A provider of the metrics startup task's settings. */
public interface TaskSettingsProvider extends ProviderHolder {
    @Override
    TaskSettings get();
}
