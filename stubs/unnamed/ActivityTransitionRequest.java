// Stand-in for Play services' ActivityTransitionRequest: the transitions to be told about.
package unnamed;

import java.util.List;

public final class ActivityTransitionRequest extends TransitionRequest {
    public final String tag;

    public ActivityTransitionRequest(List transitions, String tag, List clients, String attributionTag) {
        super(transitions);
        this.tag = tag;
    }
}
