// Stand-in for the injection library's application and entry-point look-ups (Contexts.getApplication, EntryPoints.get) under another build's name, with a set copy of an array.
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class cak {
    private cak() {}

    /** The application the context belongs to, unwrapping context wrappers. */
    public static Application aJ(Context context) {
        Context current = context;
        while (current instanceof ContextWrapper) {
            if (current instanceof Application) {
                return (Application) current;
            }
            current = ((ContextWrapper) current).getBaseContext();
        }
        throw new IllegalStateException("Could not find an Application in the given context: " + context);
    }

    /** The application's component as the given entry-point type. */
    public static Object aK(Object component, Class entryPoint) {
        if (component instanceof dcc) {
            return entryPoint.cast(((dcc) component).c());
        }
        throw new IllegalStateException("Given component holder " + component.getClass() + " does not implement " + dcc.class);
    }

    public static Set l(Object[] elements) {
        return new HashSet<>(Arrays.asList(elements));
    }
}
