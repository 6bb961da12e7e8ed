// Stand-in for the coroutine library's marker symbols: the value a claimed flow slot holds.
package unnamed;

public final class Markers {
    public static final Object CLAIMED = new Object() {
        @Override
        public String toString() {
            return "CLAIMED";
        }
    };

    private Markers() {}
}
