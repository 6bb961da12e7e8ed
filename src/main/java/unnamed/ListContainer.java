package unnamed;

/**
 * Message type holding a list of entries, a Descriptor child, a count and a state byte. Its schema
 * info array names Account.class. freezeEntries replaces an unmodifiable entries list with a
 * mutable copy. dynamicMethod keeps the state byte for operations 1 and 2 and otherwise follows
 * the shared pattern.
 */
public final class ListContainer extends LiteMessage implements LiteMessageView {
   private int count;
   public MessageList entries;
   private Descriptor child;
   private byte state = 2;

   private ListContainer() {
      this.entries = MessageArrayList.EMPTY;
   }

   @Override
   protected final Object dynamicMethod(int method, Object arg) {
      switch(method - 1) {
         case 0:
            return this.state;
         case 1:
         default:
            // A null arg stores 0 and any other stores 1, overwriting the initial 2.
            this.state = (byte)(arg == null ? 0 : 1);
            return null;
         case 2:
            Object[] objects = new Object[]{"", "", Account.class, ""};
            return newMessageInfo(DEFAULT_INSTANCE, "", objects);
         case 3:
            return new ListContainer();
         case 4:
            return new MessageBuilder((byte[])null, (byte[])null, (byte[])null, (byte[])null);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            MessageParser parser = PARSER;
            if (parser == null) {
               synchronized(ListContainer.class) {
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
    * Replaces entries with mutableMessageCopy only when it reports itself unmodifiable; a
    * modifiable list is kept, so nothing already added to it is lost.
    */
   public final void freezeEntries() {
      MessageList temp = this.entries;
      if (!temp.isModifiable()) {
         this.entries = LiteMessage.mutableMessageCopy(temp);
      }
   }

   static {
      ListContainer but = new ListContainer();
      DEFAULT_INSTANCE = but;
      LiteMessage.registerDefaultInstance(ListContainer.class, but);
   }

   public static final ListContainer DEFAULT_INSTANCE;
   private static volatile MessageParser PARSER;
}
