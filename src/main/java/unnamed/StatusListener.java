package unnamed;

/**
 * Receives a capture reason code together with an optional tag.
 */
public interface StatusListener {

    /**
     * Invoked with a capture reason and its tag.
     *
     */
    public abstract void onStatus(int status, String tag);
}
