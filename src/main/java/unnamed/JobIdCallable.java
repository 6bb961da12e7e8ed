/*
 * Hands out job scheduler ids from a counter kept in the work database, returning the current
 * value and saving the next one.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.concurrent.Callable;

public final class JobIdCallable implements Callable {
    public final ConfigBuilder owner;
    public final int startValue;

    public JobIdCallable(ConfigBuilder owner, int startValue) {
        this.owner = owner;
        this.startValue = startValue;
    }

    // Returns the stored id and stores the next one, wrapping at the maximum; a negative id resets to 0.
    @Override
    public final Object call() {
        WorkDatabase database = (WorkDatabase) this.owner.delegate;
        Long storedValue = database.t().a("next_job_scheduler_id");
        // A missing entry reads as 0, so the first call returns 0 and stores 1.
        int currentId = storedValue != null ? (int) storedValue.longValue() : 0;
        int nextId = currentId == Integer.MAX_VALUE ? 0 : currentId + 1;
        WorkHelpers.storeNextJobId(database, nextId);
        // For example, a stored -5 first writes -4, which is then overwritten with 1, and the call
        // returns 0.
        if (currentId < 0) {
            WorkHelpers.storeNextJobId(database, 1);
            currentId = 0;
        }
        return Integer.valueOf(currentId);
    }
}
