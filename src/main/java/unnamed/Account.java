/*
 * Holds string user and token, an int id and a long timestamp, and answers framework requests
 * through dynamicMethod. dynamicMethod maps operation numbers 1 to 7 onto a state query, schema
 * info, a new instance, a builder, the default instance and the parser. The static block builds
 * DEFAULT_INSTANCE with empty strings and registers it, and the parser is made lazily from that
 * instance.
 */
package unnamed;

public final class Account extends ExtendableLiteMessage implements LiteMessageView {
   public String user;
   public int id;
   public String token;
   public long timestamp;
   private byte state = 2;

   private Account() {
      this.user = "";
      this.token = "";
   }

   @Override
   protected final Object dynamicMethod(int method, Object arg) {
      switch(method - 1) {
         case 0:
            return this.state;
         case 1:
         default:
            // Operation 2 and any unlisted number land here: a null arg stores 0 and anything else
            // stores 1, replacing the starting 2 that operation 1 reports.
            this.state = (byte)(arg == null ? 0 : 1);
            return null;
         case 2:
            Object[] objects = new Object[]{"", "", "", ""};
            return newMessageInfo(DEFAULT_INSTANCE, "", objects);
         case 3:
            return new Account();
         case 4:
            return new EventBuilder((int[])null);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            MessageParser parser = PARSER;
            if (parser == null) {
               synchronized(Account.class) {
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

   static {
      Account but = new Account();
      DEFAULT_INSTANCE = but;
      LiteMessage.registerDefaultInstance(Account.class, but);
   }

   public static final Account DEFAULT_INSTANCE;
   private static volatile MessageParser PARSER;
}
