// Stand-in for Play services' client log helper: writes to the Android log.
package unnamed;

import android.util.Log;

public final class GmsLog {
  public static final GmsLog logger = new GmsLog("GmsClient");

  private final String tag;

  private GmsLog(String tag) {
    this.tag = tag;
  }

  public void error(String message, Throwable cause) {
    Log.e(tag, message, cause);
  }
}
