/*
 * Buffering sink: writes land in a shared buffer under a lock, and the actual transfer to a
 * delegate sink is done by tasks on a serializing executor. write schedules a DataFrameWriteTask
 * only when complete segments are buffered and no write or flush task is pending, while flush
 * keeps at most one FlushTask pending. write also folds unackedBytes into pendingBytes; once that
 * total passes 10000, the socket is closed instead of a write being scheduled. delegateSink and
 * socket must be assigned before a task runs or the limit is hit.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;

public final class FlowControlSink implements DataSink {

  private final SerializingExecutor executor;
  public final ExceptionListener listener;
  public final Object lock;
  public final SegmentBuffer buffer;
  public boolean writeScheduled;
  public boolean flushScheduled;
  public DataSink delegateSink;
  public Socket socket;
  public int pendingBytes;
  public int unackedBytes;
  private boolean closed;
  /**
   * Set when pendingBytes first passes the limit, so the socket is closed at most once.
   */
  private boolean closedFlag;

  public FlowControlSink(SerializingExecutor executor, ExceptionListener listener) {
    lock = new Object();
    buffer = new SegmentBuffer();
    writeScheduled = false;
    flushScheduled = false;
    closed = false;

    this.executor = executor;

    // Acts as a null check: a null executor throws NullPointerException here.
    this.executor.getClass();
    this.listener = listener;
  }

  @Override
  public final void write(SegmentBuffer source, long byteCount) {
    try {
      if (closed) {
        throw new IOException("closed");
      }
      try {
        int closeSocket = Tracing.level;
        boolean signal = false;
        synchronized (lock) {
          buffer.write(source, byteCount);
          int pending = pendingBytes;
          pending += unackedBytes;

          pendingBytes = pending;
          unackedBytes = 0;

          // Example: pendingBytes 9995 plus unackedBytes 6 gives 10001, which closes the socket
          // and skips scheduling. A total of exactly 10000 takes the normal path.
          if (!closedFlag && pending > 10000) {
            closedFlag = true;
            signal = true;
          } else if (writeScheduled || flushScheduled || buffer.completeSegmentSize() <= 0L) {
            return;
          } else {
            writeScheduled = true;
          }
        }

        // The socket close runs outside the lock, and its IOException goes to the listener rather
        // than to the caller.
        if (signal) {
          try {
            socket.close();
          } catch (IOException e) {
            listener.onException(e);
          }
          return;
        } else {
          executor.execute(new DataFrameWriteTask(this));
          return;
        }
      } catch (Throwable oops1) {
        throw oops1;
      }
    } catch (Throwable oops3) {
      throw sneakyThrow(oops3);
    }
  }

  @Override
  public final void close() {
    if (closed) return;
    closed = true;
    // Only marks the sink closed and queues a dispatch runnable built with kind 18; a second call
    // does nothing.
    executor.execute(new DispatchRunnable(this, 18));
  }

  @Override
  public final void flush() {
    try {
      if (closed) {
        throw new IOException("closed");
      }
      int i = Tracing.level;
      synchronized (lock) {
        // A flush that arrives while one is pending is dropped; FlushTask clears the flag when it
        // takes the buffer.
        if (flushScheduled) return;
        flushScheduled = true;
      }
      executor.execute(new FlushTask(this));
    } catch (Throwable oops2) {
      throw sneakyThrow(oops2);
    }
  }

  // Rethrows checked exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
