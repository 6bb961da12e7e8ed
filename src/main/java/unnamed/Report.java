package unnamed;

/**
 * Message type with title, author and footer strings, nested ReportSummary, Measure, Range and
 * ExceptionChainProto messages, an int rank, a bits word and a done flag. dynamicMethod keeps a
 * state byte for operations 1 and 2. It describes the fields through an eleven-entry array that
 * includes EnumVerifiers.REPORT. markDone sets done together with bit 0 of bits.
 */
public final class Report extends LiteMessage implements LiteMessageView {
   public String author;
   private byte state = 2;
   public ReportSummary summary;
   public String footer;
   public int rank;
   public String title;
   public Measure measure;
   public Range range;
   public int bits;
   private boolean done;
   public ExceptionChainProto meta;

   private Report() {
      this.title = "";
      this.author = "";
      this.footer = "";
   }

   @Override
   protected final Object dynamicMethod(int method, Object arg) {
      switch(method - 1) {
         case 0:
            return this.state;
         case 1:
         default:
            // null stores 0 and other args store 1.
            this.state = (byte)(arg == null ? 0 : 1);
            return null;
         case 2:
            Object[] objects = new Object[]{"", "", "", "", "", "", EnumVerifiers.REPORT, "", "", "", ""};
            return newMessageInfo(DEFAULT_INSTANCE, "", objects);
         case 3:
            return new Report();
         case 4:
            return new MessageBuilder((int[][])null);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            MessageParser parser = PARSER;
            if (parser == null) {
               synchronized(Report.class) {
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
    * ORs 1 into bits before setting done; bits = 6 becomes 7, and repeated calls leave both
    * unchanged.
    */
   public static void markDone(Report report) {
      report.bits |= 1;
      report.done = true;
   }

   static {
      Report but = new Report();
      DEFAULT_INSTANCE = but;
      LiteMessage.registerDefaultInstance(Report.class, but);
   }

   public static final Report DEFAULT_INSTANCE;
   private static volatile MessageParser PARSER;
}
