/*
 * Frame writer that forwards close, settings ack, data, flush, settings, window updates, goaway,
 * headers and max data length unchanged to a wrapped writer. Those forwarders are final.
 * applySettings, ping and rstStream stay overridable and throw NullPointerException here, so a
 * subclass such as CountingFrameHandler must override any of them it expects to be called.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

class ForwardingFrameWriter implements FrameWriter {
  public final FrameWriter delegate;

  @Override
  public final void close() throws IOException {
    delegate.close();
  }

  @Override
  public final void ackSettings() throws IOException {
    delegate.ackSettings();
  }

  @Override
  public final void data(boolean outFinished, int streamId, SegmentBuffer source, int byteCount) throws IOException {
    delegate.data(outFinished, streamId, source, byteCount);
  }

  @Override
  public final void flush() throws IOException {
    delegate.flush();
  }

  @Override
  public final void settings(Settings settings) throws IOException {
    delegate.settings(settings);
  }

  @Override
  public final void windowUpdate(int streamId, long delta) throws IOException {
    delegate.windowUpdate(streamId, delta);
  }

  @Override
  public final void goAway(ErrorCode errorCode, byte[] bytes) throws IOException {
    delegate.goAway(errorCode, bytes);
  }

  @Override
  public final void headers(boolean outFinished, int streamId, List list) throws IOException {
    delegate.headers(outFinished, streamId, list);
  }

  public ForwardingFrameWriter(FrameWriter delegate) {
    // Stored without a check; a null delegate fails only at the first forwarded call.
    this.delegate = (delegate);
  }

  @Override
  public void applySettings(Settings settings) {
    throw null;
  }

  @Override
  public void ping(boolean ack, int payload1, int payload2) {
    throw null;
  }

  @Override
  public void rstStream(int unused, ErrorCode errorCode) {
    throw null;
  }

  @Override
  public final int maxDataLength() {
    return delegate.maxDataLength();
  }
}
