// Stand-in for Play services' ActivityTransitionRequest as the recognition service receives it.
package unnamed;

import java.util.List;

public class TransitionRequest {
    public final List transitions;

    public TransitionRequest(List transitions) {
        this.transitions = transitions;
    }
}
