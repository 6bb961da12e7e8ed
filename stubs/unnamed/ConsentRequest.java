// Stand-in for Clearcut's collection-basis consent request: the context of the app whose logging is checked.
package unnamed;

import android.content.Context;

public final class ConsentRequest {
    public final Context context;

    public ConsentRequest(Context context) {
        this.context = context;
    }
}
