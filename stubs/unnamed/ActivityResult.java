// Stand-in for the AndroidX activity result: an activity's result code and the intent it returned.
package unnamed;

import android.content.Intent;

public final class ActivityResult {
  public final int resultCode;
  public final Intent data;

  public ActivityResult(int resultCode, Intent data) {
    this.resultCode = resultCode;
    this.data = data;
  }
}
