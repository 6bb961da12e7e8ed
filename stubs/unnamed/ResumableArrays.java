// Stand-in for the coroutine library's shared empty array of continuations to resume.
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResumableArrays {
    public static final Continuation[] EMPTY = new Continuation[0];

    private ResumableArrays() {}
}
