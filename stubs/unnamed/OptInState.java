// Stand-in for Play services' usage-reporting opt-in options: status 1 is opted in.
package unnamed;

public final class OptInState {
    public final int status;

    public OptInState(int status) {
        this.status = status;
    }
}
