/*
 * Message type with private int x and y, dispatched through dynamicMethod like the other message
 * types here and registered as a default instance when the class loads. resetState is the only
 * code shown that writes its fields, and it is static, so callers pass in the instance to change.
 */
package unnamed;

public final class Coordinates extends LiteMessage implements LiteMessageView {
   private int x;
   private int y;

   private Coordinates() {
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
            return new Coordinates();
         case 4:
            return new MessageBuilder((short[])null, (byte[])null);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            MessageParser parser = PARSER;
            if (parser == null) {
               synchronized(Coordinates.class) {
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
    * Sets bit 0 of x and zeroes y, so x = 4 becomes 5 while an odd x keeps its value.
    */
   public static void resetState(Coordinates coordinates) {
      coordinates.x |= 1;
      coordinates.y = 0;
   }

   static {
      Coordinates but = new Coordinates();
      DEFAULT_INSTANCE = but;
      LiteMessage.registerDefaultInstance(Coordinates.class, but);
   }

   public static final Coordinates DEFAULT_INSTANCE;
   private static volatile MessageParser PARSER;
}
