// Stand-in for Play services' BasePendingResult: a result that arrives later, or a failure status forced on it.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Status;

public abstract class BasePendingResult {
    private Status status;

    /** Fails the result with the status unless it is already set. */
    public final synchronized void m(Status failure) {
        if (status == null) {
            status = failure;
        }
    }

    public final synchronized Status getStatus() {
        return status;
    }
}
