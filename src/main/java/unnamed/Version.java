package unnamed;

/**
 * Message type with source, owner and region strings, int id and level, and a private long stamp.
 * initStamp is the only shown writer of stamp, setting it together with a bit in id. dynamicMethod
 * carries EnumVerifiers.VERSION in its schema info and otherwise follows the shared pattern of
 * instances, builder, default and lazy parser.
 */
public final class Version extends LiteMessage implements LiteMessageView {
   public String source;
   private long stamp;
   public String owner;
   public int id;
   public String region;
   public int level;

   private Version() {
      this.owner = "";
      this.region = "";
      this.source = "";
   }

   @Override
   protected final Object dynamicMethod(int method, Object arg) {
      switch(method - 1) {
         case 0:
            return (byte)1;
         case 1:
         default:
            return null;
         case 2:
            Object[] objects = new Object[]{"", "", "", "", EnumVerifiers.VERSION, "", ""};
            return newMessageInfo(DEFAULT_INSTANCE, "", objects);
         case 3:
            return new Version();
         case 4:
            return new MessageBuilder((char[][])null);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            MessageParser parser = PARSER;
            if (parser == null) {
               synchronized(Version.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                     PARSER = parser;
                  }
               }
            }

            return parser;
      }
   }

   /**
    * ORs 8, bit 3, into id and stores the fixed stamp value; id = 1 becomes 9, and an id already
    * holding bit 3 is unchanged.
    */
   public static void initStamp(Version version) {
      version.id |= 8;
      version.stamp = 565286899L;
   }

   static {
      Version but = new Version();
      DEFAULT_INSTANCE = but;
      LiteMessage.registerDefaultInstance(Version.class, but);
   }

   public static final Version DEFAULT_INSTANCE;
   private static volatile MessageParser PARSER;
}
