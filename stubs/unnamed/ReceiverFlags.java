// Stand-in for the receiver-flag holder of the maker's compat library; callers only read it to load the class.
package unnamed;

public final class ReceiverFlags {
    public static final int FLAGS = 0;

    private ReceiverFlags() {}
}
