/*
 * Handles a carrier config change by copying the subscription index and slot index from the
 * holder's source into the extras when constructed, then calling the updater's subscription-change
 * handling and returning 0.
 */
package com.google.android.apps.carrier.carrierwifi.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

/**
 * A worker used when CarrierConfig changed.
 */
public final class CarrierConfigChangedWorker extends ExpeditedWorker {

    public CarrierConfigChangedWorker(Context context, WorkerParameters params) {
        super(context, params);
        extras.putInt("android.telephony.extra.SUBSCRIPTION_INDEX", holder.source.getInt("android.telephony.extra.SUBSCRIPTION_INDEX"));
        extras.putInt("android.telephony.extra.SLOT_INDEX", holder.source.getInt("android.telephony.extra.SLOT_INDEX"));
    }

    @Override
    protected final int doWorkLiterally() {
        updater.onSubscriptionChanged();
        return 0;
    }
}
