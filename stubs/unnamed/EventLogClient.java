// Stand-in for Clearcut's ClearcutLogger: records each logged event's source and bytes in memory; nothing is uploaded.
package unnamed;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EventLogClient {
    /** Every event logged in this process, oldest first. */
    public static final List<LoggedEvent> logged = Collections.synchronizedList(new ArrayList<>());

    /** One logged event. */
    public static final class LoggedEvent {
        public final String logSource;
        public final byte[] bytes;
        public final int[] experimentIds;

        LoggedEvent(String logSource, byte[] bytes, int[] experimentIds) {
            this.logSource = logSource;
            this.bytes = bytes;
            this.experimentIds = experimentIds;
        }
    }

    public final Context context;
    public final String logSource;
    private final boolean deidentified;

    public EventLogClient(Context context, String logSource) {
        this(context, logSource, false);
    }

    public EventLogClient(Context context, String logSource, boolean deidentified) {
        this.context = context;
        this.logSource = logSource;
        this.deidentified = deidentified;
    }

    /** Whether this logger logs without identifying the user. */
    public final boolean d() {
        return deidentified;
    }

    /** An event of a message's bytes: a byte[] as it is, a message through its toByteArray(). */
    public final ClearcutLogEvent newEvent(Object message) {
        byte[] bytes;
        if (message instanceof byte[]) {
            bytes = (byte[]) message;
        } else {
            try {
                bytes = (byte[]) message.getClass().getMethod("toByteArray").invoke(message);
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                throw new IllegalArgumentException("Not a loggable message: " + message.getClass().getName(), e);
            }
        }
        return new ClearcutLogEvent(this, bytes);
    }

    final void record(ClearcutLogEvent event) {
        logged.add(new LoggedEvent(logSource, event.bytes, event.values));
    }
}
