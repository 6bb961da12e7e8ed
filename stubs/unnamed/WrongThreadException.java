// Stand-in for the exception the maker's libraries throw when code runs on the wrong thread.
package unnamed;

public class WrongThreadException extends IllegalStateException {
    public WrongThreadException() {
        super("Must not be called on the main thread");
    }

    public WrongThreadException(String message) {
        super(message);
    }
}
