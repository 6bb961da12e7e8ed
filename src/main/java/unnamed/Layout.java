package unnamed;

/**
 * Message type with two packed lists, start and end, and three ints. Both lists begin at the
 * shared PackedArrayList.EMPTY. freezeStart and freezeEnd each swap an unmodifiable list for a
 * mutable copy. dynamicMethod supplies the framework operations, and the static block registers
 * the default instance.
 */
public final class Layout extends LiteMessage implements LiteMessageView {
   public PackedList end;
   public int left;
   public PackedList start;
   public int depth;
   public int top;

   private Layout() {
      this.start = PackedArrayList.EMPTY;
      this.end = PackedArrayList.EMPTY;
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
            Object[] objects = new Object[]{"", "", "", "", ""};
            return newMessageInfo(DEFAULT_INSTANCE, "", objects);
         case 3:
            return new Layout();
         case 4:
            return new MessageBuilder((byte[])null, (char[])null, (byte[])null);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            MessageParser parser = PARSER;
            if (parser == null) {
               synchronized(Layout.class) {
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
    * Checks isModifiable and copies only when the list refuses changes, so a list that is already
    * modifiable is kept and its contents stay in place.
    */
   public final void freezeStart() {
      PackedList temp = this.start;
      if (!temp.isModifiable()) {
         this.start = LiteMessage.mutablePackedCopy(temp);
      }
   }

   /**
    * Same copy-when-unmodifiable rule for end; start and end are checked and copied independently.
    */
   public final void freezeEnd() {
      PackedList temp = this.end;
      if (!temp.isModifiable()) {
         this.end = LiteMessage.mutablePackedCopy(temp);
      }
   }

   static {
      Layout but = new Layout();
      DEFAULT_INSTANCE = but;
      LiteMessage.registerDefaultInstance(Layout.class, but);
   }

   public static final Layout DEFAULT_INSTANCE;
   private static volatile MessageParser PARSER;
}
