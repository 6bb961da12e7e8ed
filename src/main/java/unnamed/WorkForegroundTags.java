/*
 * Loading the class builds the WorkForegroundRunnable logger tag once.
 */
package unnamed;

public final class WorkForegroundTags {
    public static final int DEFAULT_FLAGS = 0;

    static {
        WorkLogger.tagWithPrefix("WorkForegroundRunnable");
    }
}
