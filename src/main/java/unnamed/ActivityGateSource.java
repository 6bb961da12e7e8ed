package unnamed;

/** Entry point of the application component that gives its optional activity gate. */
public interface ActivityGateSource {
    ActivityGate activityGate();
}
