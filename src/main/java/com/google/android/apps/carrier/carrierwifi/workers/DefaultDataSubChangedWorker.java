/*
 * Handles a default data subscription change by copying the "subscription" int from the holder's
 * source into the extras, then calling the same updater subscription-change handling as the
 * carrier config worker and returning 0.
 */
package com.google.android.apps.carrier.carrierwifi.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

/**
 * A worker used when the default data subscription changed.
 */
public final class DefaultDataSubChangedWorker extends ExpeditedWorker {

    public DefaultDataSubChangedWorker(Context context, WorkerParameters params) {
        super(context, params);
        extras.putInt("subscription", holder.source.getInt("subscription"));
    }

    @Override
    protected final int doWorkLiterally() {
        updater.onSubscriptionChanged();
        return 0;
    }
}
