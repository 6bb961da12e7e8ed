// Stand-in for the maker's pending-intent helper: an immutable PendingIntent that starts an activity.
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public final class PendingIntents {
  private PendingIntents() {}

  public static PendingIntent getActivity(Context context, Intent intent) {
    return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
  }
}
