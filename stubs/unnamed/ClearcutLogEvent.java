// Stand-in for Clearcut's LogEventBuilder: one event's bytes and experiment ids, recorded by its logger on log().
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public final class ClearcutLogEvent {
    /** The logger the event goes to. */
    public final EventLogClient a;
    /** Config packages whose experiment tokens the event takes. */
    public final Collection j = new ArrayList();
    /** Experiment ids whose tokens are looked up one by one. */
    public List d;
    /** Packages the event's tokens came from. */
    public Set h;
    /** Experiment tokens the event carries. */
    public List f;
    public final byte[] bytes;
    public int[] values;

    ClearcutLogEvent(EventLogClient logger, byte[] bytes) {
        this.a = logger;
        this.bytes = bytes;
    }

    public final ClearcutLogEvent setValues(int[] experimentIds) {
        this.values = experimentIds;
        return this;
    }

    public final void log() {
        a.record(this);
    }
}
