/*
 * Maps VelocityTracker instances to their VelocityHistory in a synchronized map with weak keys.
 */
package unnamed;

import android.view.VelocityTracker;

import java.util.Collections;

import java.util.Map;
import java.util.WeakHashMap;

public final class VelocityDataRegistry {
    public static final Map registry = Collections.synchronizedMap(new WeakHashMap<>());

    public static VelocityHistory getData(VelocityTracker tracker) {
        // Returns null when no history has been stored for this tracker.
        return (VelocityHistory) registry.get(tracker);
    }
}
