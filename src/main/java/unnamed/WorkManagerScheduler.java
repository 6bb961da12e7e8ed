/*
 * Implements TaskScheduler by turning each request into a work request for one worker class,
 * enqueued under that worker's simple name. Most one-time jobs go through enqueueJob. It applies
 * default constraints, attaches input data, calls setExpedited with QuotaPolicy.DEFAULT, logs the
 * request id and enqueues with UniqueWorkPolicy.STANDARD. The restart job and the periodic
 * deprovision job are built separately and skip that path. cancelAllWork clears work through the
 * same WorkManagerLookup instance lookup.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.carrier.carrierwifi.workers.AccmDownloadWorker;
import com.google.android.apps.carrier.carrierwifi.workers.AccmReportWorker;
import com.google.android.apps.carrier.carrierwifi.workers.DeprovisionWorker;
import com.google.android.apps.carrier.carrierwifi.workers.GwpDumpWorker;
import com.google.android.apps.carrier.carrierwifi.workers.ProvisioningWorker;
import com.google.android.apps.carrier.carrierwifi.workers.ResetRequestWorker;
import com.google.android.apps.carrier.carrierwifi.workers.RestartWorker;

import java.time.Duration;

public final class WorkManagerScheduler implements TaskScheduler {
    /**
     * Backoff delay of 60 seconds, paired with RetryPolicy.DEFAULT by the GWP dump, ACCM download
     * and ACCM report jobs.
     */
    private static final Duration DEFAULT_DELAY = Duration.ofSeconds(60L);
    private static final FluentLogger LOG = FluentLogger.forClassName(
            "com/google/android/apps/carrier/carrierwifi/workers/WorkManagerWorkScheduler");
    /**
     * Used only by scheduleProvisioningAndDeprovisioning, which takes its Context from here
     * instead of from its argument.
     */
    private final WorkManagerHelper helper;

    public WorkManagerScheduler(WorkManagerHelper helper) {
        this.helper = helper;
    }

    /**
     * Shared path for one-time jobs. The name is both the log label and the unique-work key given
     * to enqueueUniqueWork, so a second request under a name that is already queued is handled by
     * the STANDARD policy.
     */
    private static void enqueueJob(Context context,
                                   String name,
                                   OneTimeWorkRequestBuilder requestBuilder,
                                   WorkInputData inputData,
                                   WorkConstraintsBuilder constraintsBuilder) {
        // The defaults are applied to the caller's builder after any requirement the caller set,
        // such as the network requirement of the ACCM jobs. build() runs later, so the built
        // constraints reflect both.
        constraintsBuilder.applyDefaultConstraints();

        // The casts bring each chained result back to OneTimeWorkRequestBuilder for the next call
        // and the final result to OneTimeRequest. Input data, expedited flag and constraints must
        // all be set before build().
        OneTimeRequest workRequest = (OneTimeRequest) ((OneTimeWorkRequestBuilder)
                ((OneTimeWorkRequestBuilder)
                        ((OneTimeWorkRequestBuilder) requestBuilder.setInputData(inputData.buildData()))
                                .setExpedited(QuotaPolicy.DEFAULT))
                        .setConstraints(constraintsBuilder.build())).build();

        // The site strings tag the entry with the method name scheduleJob and the file name given
        // here, and log searches will find the entry under those names.
        LOG.newEntry()
                .withSite("com/google/android/apps/carrier/carrierwifi/workers/WorkManagerWorkScheduler",
                        "scheduleJob",
                        54,
                        "WorkManagerWorkScheduler.java")
                .log("%s - %s is scheduled", name, workRequest.id);

        // Logging comes before enqueueing, so a logged id shows that the request was built, not
        // that it was accepted.
        WorkManagerLookup.getInstance(context).enqueueUniqueWork(name, UniqueWorkPolicy.STANDARD, workRequest);
    }

    /**
     * The data-subscription, package-removal and network-settings-reset triggers all reduce to the
     * one provisioning job under the name ProvisioningWorker.
     */
    @Override
    public final void provisionForDataSubscription(Context context) {
        scheduleProvisioning(context);
    }

    @Override
    public final void provisionForPackageRemoval(Context context) {
        scheduleProvisioning(context);
    }

    @Override
    public final void scheduleGwpDump(Context context) {
        // This is the only job with a backoff but no network requirement. The cast matches the
        // parameter type of enqueueJob.
        enqueueJob(context,
                "GwpDumpWorker",
                (OneTimeWorkRequestBuilder) new OneTimeWorkRequestBuilder(GwpDumpWorker.class)
                        .setBackoffCriteria(RetryPolicy.DEFAULT, DEFAULT_DELAY),
                new WorkInputData(),
                new WorkConstraintsBuilder());
    }

    @Override
    public final void provisionForNetworkSettingsReset(Context context) {
        scheduleProvisioning(context);
    }

    @Override
    public final void scheduleProvisioning(Context context) {
        // Provisioning gets no backoff, no input data and no constraint beyond the defaults that
        // enqueueJob applies.
        enqueueJob(context,
                "ProvisioningWorker",
                new OneTimeWorkRequestBuilder(ProvisioningWorker.class),
                new WorkInputData(),
                new WorkConstraintsBuilder());
    }

    @Override
    public final void scheduleResetRequest(Context context) {
        // Reset requests take the same minimal path under their own unique name,
        // ResetRequestWorker.
        enqueueJob(context,
                "ResetRequestWorker",
                new OneTimeWorkRequestBuilder(ResetRequestWorker.class),
                new WorkInputData(),
                new WorkConstraintsBuilder());
    }

    @Override
    public final void scheduleProvisioningAndDeprovisioning(Context context) {
        // Provisioning is enqueued first through the one-time path. The deprovision job below is
        // built by hand and gets no input data or expedited flag.
        this.scheduleProvisioning(context);

        WorkConstraintsBuilder constraintsBuilder = new WorkConstraintsBuilder();
        constraintsBuilder.applyDefaultConstraints();

        // Set after the defaults, so build() sees true whatever applyDefaultConstraints left in
        // this field.
        constraintsBuilder.requirementFlag = true;

        WorkConstraints constraints = constraintsBuilder.build();

        // The same duration is passed to the builder and used as the initial delay, so the first
        // run waits that long.
        Duration retentionPeriod = ProfilesProvisioner.disabledRetention;

        DeprovisionRequestBuilder requestBuilder = new DeprovisionRequestBuilder(
                DeprovisionWorker.class, retentionPeriod);

        requestBuilder.setConstraints(constraints);
        requestBuilder.setInitialDelay(retentionPeriod);

        DeprovisionRequest workRequest = (DeprovisionRequest) requestBuilder.build();

        // Uses the helper's context, not the context argument, and enqueues periodic work named
        // DeprovisionWorker with PeriodicWorkPolicy.STANDARD.
        WorkManagerLookup.getInstance(this.helper.context)
                .enqueuePeriodic("DeprovisionWorker", PeriodicWorkPolicy.STANDARD, workRequest);

        // Logged through the WorkManagerHelper logger and site strings rather than LOG, so this
        // entry appears under that class's name.
        WorkManagerHelper.logger.newEntry()
                .withSite("com/google/android/apps/carrier/carrierwifi/workers/WorkManagerHelper",
                        "scheduleDeprovisionWorker",
                        83,
                        "WorkManagerHelper.java")
                .log("%s - %s is scheduled successfully", "DeprovisionWorker", workRequest.id);
    }

    @Override
    public final void scheduleWithDelay(Context context, Duration duration) {
        // The restart job bypasses enqueueJob, so it gets no default constraints, no input data
        // and no expedited flag; only the caller's delay is set. It is then enqueued with
        // UniqueWorkPolicy.RESTART, the only use of that policy here.
        OneTimeRequest workRequest = (OneTimeRequest) new OneTimeWorkRequestBuilder(
                RestartWorker.class)
                .setInitialDelay(duration)
                .build();

        WorkManagerLookup.getInstance(context).enqueueUniqueWork("RestartWorker", UniqueWorkPolicy.RESTART, workRequest);
    }

    @Override
    public final void scheduleAccmDownload(Context context, boolean downloadLatest) {
        WorkInputData inputData = new WorkInputData();

        // This is the only method that puts a value into WorkInputData before enqueueJob builds
        // it.
        inputData.setDownloadLatest(downloadLatest);
        WorkConstraintsBuilder constraintsBuilder = new WorkConstraintsBuilder();
        // Network is required for both ACCM jobs, and enqueueJob then applies its defaults to this
        // same builder.
        constraintsBuilder.setRequiredNetwork(NetworkRequirement.REQUIRED);
        OneTimeWorkRequestBuilder requestBuilder = (OneTimeWorkRequestBuilder)
                new OneTimeWorkRequestBuilder(AccmDownloadWorker.class)
                        .setBackoffCriteria(RetryPolicy.DEFAULT, DEFAULT_DELAY);
        enqueueJob(context, "AccmDownloadWorker", requestBuilder, inputData, constraintsBuilder);
    }

    @Override
    public final void cancelAllWork(Context context) {
        // Takes no work name, unlike every enqueue call in this class.
        WorkManagerLookup.getInstance(context).clearWork();
    }

    @Override
    public final void scheduleAccmReport(Context context) {
        // Same setup as the ACCM download without any input data: a required network plus the
        // 60-second backoff.
        WorkConstraintsBuilder constraintsBuilder = new WorkConstraintsBuilder();
        constraintsBuilder.setRequiredNetwork(NetworkRequirement.REQUIRED);
        OneTimeWorkRequestBuilder requestBuilder = (OneTimeWorkRequestBuilder)
                new OneTimeWorkRequestBuilder(AccmReportWorker.class)
                        .setBackoffCriteria(RetryPolicy.DEFAULT, DEFAULT_DELAY);
        enqueueJob(context, "AccmReportWorker", requestBuilder,
                new WorkInputData(), constraintsBuilder);
    }
}
