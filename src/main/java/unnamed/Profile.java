package unnamed;

/**
 * Message type with many int fields, a long timestamp, a string title, nested Coordinates and
 * Token messages and a scalar tags list. It also keeps a state byte that dynamicMethod reads for
 * operation 1 and writes for operation 2. Its schema info array includes EnumVerifiers.PROFILE.
 * freezeTags swaps an unmodifiable tags list for a mutable copy, and resetPending sets a bit in
 * flags while zeroing pending.
 */
public final class Profile extends LiteMessage implements LiteMessageView {
   public int flags;
   private int pending;
   public String title;
   private int cursor;
   public Coordinates mode;
   private int mask;
   public int size;
   private byte state = 2;
   public long timestamp;
   public Token nested;
   public int offset;
   public int limit;
   public ScalarList tags;
   public int count;

   private Profile() {
      MessageArrayList empty = MessageArrayList.EMPTY;
      this.title = "";
      this.tags = ScalarArrayList.EMPTY;
   }

   @Override
   protected final Object dynamicMethod(int method, Object arg) {
      switch(method - 1) {
         case 0:
            return this.state;
         case 1:
         default:
            // null stores 0 and any other arg stores 1, replacing the initial 2.
            this.state = (byte)(arg == null ? 0 : 1);
            return null;
         case 2:
            Object[] objects = new Object[]{"", "", "", EnumVerifiers.PROFILE, "", "", ""};
            return newMessageInfo(DEFAULT_INSTANCE, "", objects);
         case 3:
            return new Profile();
         case 4:
            return new MessageBuilder((byte[])null, (short[])null);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            MessageParser parser = PARSER;
            if (parser == null) {
               synchronized(Profile.class) {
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
    * Copies tags with mutableScalarCopy only when isModifiable reports false; a modifiable list
    * stays in place with its contents.
    */
   public final void freezeTags() {
      ScalarList temp = this.tags;
      if (!temp.isModifiable()) {
         this.tags = LiteMessage.mutableScalarCopy(temp);
      }
   }

   /**
    * ORs 32, bit 5, into flags and zeroes pending; flags = 1 becomes 33, and a flags value already
    * holding bit 5 is unchanged.
    */
   public static void resetPending(Profile profile) {
      profile.flags |= 32;
      profile.pending = 0;
   }

   static {
      Profile but = new Profile();
      DEFAULT_INSTANCE = but;
      LiteMessage.registerDefaultInstance(Profile.class, but);
   }

   public static final Profile DEFAULT_INSTANCE;
   private static volatile MessageParser PARSER;
}
