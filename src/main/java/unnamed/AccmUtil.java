/*
 * Small helpers over the stored profile configuration sets, keyed by SIM slot and index.
 */
package unnamed;

import java.util.Iterator;
import java.util.Locale;

public final class AccmUtil {

  public static final FluentLogger logger =
      FluentLogger.forClassName("com/google/android/apps/carrier/carrierwifi/accm/AccmUtil");

  /**
   * Returns the largest index among entries for the slot that have both presence bits 1 and 2 set,
   * or -1 when no entry matches.
   */
  public static int getMaxIndexForSlot(int slotIndex) {
    Iterator slots = ProfileConfigStore.current().entries.iterator();
    int maxIndex = -1;
    while (slots.hasNext()) {
      ProfileConfigEntry slot = (ProfileConfigEntry) slots.next();
      if ((slot.presenceBits & 1) != 0 && slot.slotId == slotIndex && (slot.presenceBits & 2) != 0) {
        maxIndex = Math.max(slot.index, maxIndex);
      }
    }
    return maxIndex;
  }

  /**
   * Slot 1 with index 3 gives profileConfigSets/1@3.
   */
  public static String getProfileConfigSetName(int slotIndex, int index) {
    return String.format(
        Locale.ENGLISH, "profileConfigSets/%d@%d", slotIndex, index);
  }
}
