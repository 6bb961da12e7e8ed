// Stand-in for Clearcut's LogEventBuilder: one event's bytes and experiment ids, recorded by its logger on log().
package unnamed;

public final class ClearcutLogEvent extends alw {
    public final byte[] bytes;
    public int[] values;

    ClearcutLogEvent(EventLogClient logger, byte[] bytes) {
        super(logger);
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
