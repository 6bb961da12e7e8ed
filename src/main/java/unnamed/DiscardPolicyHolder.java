package unnamed;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Holds one shared DiscardPolicy, which silently drops tasks an executor rejects.
 */
public final class DiscardPolicyHolder {
    // Static final DiscardPolicy instance for discarding tasks
    public static final RejectedExecutionHandler discardPolicy = new ThreadPoolExecutor.DiscardPolicy();
}
