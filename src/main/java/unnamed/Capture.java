package unnamed;

// Abstract base for capture implementations.
public abstract class Capture {

    /**
     * Starts capturing; implementations decide whether repeated calls have any effect.
     */
    public abstract void capture();
}
