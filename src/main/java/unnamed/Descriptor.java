package unnamed;

/**
 * Message type whose only field is a map. It describes that field to the framework by placing
 * SchemaDefaults.DEFAULT_DESCRIPTOR second in the schema info array. The rest of dynamicMethod
 * follows the shared pattern of a constant 1 for operation 1, fresh instances, a builder, the
 * default and a lazy parser.
 */
public final class Descriptor extends LiteMessage implements LiteMessageView {
   private LiteMapField schema;

   private Descriptor() {
      // Starting from the shared LiteMapField.EMPTY keeps schema non-null in fresh instances,
      // DEFAULT_INSTANCE included.
      this.schema = LiteMapField.EMPTY;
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
            Object[] objects = new Object[]{"", SchemaDefaults.DEFAULT_DESCRIPTOR};
            return newMessageInfo(DEFAULT_INSTANCE, "", objects);
         case 3:
            return new Descriptor();
         case 4:
            return new MessageBuilder((int[])null, (byte[])null);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            MessageParser parser = PARSER;
            if (parser == null) {
               synchronized(Descriptor.class) {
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
      Descriptor but = new Descriptor();
      DEFAULT_INSTANCE = but;
      LiteMessage.registerDefaultInstance(Descriptor.class, but);
   }

   public static final Descriptor DEFAULT_INSTANCE;
   private static volatile MessageParser PARSER;
}
