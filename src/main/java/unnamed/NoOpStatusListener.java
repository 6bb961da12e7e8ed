/*
 * Listener whose onStatus ignores every reason and tag it gets.
 */
package unnamed;

public final class NoOpStatusListener implements StatusListener {
    @Override
    public final void onStatus(int ignored, String tag) {
    }
}
