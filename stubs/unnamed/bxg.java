// Stand-in for the injection library's entry-point look-up under another build's name.
package unnamed;

import android.content.Context;

public final class bxg {
    private bxg() {}

    public static Object p(Context context) {
        return Components.get(context);
    }
}
