/*
 * Keeps nested-scroll flags separately for two kinds of input and reports their bitwise union.
 */
package unnamed;

public final class NestedScrollFlags {
    public int nonTouchFlags;
    public int touchFlags;

    public final int getCombinedFlags() {
        int combinedFlags;
        int touch = this.touchFlags;
        combinedFlags = touch | this.nonTouchFlags;
        return combinedFlags;
    }

    public final void setFlags(int flags, int type) {
        // Type 1 writes nonTouchFlags; every other type, including 0, writes touchFlags.
        if (type == 1) {
            nonTouchFlags = flags;
        } else {
            touchFlags = flags;
        }
    }
}
