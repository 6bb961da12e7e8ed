// Stand-in for the background-work library's logger: the library's log tags, prefixed "WM-".
package unnamed;

public final class WorkLogger {
    private static final WorkLogger INSTANCE = new WorkLogger();

    private WorkLogger() {}

    public static WorkLogger get() {
        return INSTANCE;
    }

    public static String tagWithPrefix(String tag) {
        return "WM-" + tag;
    }

    public static String tagFor(String tag) {
        return tagWithPrefix(tag);
    }
}
