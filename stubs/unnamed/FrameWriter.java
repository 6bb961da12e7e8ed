// Stand-in for the HTTP/2 frame writer of the RPC library's OkHttp transport.
package unnamed;

public interface FrameWriter {
    void ping(boolean ack, int payload1, int payload2);
}
