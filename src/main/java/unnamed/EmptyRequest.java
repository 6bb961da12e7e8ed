package unnamed;

/**
 * Message type with no fields that still supplies the full dynamicMethod dispatch. It gives a
 * constant 1 for operation 1, schema info, new instances, a builder, the default instance
 * registered at class load and a lazily built parser.
 */
public final class EmptyRequest extends LiteMessage implements LiteMessageView {
   private EmptyRequest() {
      PackedArrayList empty = PackedArrayList.EMPTY;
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
            // With no fields there is no object array, so null is passed in its place.
            return newMessageInfo(DEFAULT_INSTANCE, "", null);
         case 3:
            return new EmptyRequest();
         case 4:
            // Six typed nulls select one MessageBuilder constructor signature; no array is
            // actually passed.
            return new MessageBuilder((byte[])null, (byte[])null, (byte[])null, (byte[])null, (byte[])null, (byte[])null);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            MessageParser parser = PARSER;
            if (parser == null) {
               synchronized(EmptyRequest.class) {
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
      EmptyRequest but = new EmptyRequest();
      DEFAULT_INSTANCE = but;
      LiteMessage.registerDefaultInstance(EmptyRequest.class, but);
   }

   public static final EmptyRequest DEFAULT_INSTANCE;
   private static volatile MessageParser PARSER;
}
