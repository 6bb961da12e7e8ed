/*
 * Bundles what crash handling reads: a sink, two directory suppliers, an executor, a config lazy,
 * a subscription and a notification flag. The two constructors fill the same untyped fields with
 * different kinds of object, so readers such as CrashTaskRunner cast each field to the type they
 * expect, and sendReport casts the sink to FlightRecordHolder.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CrashController {
    public final Object sink;
    public final Object primaryDir;
    public final Lazy scheduler;
    public final Object executor;
    public final Object secondaryDir;
    public final Object subscription;
    public final Object notified;

    public CrashController(CrashSink crashSink, Supplier supplier, Supplier supplier2, Executor executor, Lazy logger2, Subscriber subscriber, Lazy lazy) {
        // Starts true so the first notification check triggers one crash-file scan;
        // CrashTaskRunner kind 3 clears it.
        AtomicBoolean atomicBoolean = new AtomicBoolean(true);
        this.notified = atomicBoolean;
        this.sink = crashSink;
        this.primaryDir = supplier;
        this.secondaryDir = supplier2;
        this.executor = executor;
        this.subscription = subscriber.subscribe(executor, logger2, null);
        this.scheduler = lazy;
    }

    public final void sendReport(int reason) {
        SendReportTask sendReportTask = new SendReportTask(this, reason);
        ((FlightRecordHolder) this.sink).execute(sendReportTask);
    }

    public CrashController(FlightRecordHolder flightRecordHolder, ActivityGate activityGate, SubscriptionHandle subscriptionHandle, Lazy lazy, Lazy lazy2, Lazy lazy3, Lazy lazy4) {
        this.sink = flightRecordHolder;
        this.secondaryDir = activityGate;
        this.subscription = subscriptionHandle;
        this.executor = lazy;
        this.scheduler = lazy2;
        this.notified = lazy3;
        this.primaryDir = lazy4;
    }
}
