/*
 * Turns an activity's result code and returned intent into an ActivityResult pair.
 */
package unnamed;

import android.content.Intent;

final class IntentResultContract extends ActivityResultContract {

    @Override
    public final Object a(int resultCode, Intent intent) {
        return new ActivityResult(resultCode, intent);
    }

    public IntentResultContract() {
    }
}
