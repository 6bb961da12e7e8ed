package unnamed;

/** Holds one object: the application for the context module, or the provider a worker factory uses. */
public final class Joiner {
    public final Object instance;

    public Joiner(Object instance) {
        if (instance == null) {
            throw new NullPointerException();
        }
        this.instance = instance;
    }

    /** The marker is never read; it only gives this constructor a different signature. */
    public Joiner(Object instance, short[] marker) {
        this.instance = instance;
    }
}
