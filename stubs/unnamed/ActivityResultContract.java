// Stand-in for the AndroidX activity result contract: turns an activity's result code and data into a result.
package unnamed;

import android.content.Intent;

public abstract class ActivityResultContract {
  public abstract Object a(int resultCode, Intent intent);
}
