// Stand-in for the RPC library's delayed stream relay: calls made before the real stream exists are passed on to it.
package unnamed;

import java.io.InputStream;

public final class StreamRelay {
  /** The real stream. */
  public interface Stream {
    void applyOption(StreamOption option);

    void applyRegistry(StreamRegistry registry);

    void applyDeadline(StreamDeadline deadline);

    void writeMessage(InputStream message);

    void cancel(CallStatus status);
  }

  public final Stream stream;

  public StreamRelay(Stream stream) {
    this.stream = stream;
  }
}
