// Stand-in for gRPC's in-process server: serves the unary methods added to it to the channels of
// this process that lead to its name. The name a channel leads to comes from the setting below.
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class InProcessServer {
  /** System property naming the server that every channel leads to, whatever host it names. */
  public static final String ADDRESS_SETTING = "carrierwifi.rpc.server";
  public static final String DEFAULT_ADDRESS = "in-process";

  private static final Map<String, InProcessServer> running = new ConcurrentHashMap<>();

  /** Answers one request; throws the status failure the call ends in. */
  public interface Handler {
    LiteMessage handle(LiteMessage request, RequestHeaders headers) throws CallStatus.Failure;
  }

  private static final class Method {
    final ProtoMarshaller requests;
    final Handler handler;

    Method(ProtoMarshaller requests, Handler handler) {
      this.requests = requests;
      this.handler = handler;
    }
  }

  private final String name;
  private final Map<String, Method> methods = new ConcurrentHashMap<>();

  public InProcessServer(String name) {
    this.name = name;
  }

  /** The address channels lead to now. */
  public static String address() {
    return System.getProperty(ADDRESS_SETTING, DEFAULT_ADDRESS);
  }

  /** Serves the method, by its full name, reading requests of the default instance's type. */
  public InProcessServer addMethod(String fullMethodName, LiteMessage requestDefault, Handler handler) {
    methods.put(fullMethodName, new Method(new ProtoMarshaller(requestDefault), handler));
    return this;
  }

  public InProcessServer start() {
    if (running.putIfAbsent(name, this) != null) {
      throw new IllegalStateException("a server is already running at " + name);
    }
    return this;
  }

  public void shutdown() {
    running.remove(name, this);
  }

  static byte[] call(String address, String fullMethodName, byte[] request, RequestHeaders headers)
      throws CallStatus.Failure {
    InProcessServer server = running.get(address);
    if (server == null) {
      throw CallStatus.UNAVAILABLE.withDescription("no server at " + address).asException();
    }
    Method method = server.methods.get(fullMethodName);
    if (method == null) {
      throw CallStatus.UNIMPLEMENTED.withDescription(fullMethodName).asException();
    }
    LiteMessage parsed;
    try {
      parsed = method.requests.parse(request);
    } catch (InvalidProtoException e) {
      throw CallStatus.INVALID_ARGUMENT.withCause(e).asException();
    }
    return method.handler.handle(parsed, headers).toByteArray();
  }
}
