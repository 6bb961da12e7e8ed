/*
 * Message type with an int count and a boolean enabled. dynamicMethod hands out new instances, a
 * MessageBuilder, the default instance registered at class load and a lazily built shared parser.
 */
package unnamed;

public final class Counter extends LiteMessage implements LiteMessageView {
   public int count;
   public boolean enabled;

   private Counter() {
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
            return new Counter();
         case 4:
            return new MessageBuilder((byte[])null, (byte[])null, (char[])null);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            // PARSER is read once into a local, then rechecked under the class lock, so concurrent
            // first callers create a single DefaultInstanceParser; volatile lets later readers see
            // it without locking.
            MessageParser parser = PARSER;
            if (parser == null) {
               synchronized(Counter.class) {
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
      Counter but = new Counter();
      DEFAULT_INSTANCE = but;
      LiteMessage.registerDefaultInstance(Counter.class, but);
   }

   public static final Counter DEFAULT_INSTANCE;
   private static volatile MessageParser PARSER;
}
