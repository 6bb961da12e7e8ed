// Stand-in for the AndroidX activity result: an activity's result code and the intent it returned.
package unnamed;

import android.content.Intent;

public final class mh {
  public final int resultCode;
  public final Intent data;

  public mh(int resultCode, Intent data) {
    this.resultCode = resultCode;
    this.data = data;
  }
}
