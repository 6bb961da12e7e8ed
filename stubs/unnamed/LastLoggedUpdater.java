// Stand-in for Play services auth's success listener that records when telemetry was last logged.
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class LastLoggedUpdater implements SuccessListener {
    private final DispatchHelper helper;
    private final long loggedAt;

    public LastLoggedUpdater(DispatchHelper helper, long loggedAt) {
        this.helper = helper;
        this.loggedAt = loggedAt;
    }

    @Override
    public final void onSuccess(Object result) {
        ((AtomicLong) helper.store).set(loggedAt);
    }
}
