// Stand-in for Play services' Response: a wrapper around an API call's result.
package unnamed;

public final class ResultWrapper {
    public final Object value;

    public ResultWrapper(Object value) {
        this.value = value;
    }

    /** The wrapped result, itself a wrapper. */
    public final ResultWrapper getResult() {
        return (ResultWrapper) value;
    }
}
