package unnamed;

/**
 * Message type with a text string and an int number. dynamicMethod gives operation 1 a constant 1
 * and treats operation 2 and unknown numbers as no-ops returning null. Otherwise it supplies
 * schema info, new instances, a builder, the default and a lazily made parser.
 */
public final class Label extends LiteMessage implements LiteMessageView {
   public String text;
   public int number;

   private Label() {
      // text begins as an empty string rather than null, in the default instance too.
      this.text = "";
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
            return new Label();
         case 4:
            return new MessageBuilder((byte[][])null);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            MessageParser parser = PARSER;
            if (parser == null) {
               synchronized(Label.class) {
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
      Label but = new Label();
      DEFAULT_INSTANCE = but;
      LiteMessage.registerDefaultInstance(Label.class, but);
   }

   public static final Label DEFAULT_INSTANCE;
   private static volatile MessageParser PARSER;
}
