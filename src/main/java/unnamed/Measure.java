package unnamed;

/**
 * Message type with a nested Event and an int size. dynamicMethod returns a constant 1 for
 * operation 1 and null for operation 2 or unknown numbers. Otherwise it supplies schema info, new
 * instances, a MessageBuilder, the registered default instance and a parser built on first use.
 */
public final class Measure extends LiteMessage implements LiteMessageView {
   public Event event;
   public int size;

   private Measure() {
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
            Object[] objects = new Object[]{"", ""};
            return newMessageInfo(DEFAULT_INSTANCE, "", objects);
         case 3:
            return new Measure();
         case 4:
            // The float[] cast picks the MessageBuilder constructor; the argument itself is null.
            return new MessageBuilder((float[])null);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            MessageParser parser = PARSER;
            if (parser == null) {
               synchronized(Measure.class) {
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
      Measure but = new Measure();
      DEFAULT_INSTANCE = but;
      LiteMessage.registerDefaultInstance(Measure.class, but);
   }

   public static final Measure DEFAULT_INSTANCE;
   private static volatile MessageParser PARSER;
}
