/*
 * A Callable that returns null for every index. The four shared instances carry indexes 0 to 3 and
 * differ only in that stored value.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class IndexedNoOpCallable implements Callable {
    public static final IndexedNoOpCallable THREE;
    public static final IndexedNoOpCallable TWO;
    public static final IndexedNoOpCallable ONE;
    public static final IndexedNoOpCallable ZERO;

    private final int index;

    /**
     * The constructor is public, so instances with other indexes can be made; they also return
     * null.
     */
    public IndexedNoOpCallable(int i) {
        this.index = i;
    }

    @Override
    public final Object call(){
        int index = this.index;
        return null;
    }
    static {
        THREE = new IndexedNoOpCallable(3);
        TWO = new IndexedNoOpCallable(2);
        ONE = new IndexedNoOpCallable(1);
        ZERO = new IndexedNoOpCallable(0);
    }
}
