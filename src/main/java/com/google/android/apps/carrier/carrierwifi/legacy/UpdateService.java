/*
 * Runs scheduled background jobs for this service. The static helpers build JobInfo requests that
 * target this class and submit them. onStartJob maps each job ID to a runnable and posts it on a
 * private handler thread, so jobs run one at a time off the main thread. Each runnable is given
 * this service. onCreate must run before any job starts, because it creates that thread and
 * handler.
 */
package com.google.android.apps.carrier.carrierwifi.legacy;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.PersistableBundle;

import java.util.Optional;

import unnamed.BaseJobService;
import unnamed.FluentLogger;
import unnamed.JobTaskRunnable;
import unnamed.LogRecordBuilder;
import unnamed.SettingsStore;
import unnamed.UpdateJobRunnable;

public class UpdateService extends BaseJobService {
    public static final int DEFAULT_JOB_ID = 0;
    private static final FluentLogger LOGGER = FluentLogger.forClassName("com/google/android/apps/carrier/carrierwifi/legacy/UpdateService");
    private HandlerThread handlerThread;
    public Context appContext;
    Handler handler;
    public SettingsStore settings;

    public static void scheduleJob(Context context, JobInfo.Builder builder) {
        // JobScheduler reports success as 1 (RESULT_SUCCESS); any other result is only logged, not
        // retried.
        if (((JobScheduler) context.getSystemService("jobscheduler")).schedule(builder.build()) != 1) {
            LOGGER.atWarning().withSourceLocation("com/google/android/apps/carrier/carrierwifi/legacy/UpdateService", "scheduleJob", 248, "UpdateService.java").log("scheduleJob failed.");
        }
    }

    public static void scheduleJobWithExtras(Context context, int jobType, Optional optional) {
        ComponentName componentName = new ComponentName(context, UpdateService.class);
        JobInfo.Builder builder = new JobInfo.Builder(jobType, componentName);
        builder.setRequiresStorageNotLow(true);
        // The 1000 ms override deadline lets the job run within about a second even if the
        // storage-not-low constraint is unmet.
        builder.setOverrideDeadline(1000L);
        if (optional.isPresent()) {
            builder.setExtras((PersistableBundle) optional.get());
        }
        scheduleJob(context, builder);
    }

    public final void finishJob(JobParameters jobParameters) {
        jobParameters.getJobId();
        // Passing false tells JobScheduler the job is done and should not be rescheduled.
        jobFinished(jobParameters, false);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        handlerThread = new HandlerThread("UpdateServiceThread");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
        appContext = getApplicationContext();
    }

    @Override
    public final void onDestroy() {
        // quitSafely lets messages that are already due run before the looper stops, so jobs
        // posted earlier still run.
        handlerThread.quitSafely();
    }

    @Override
    public final boolean onStartJob(JobParameters jobParameters) {
        int jobId = jobParameters.getJobId();
        Bundle bundle = new Bundle();
        bundle.putInt("job_id", jobId);
        // The job ID selects the work: IDs 0 and 7 share UpdateJobRunnable, ID 8 posts a
        // JobTaskRunnable with 4, and ID 1 posts one with 5. The bundle carries the ID to the
        // runnable.
        if (jobId == DEFAULT_JOB_ID || jobId == 7) {
            handler.post(new UpdateJobRunnable(this, jobParameters, jobId, bundle));
        } else if (jobId == 8) {
            jobParameters.getJobId();
            handler.post(new JobTaskRunnable(this, bundle, jobParameters, 4));
        } else if (jobId == 1) {
            handler.post(new JobTaskRunnable(this, bundle, jobParameters, 5));
        } else if (jobId == 2) {
            handler.post(new JobTaskRunnable(this, bundle, jobParameters, 3));
        } else if (jobId == 4) {
            handler.post(new JobTaskRunnable(this, bundle, jobParameters, 2));
        } else if (jobId == 5) {
            handler.post(new JobTaskRunnable(this, bundle, jobParameters, 6));
        } else {
            // IDs with no mapping, such as 3 or 6, return false, which tells JobScheduler that no
            // work is pending.
            return false;
        }
        // Returning true keeps the job open until jobFinished is called for it, as finishJob does.
        return true;
    }

    @Override
    public final boolean onStopJob(JobParameters jobParameters) {
        jobParameters.getJobId();
        // Returning false asks JobScheduler not to reschedule the stopped job; any runnable
        // already posted is not removed here.
        return false;
    }
}
