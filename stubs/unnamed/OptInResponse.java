// Stand-in for Play services' usage-reporting opt-in result.
package unnamed;

public final class OptInResponse {
    public final OptInState state;

    public OptInResponse(OptInState state) {
        this.state = state;
    }
}
