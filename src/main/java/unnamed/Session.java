package unnamed;

/**
 * Extendable message type with a version, a label string, nested Container, Measure and Counter
 * messages, a flags word and a state byte. Unlike most types here, operation 5 of dynamicMethod
 * returns an EventBuilder. The schema info array includes EnumVerifiers.SESSION, and the default
 * instance is registered when the class loads.
 */
public final class Session extends ExtendableLiteMessage implements LiteMessageView {
   public int version;
   /**
    * label is set in its declaration, so the empty constructor still leaves it non-null.
    */
   public String label = "";
   public Container header;
   public Measure body;
   public Counter detail;
   public int flags;
   private byte state = 2;

   private Session() {
   }

   @Override
   protected final Object dynamicMethod(int method, Object arg) {
      switch(method - 1) {
         case 0:
            return this.state;
         case 1:
         default:
            this.state = (byte)(arg == null ? 0 : 1);
            return null;
         case 2:
            Object[] objects = new Object[]{"", "", "", "", EnumVerifiers.SESSION, "", ""};
            return newMessageInfo(DEFAULT_INSTANCE, "", objects);
         case 3:
            return new Session();
         case 4:
            return new EventBuilder((short[])null);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            MessageParser parser = PARSER;
            if (parser == null) {
               synchronized(Session.class) {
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
      Session but = new Session();
      DEFAULT_INSTANCE = but;
      LiteMessage.registerDefaultInstance(Session.class, but);
   }

   public static final Session DEFAULT_INSTANCE;
   private static volatile MessageParser PARSER;
}
