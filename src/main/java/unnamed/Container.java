package unnamed;

/**
 * Message type with an int index and a ContainerEntry holder, served through the same
 * dynamicMethod dispatch. Operation 1 returns a constant 1, 3 returns schema info, 4 a new
 * instance, 5 a builder, 6 the registered default and 7 a parser created once on demand.
 */
public final class Container extends LiteMessage implements LiteMessageView {
   public int index;
   public ContainerEntry holder;

   private Container() {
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
            return new Container();
         case 4:
            // The null casts only fix which MessageBuilder constructor signature is called; every
            // argument passed is null.
            return new MessageBuilder((char[])null, (char[])null);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            MessageParser parser = PARSER;
            if (parser == null) {
               synchronized(Container.class) {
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
      Container but = new Container();
      DEFAULT_INSTANCE = but;
      LiteMessage.registerDefaultInstance(Container.class, but);
   }

   public static final Container DEFAULT_INSTANCE;
   private static volatile MessageParser PARSER;
}
