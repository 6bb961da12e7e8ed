// Stand-in for the injection library's entry-point look-up (EntryPoints.get): the application's one component, for a context of the app.
package unnamed;

import android.content.Context;

public final class Components {
    private Components() {}

    public static Object get(Context context) {
        Context application = context.getApplicationContext();
        if (!(application instanceof GeneratedComponentManager)) {
            throw new IllegalStateException("Given component holder " + application.getClass() + " does not implement " + GeneratedComponentManager.class);
        }
        return ((GeneratedComponentManager) application).generatedComponent();
    }
}
