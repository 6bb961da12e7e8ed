/*
 * Wraps an epm so that each delegated by, close and flush call is followed by epa.a() in a finally
 * block, whether the call returns or throws. by splits a write into rounds of roughly 64 KiB. It
 * measures each round by walking the source's segments, then passes that many bytes to the wrapped
 * sink.
 */
package unnamed;

import java.io.IOException;

public final class AsyncTimeoutSink implements epm {
    final epa timeout;
    final epm sink;

    public AsyncTimeoutSink(epa epa, epm epm) {
        this.timeout = epa;
        this.sink = epm;
    }

    /**
     * Each round re-reads source.a_2, so it starts from wherever the previous write left the
     * source. A byteCount of 0 or less breaks out of the loop at once and writes nothing.
     */
    @Override
    public final void by(epb source, long byteCount) {
        ByteString.t(source.b, 0L, byteCount);
        while (true) {
            long toWrite = 0L;
            if (byteCount <= 0) {
                break;
            }
            epj segment = source.a_2;

            // Write at most 64 KiB per call, ending on a segment boundary.
            while (toWrite < 65536L) {
                // Example: with c - b equal to 8192 for every segment and byteCount 100000, eight
                // segments reach 65536 and that amount is written. The next round stops at the
                // fifth segment and caps the write at the remaining 34464.
                toWrite += (long) (segment.c - segment.b);
                if (toWrite >= byteCount) {
                    toWrite = byteCount;
                    break;
                }
                segment = segment.f;
            }
            epa epa = this.timeout;
            epm epm = this.sink;
            try {
                epm.by(source, toWrite);
            } catch (Throwable th) {
                // The wrapped sink may throw IOException without declaring it.
                if (th instanceof IOException) {
                    epa.a();
                }
                throw th;
            } finally {
                epa.a();
            }
            byteCount -= toWrite;
        }
    }

    @Override
    public final void close() {
        epa epa = this.timeout;
        epm epm = this.sink;
        try {
            epm.close();
        } catch (Throwable th) {
            // The wrapped sink may throw IOException without declaring it.
            if (th instanceof IOException) {
                epa.a();
            }
            throw th;
        } finally {
            epa.a();
        }
    }

    @Override
    public final void flush() throws IOException {
        epa epa = this.timeout;
        epm epm = this.sink;
        try {
            epm.flush();
        } catch (IOException e) {
            epa.a();
            throw e;
        } finally {
            epa.a();
        }
    }

    @Override
    public final String toString() {
        return "AsyncTimeout.sink(" + sink + ")";
    }
}
