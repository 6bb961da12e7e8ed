// Stand-in for the exception Kotlin throws when a "when" matches no branch (kotlin.NoWhenBranchMatchedException).
package unnamed;

public class UnexpectedValueException extends RuntimeException {
    public UnexpectedValueException() {}
}
