package unnamed;

import java.util.Map;

/** The application's startup configuration: its startup tasks by phase and the main-thread rule. */
public final class BindingMapHolder {
    /** True unless the optional setting says otherwise. */
    public final boolean requireMainThread;
    public Map tasks;

    public BindingMapHolder(ActivityGate requireMainThread, Map tasks) {
        this.requireMainThread = (Boolean) requireMainThread.or(Boolean.TRUE);
        this.tasks = tasks;
    }
}
