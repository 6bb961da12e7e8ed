// Stand-in for the metrics library's phenotype flag holders: no flag update reaches them here, so
// every flag they hold reads as off.
package unnamed;

import android.content.Context;

public class MetricsFlagHolder {
    public final MetricsFlagHolder get() {
        return this;
    }

    public final Boolean readValue(Context context) {
        return Boolean.FALSE;
    }

    public final Boolean readState(Context context) {
        return Boolean.FALSE;
    }

    public final Boolean readFlag(Context context) {
        return Boolean.FALSE;
    }

    public final Boolean readSetting(Context context) {
        return Boolean.FALSE;
    }

    public final Boolean readOption(Context context) {
        return Boolean.FALSE;
    }

    public final Boolean readMode(Context context) {
        return Boolean.FALSE;
    }

    public final Boolean readLevel(Context context) {
        return Boolean.FALSE;
    }

    public final Boolean readLimit(Context context) {
        return Boolean.FALSE;
    }

    public final Boolean readTarget(Context context) {
        return Boolean.FALSE;
    }
}
