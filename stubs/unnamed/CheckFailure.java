// Stand-in for the failed-check exception of the maker's libraries (Guava's VerifyException).
package unnamed;

public class CheckFailure extends RuntimeException {
    public CheckFailure(String message) {
        super(message);
    }
}
