/*
 * Creates a WorkManager ListenableWorker chosen by the workerId fixed at construction. Each id
 * expects dependencies to be a specific holder type whose DependencyProvider fields supply that
 * worker's collaborators. Those providers are called only when a worker is created, so each
 * creation resolves its dependencies fresh, as far as the providers allow. A mismatch between the
 * id and the holder type fails with ClassCastException at creation time.
 */
package unnamed;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.google.android.apps.carrier.carrierwifi.workers.AccmDownloadWorker;
import com.google.android.apps.carrier.carrierwifi.workers.AccmReportWorker;
import com.google.android.apps.carrier.carrierwifi.workers.DeprovisionWorker;
import com.google.android.apps.carrier.carrierwifi.workers.GwpDumpWorker;
import com.google.android.apps.carrier.carrierwifi.workers.ProvisioningWorker;
import com.google.android.apps.carrier.carrierwifi.workers.ResetRequestWorker;
import com.google.android.apps.carrier.carrierwifi.workers.RestartWorker;

public final class WorkerFactory implements WorkerAssistedFactory {
    private final int workerId;
    private final Object dependencies;

    public WorkerFactory(Object dependencies, int workerId) {
        this.workerId = workerId;
        this.dependencies = dependencies;
    }

    @Override
    public final ListenableWorker a(Context context, WorkerParameters params) {
        // Ids 0 to 5 select the named workers. Any other id, negative ones included, builds a
        // RestartWorker.
        switch (this.workerId) {
            case 0: {
                // A Joiner whose instance is the provider of the report manager.
                Joiner holder = (Joiner) this.dependencies;
                AccmReportManager reportManager = (AccmReportManager) ((DependencyProvider) holder.instance).get();
                return new AccmReportWorker(context, params, reportManager);
            }
            case 1: {
                // Its first provider yields the AccmDataManager and its second the
                // WorkManagerHelper.
                AccmModule1Binding deps = (AccmModule1Binding) this.dependencies;
                AccmDataManager dataManager = (AccmDataManager) ((DependencyProvider) deps.first).get();
                WorkManagerHelper helper = (WorkManagerHelper) ((DependencyProvider) deps.second).get();
                return new AccmDownloadWorker(context, params, dataManager, helper);
            }
            case 2: {
                // Deprovisioning and reset (id 5) both take a ProfilesProvisioner from a
                // Joiner-wrapped provider.
                ProfilesProvisioner profilesProvisioner = (ProfilesProvisioner) ((DependencyProvider) ((Joiner) this.dependencies).instance).get();
                return new DeprovisionWorker(context, params, profilesProvisioner);
            }
            case 3: {
                Joiner holder = (Joiner) this.dependencies;
                GwpDumpManager gwpDumpManager = (GwpDumpManager) ((DependencyProvider) holder.instance).get();
                return new GwpDumpWorker(context, params, gwpDumpManager);
            }
            case 4: {
                // A three-provider holder, read in the order data manager, task scheduler, then
                // provisioner.
                ProvisionerBinding deps = (ProvisionerBinding) this.dependencies;
                AccmDataManager dataManager = (AccmDataManager) ((DependencyProvider) deps.first).get();
                TaskScheduler taskScheduler = (TaskScheduler) ((DependencyProvider) deps.second).get();
                ProfilesProvisioner updater = (ProfilesProvisioner) ((DependencyProvider) deps.third).get();
                return new ProvisioningWorker(context, params, dataManager, taskScheduler, updater);
            }
            case 5: {
                ProfilesProvisioner profilesProvisioner = (ProfilesProvisioner) ((DependencyProvider) ((Joiner) this.dependencies).instance).get();
                return new ResetRequestWorker(context, params, profilesProvisioner);
            }
            default: {
                // The default case expects a SharedState whose delegate provides the
                // WorkManagerHelper.
                WorkManagerHelper helper = (WorkManagerHelper) ((DependencyProvider) ((SharedState) this.dependencies).delegate).get();
                return new RestartWorker(context, params, helper);
            }
        }
    }
}
