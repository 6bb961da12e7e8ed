/*
 * Frame writer wrapper that adds one to the sink's unackedBytes for each applied settings frame,
 * ping ack and stream reset, then forwards the call. FlowControlSink.write later folds that count
 * into pendingBytes.
 */
package unnamed;

final class CountingFrameHandler extends ForwardingFrameWriter {

  final FlowControlSink stream;

  public CountingFrameHandler(FlowControlSink stream, FrameWriter frameHandler) {
    super(frameHandler);
    this.stream = stream;
  }

  @Override
  public final void applySettings(Settings settings) {
    this.stream.unackedBytes = (stream.unackedBytes + 1);
    delegate.applySettings(settings);
  }

  @Override
  public final void ping(boolean ack, int unused, int unused3) {
    // Pings that are not acks are forwarded without being counted.
    if (ack) {
      stream.unackedBytes = (stream.unackedBytes + 1);
    }
    delegate.ping(ack, unused, unused3);
  }

  @Override
  public final void rstStream(int unused, ErrorCode errorCode) {
    stream.unackedBytes = (stream.unackedBytes + 1);
    delegate.rstStream(unused, errorCode);
  }
}
