package unnamed;

/**
 * Message type holding a list of items and a state byte. Its schema info array names
 * Profile.class, and freezeItems swaps an unmodifiable items list for a mutable copy.
 * dynamicMethod reads the state byte for operation 1 and writes it for operation 2 and unknown
 * numbers. Otherwise it supplies instances, a builder, the default and a lazy parser.
 */
public final class Settings extends LiteMessage implements LiteMessageView {
   public MessageList items;
   private byte state = 2;

   private Settings() {
      this.items = MessageArrayList.EMPTY;
   }

   @Override
   protected final Object dynamicMethod(int method, Object arg) {
      switch(method - 1) {
         case 0:
            return this.state;
         case 1:
         default:
            // null stores 0 and any other arg stores 1.
            this.state = (byte)(arg == null ? 0 : 1);
            return null;
         case 2:
            Object[] objects = new Object[]{"", Profile.class};
            return newMessageInfo(DEFAULT_INSTANCE, "", objects);
         case 3:
            return new Settings();
         case 4:
            return new MessageBuilder((int[])null);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            MessageParser parser = PARSER;
            if (parser == null) {
               synchronized(Settings.class) {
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
    * Calls mutableMessageCopy only when items is not modifiable; a modifiable list, and what it
    * holds, is kept.
    */
   public final void freezeItems() {
      MessageList temp = this.items;
      if (!temp.isModifiable()) {
         this.items = LiteMessage.mutableMessageCopy(temp);
      }
   }

   static {
      Settings but = new Settings();
      DEFAULT_INSTANCE = but;
      LiteMessage.registerDefaultInstance(Settings.class, but);
   }

   public static final Settings DEFAULT_INSTANCE;
   private static volatile MessageParser PARSER;
}
