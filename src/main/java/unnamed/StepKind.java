package unnamed;

// Int constants standing in for an enum; 0 means an unrecognized value.
public final class StepKind {
   public static final int VALUE_ONE = 1;
   public static final int VALUE_TWO = 2;
   private static final int[] VALUES;

   public static int[] values() {
      return new int[]{1, 2};
   }

   public static int fromOrdinal(int ordinal) {
      switch(ordinal) {
         case 0:
            return 1;
         case 1:
            return 2;
         default:
            return 0;
      }
   }

   static {
      VALUES = new int[]{1, 2};
   }
}
