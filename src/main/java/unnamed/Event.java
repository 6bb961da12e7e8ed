package unnamed;

/**
 * Message type with amount, enabled, note, code and kind fields. dynamicMethod passes a five-entry
 * object array as its schema info. Otherwise it follows the shared pattern of fresh instances, a
 * MessageBuilder, the registered default and a parser created on first request.
 */
public final class Event extends LiteMessage implements LiteMessageView {
   public long amount;
   public boolean enabled;
   public String note;
   public int code;
   public int kind;

   private Event() {
      // note starts as an empty string, so the default instance carries no null string.
      this.note = "";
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
            Object[] objects = new Object[]{"", "", "", "", ""};
            return newMessageInfo(DEFAULT_INSTANCE, "", objects);
         case 3:
            return new Event();
         case 4:
            return new MessageBuilder((boolean[])null);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            MessageParser parser = PARSER;
            if (parser == null) {
               synchronized(Event.class) {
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
      Event but = new Event();
      DEFAULT_INSTANCE = but;
      LiteMessage.registerDefaultInstance(Event.class, but);
   }

   public static final Event DEFAULT_INSTANCE;
   private static volatile MessageParser PARSER;
}
