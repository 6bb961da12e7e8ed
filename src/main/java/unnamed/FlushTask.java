/*
 * Serialized task that, under the sink's lock, drains the whole buffer including partial segments
 * and clears flushScheduled. It then writes the drained bytes to the delegate sink and flushes it,
 * outside the lock.
 */
package unnamed;

final class FlushTask extends SerializingTask {

  final TraceTag tag;
  final FlowControlSink stream;

  public FlushTask(FlowControlSink flowControlSink) {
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
        buffer.write(flowControlSinkBuffer, flowControlSinkBuffer.size);
        stream.flushScheduled = false;
      }

      (stream.delegateSink).write(buffer, buffer.size);
      // The flush comes after the write so that the drained bytes are included in it.
      stream.delegateSink.flush();
    } catch (Throwable oops2) {
      throw oops2;
    }
  }
}
