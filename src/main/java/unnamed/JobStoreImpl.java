package unnamed;

/** The job store that the app's supplier creates. */
public final class JobStoreImpl {
}
