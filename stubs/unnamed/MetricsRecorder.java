// Stand-in for Play services auth's API-call metrics recorder: keeps each record in memory.
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MetricsRecorder {
    /** Every record in this process: method code, status, start and end times. */
    public static final List<long[]> records = Collections.synchronizedList(new ArrayList<>());

    public MetricsRecorder(Context context, short[] unused) {
    }

    public final void record(int methodCode, int status, long startMillis, long endMillis) {
        records.add(new long[] {methodCode, status, startMillis, endMillis});
    }
}
