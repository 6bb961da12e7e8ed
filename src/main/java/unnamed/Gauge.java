package unnamed;

/**
 * Message type with a count, an ExceptionRecordProto handle and a state byte. dynamicMethod reads
 * the state byte for operation 1 and overwrites it for operation 2 or any unlisted number. The
 * rest of the dispatch yields schema info, instances, a builder, the default and a shared parser.
 */
public final class Gauge extends LiteMessage implements LiteMessageView {
   private int count;
   private ExceptionRecordProto handle;
   /**
    * Starts at 2, a value the write path never stores, since it writes only 0 or 1.
    */
   private byte state = 2;

   private Gauge() {
      MessageArrayList temp = MessageArrayList.EMPTY;
   }

   @Override
   protected final Object dynamicMethod(int method, Object arg) {
      switch(method - 1) {
         case 0:
            return this.state;
         case 1:
         default:
            // A null arg stores 0 and any other object stores 1; the call then returns null.
            this.state = (byte)(arg == null ? 0 : 1);
            return null;
         case 2:
            Object[] objects = new Object[]{"", ""};
            return newMessageInfo(DEFAULT_INSTANCE, "", objects);
         case 3:
            return new Gauge();
         case 4:
            return new MessageBuilder((short[][])null);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            MessageParser parser = PARSER;
            if (parser == null) {
               synchronized(Gauge.class) {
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
      Gauge but = new Gauge();
      DEFAULT_INSTANCE = but;
      LiteMessage.registerDefaultInstance(Gauge.class, but);
   }

   public static final Gauge DEFAULT_INSTANCE;
   private static volatile MessageParser PARSER;
}
