/*
 * Serialized task that, under the sink's lock, moves only the complete segments out of the shared
 * buffer. It clears writeScheduled so a later write can schedule again. It then writes those bytes
 * to the delegate sink outside the lock.
 */
package unnamed;

final class DataFrameWriteTask extends SerializingTask {

  final TraceTag tag;
  final FlowControlSink stream;

  public DataFrameWriteTask(FlowControlSink flowControlSink) {
    super(flowControlSink);
    this.tag = Tracing.newTag();
    this.stream = flowControlSink;
  }

  @Override
  public final void doRun() {
    SegmentBuffer buffer = new SegmentBuffer();
    int value = Tracing.level;
    try {
      synchronized (stream.lock) {
        SegmentBuffer flowControlSinkBuffer = stream.buffer;
        long bytes = flowControlSinkBuffer.completeSegmentSize();
        buffer.write(flowControlSinkBuffer, bytes);
        FlowControlSink flowControlSink2 = stream;
        flowControlSink2.writeScheduled = false;
        // pendingBytes is read under the lock and subtracted after the write, so any amount that
        // write adds in the meantime stays counted.
        value = stream.pendingBytes;
      }

      stream.delegateSink.write(buffer, buffer.size);

      synchronized (stream.lock) {
        stream.pendingBytes -= value;
      }
    } catch (Throwable oops2) {
      throw oops2;
    }
  }
}
