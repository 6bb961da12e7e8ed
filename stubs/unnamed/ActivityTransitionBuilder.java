// Stand-in for Play services' ActivityTransition.Builder: one activity type and whether entering or leaving it.
package unnamed;

public final class ActivityTransitionBuilder {
    public int activityType = -1;
    private int transitionType = -1;

    /** An activity transition to listen for. */
    public static final class Transition {
        public final int activityType;
        public final int transitionType;

        Transition(int activityType, int transitionType) {
            this.activityType = activityType;
            this.transitionType = transitionType;
        }
    }

    public final ActivityTransitionBuilder setTransitionType(int transitionType) {
        this.transitionType = transitionType;
        return this;
    }

    public final Transition build() {
        return new Transition(activityType, transitionType);
    }
}
