/*
 * Loading the class builds the WMFgUpdater logger tag; each constructor call invokes database.x()
 * once.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

public final class WorkForegroundUpdater implements ForegroundUpdater {
    static {
        WorkLogger.tagWithPrefix("WMFgUpdater");
    }

    public WorkForegroundUpdater(WorkDatabase database) {
        database.x();
    }
}
