package unnamed;

import android.content.Intent;

final class IntentResultContract extends mn {

    @Override
    public final Object a(int resultCode, Intent intent) {
        return new mh(resultCode, intent);
    }

    public IntentResultContract() {
    }
}
