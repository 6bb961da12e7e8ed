/*
 * Turns an app component on or off in the package manager, and skips the write when its recorded
 * state already matches the request.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

public final class ComponentToggler {
    private static final String TAG = WorkLogger.tagFor("PackageManagerHelper");

    public static void setComponentEnabled(Context context, Class component, boolean enabled) {
        // Any Exception, such as one from an unknown component name, is caught here and the method
        // just returns.
        try {
            String componentName = component.getName();
            PackageManager pm = context.getPackageManager();
            ComponentName componentNameObj = new ComponentName(context, componentName);
            // Only state 1, the enabled state, counts as on. The default state 0 and the disabled
            // state 2 both count as off, so enabling a component in its default state still
            // writes.
            int state = pm.getComponentEnabledSetting(componentNameObj);
            boolean isEnabled = false;
            if (state != 0 && state == 1) {
                isEnabled = true;
            }
            if (enabled == isEnabled) {
                WorkLogger.get();
                component.getName();
                return;
            }
            PackageManager pm2 = context.getPackageManager();
            ComponentName componentNameObj2 = new ComponentName(context, component.getName());
            // Writes 1 to enable or 2 to disable. The flag 1 is DONT_KILL_APP, so the change does
            // not stop the app process.
            int newState = (true == enabled) ? 1 : 2;
            pm2.setComponentEnabledSetting(componentNameObj2, newState, 1);
            WorkLogger.get();
            component.getName();
        } catch (Exception e) {
            WorkLogger.get();
            component.getName();
        }
    }
}
