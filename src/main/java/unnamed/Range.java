package unnamed;

/**
 * Message type with int min, max and step. Its schema info array carries EnumVerifiers.RANGE in
 * third place. dynamicMethod otherwise follows the shared pattern: a constant 1 for operation 1,
 * null for operation 2 and unknown numbers, fresh instances, a builder, the default and a lazy
 * parser.
 */
public final class Range extends LiteMessage implements LiteMessageView {
   public int min;
   public int max;
   public int step;

   private Range() {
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
            Object[] objects = new Object[]{"", "", EnumVerifiers.RANGE, ""};
            return newMessageInfo(DEFAULT_INSTANCE, "", objects);
         case 3:
            return new Range();
         case 4:
            return new MessageBuilder((boolean[][])null);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            // Read into a local first so the volatile field is read once when the parser already
            // exists; the lock and recheck run only while it is still null.
            MessageParser parser = PARSER;
            if (parser == null) {
               synchronized(Range.class) {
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
      Range but = new Range();
      DEFAULT_INSTANCE = but;
      LiteMessage.registerDefaultInstance(Range.class, but);
   }

   public static final Range DEFAULT_INSTANCE;
   private static volatile MessageParser PARSER;
}
