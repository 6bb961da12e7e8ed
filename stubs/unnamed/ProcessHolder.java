// Stand-in for the maker's process utility: the current process name and what the app found out about it.
package unnamed;

import android.app.Application;

public final class ProcessHolder {
    /** Set once the application has decided whether this process skips its setup. */
    public static Boolean isSpecialProcess;
    /** The part of the process name from its colon on, "" for the main process; null until known. */
    public static String processSuffix;

    private ProcessHolder() {}

    public static String currentProcessName() {
        return Application.getProcessName();
    }
}
