/*
 * Message holding a provisioning status and a nested WifiStatusLog; its default instance is
 * registered when the class loads, and dynamicMethod answers the message runtime's requests.
 */
package unnamed;

public final class ProvisioningLogEvent extends ProtoMessage implements ProtoMessageOrBuilder
{
  /**
   * Created lazily by dynamicMethod. Because it is volatile, a thread that reads it non-null also
   * sees a fully constructed parser.
   */
  private static volatile ProtoParser PARSER;
  public static final ProvisioningLogEvent DEFAULT_INSTANCE = new ProvisioningLogEvent();
  public int bitField;
  public int status;
  public WifiStatusLog wifiStatus;

  static { ProtoMessage.registerDefaultInstance(ProvisioningLogEvent.class, DEFAULT_INSTANCE); }

  private ProvisioningLogEvent() {}

  @Override
  protected final Object dynamicMethod(int methodToInvoke, Object arg)
  {
    // The request code is shifted down by one; for example, code 7 reaches case 6 and returns the
    // shared parser. Codes with no case, including 2, return null.
    switch (methodToInvoke - 1) {
      case 0: 
        return Byte.valueOf((byte) 1);
      case 2: 
        {
          Object[] objects = {
            "", 
            "", 
            StatusVerifier.INSTANCE, 
            "" };
          return newMessageInfo(DEFAULT_INSTANCE, "", objects);
        }
      case 3: 
        return new ProvisioningLogEvent();
      case 4: 
        return new MessageBuilder((int[]) null, (char[]) null, (byte[]) null);
      case 5: 
        return DEFAULT_INSTANCE;
      case 6: 
        {
          ProtoParser parser = PARSER;
          // Double-checked locking: the field is read again under the class lock so that only one
          // parser is ever stored.
          if (parser == null) {
            synchronized (ProvisioningLogEvent.class)
            {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultProtoParser(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
      default:
        return null;
    }
  }
}
