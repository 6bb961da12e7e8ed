// Stand-in for gRPC's abstract stub: a service's client, holding the channel and call options its calls use.
package unnamed;

public abstract class ServiceStub {
  public final RpcChannel channel;
  public final AdapterOptions callOptions;

  /** The arguments after the options only tell the generated constructors apart; they are not used. */
  protected ServiceStub(RpcChannel channel, AdapterOptions callOptions, Object... unused) {
    this.channel = channel;
    this.callOptions = callOptions;
  }

  /** The same kind of stub on another channel or with other options. */
  protected abstract ServiceStub createInstance(RpcChannel channel, AdapterOptions callOptions);

  public static ServiceStub newStub(AdapterProvider factory, RpcChannel channel) {
    return factory.create(channel, AdapterOptions.DEFAULT);
  }

  /** A stub whose calls pass through the interceptors; the last of them sees each call first. */
  public final ServiceStub intercept(CallInterceptor... interceptors) {
    RpcChannel intercepted = channel;
    for (CallInterceptor interceptor : interceptors) {
      RpcChannel next = intercepted;
      intercepted = new RpcChannel() {
        @Override
        public ClientCall newCall(RpcMethod method, AdapterOptions options) {
          return interceptor.interceptCall(method, options, next);
        }
      };
    }
    return createInstance(intercepted, callOptions);
  }
}
