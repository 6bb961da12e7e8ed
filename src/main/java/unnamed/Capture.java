package unnamed;

// Abstract base for capture implementations.
public abstract class Capture implements Contribution {

    /**
     * Starts capturing; implementations decide whether repeated calls have any effect.
     */
    public abstract void capture();
}
