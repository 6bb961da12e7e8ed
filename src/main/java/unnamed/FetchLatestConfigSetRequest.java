package unnamed;

/** Asks the ACCM service for a carrier's latest profile config set ("profileConfigSets/<carrierId>"). */
public final class FetchLatestConfigSetRequest extends ProtoMessage {
  public static final FetchLatestConfigSetRequest DEFAULT_INSTANCE = new FetchLatestConfigSetRequest();
  public String name = "";

  static {
    ProtoMessage.registerDefaultInstance(FetchLatestConfigSetRequest.class, DEFAULT_INSTANCE);
  }

  private FetchLatestConfigSetRequest() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Its caller builds it through a ProtoBuilder.
    return method == 5 ? new ProtoBuilder() : super.dynamicMethod(method, arg);
  }
}
