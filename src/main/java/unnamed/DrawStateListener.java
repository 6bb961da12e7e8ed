/*
 * Callback told when a ViewDetail is added and when it is removed.
 */
package unnamed;

public interface DrawStateListener {
    void onAdded(ViewDetail viewInfo);
    void onRemoved(ViewDetail viewInfo);
}
