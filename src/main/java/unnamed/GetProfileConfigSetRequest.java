package unnamed;

/**
 * Asks the ACCM service for one version of a carrier's profile config set
 * ("profileConfigSets/<carrierId>@<version>").
 */
public final class GetProfileConfigSetRequest extends ProtoMessage {
  public static final GetProfileConfigSetRequest DEFAULT_INSTANCE = new GetProfileConfigSetRequest();
  public String name = "";

  static {
    ProtoMessage.registerDefaultInstance(GetProfileConfigSetRequest.class, DEFAULT_INSTANCE);
  }

  private GetProfileConfigSetRequest() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Its caller builds it through a ProtoBuilder.
    return method == 5 ? new ProtoBuilder() : super.dynamicMethod(method, arg);
  }
}
