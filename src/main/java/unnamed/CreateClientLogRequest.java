package unnamed;

/**
 * Reports a provisioning status to the ACCM service: the client log under its parent
 * ("profileConfigSets/<carrierId>/profileConfigs/<carrierId>/clientLogs"). AccmReportManager and
 * WifiProfilesUpdater name its fields each their own way; it declares both.
 */
public final class CreateClientLogRequest extends ProtoMessage {
  public static final CreateClientLogRequest DEFAULT_INSTANCE = new CreateClientLogRequest();
  public String parent = "";
  public ClientLog clientLog;
  public int presenceBits;
  public String name_ = "";
  public ClientLog clientLog_;
  public int bitField0_;

  static {
    ProtoMessage.registerDefaultInstance(CreateClientLogRequest.class, DEFAULT_INSTANCE);
  }

  private CreateClientLogRequest() {}
}
