package unnamed;

/** The optional metric services the metrics startup task is configured with. */
public final class TaskSettings {
    public final ActivityGate first;
    public final ActivityGate second;
    public final ActivityGate third;

    public TaskSettings(ActivityGate first, ActivityGate second, ActivityGate third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
