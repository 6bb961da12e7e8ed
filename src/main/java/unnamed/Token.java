package unnamed;

/**
 * Message type with no fields. dynamicMethod gives a constant 1 for operation 1 and null for
 * operation 2 and unknown numbers. It also builds schema info with a null array and supplies fresh
 * instances, a MessageBuilder, the default instance registered at class load and a parser made
 * once on demand.
 */
public final class Token extends LiteMessage implements LiteMessageView {
   private Token() {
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
            // With no fields, null goes where other types pass their object array.
            return newMessageInfo(DEFAULT_INSTANCE, "", null);
         case 3:
            return new Token();
         case 4:
            return new MessageBuilder((char[])null, (byte[])null, (byte[])null, (byte[])null);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            MessageParser parser = PARSER;
            if (parser == null) {
               synchronized(Token.class) {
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
      Token but = new Token();
      DEFAULT_INSTANCE = but;
      LiteMessage.registerDefaultInstance(Token.class, but);
   }

   public static final Token DEFAULT_INSTANCE;
   private static volatile MessageParser PARSER;
}
