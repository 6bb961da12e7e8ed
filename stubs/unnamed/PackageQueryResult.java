// Stand-in for Play services' answer to a package certificate query.
package unnamed;

public final class PackageQueryResult {
    public final boolean success;
    public final String errorMessage;
    private final int statusCode;
    private final int statusDetail;

    public PackageQueryResult(boolean success, String errorMessage, int statusCode, int statusDetail) {
        this.success = success;
        this.errorMessage = errorMessage;
        this.statusCode = statusCode;
        this.statusDetail = statusDetail;
    }

    public final int statusCode() {
        return statusCode;
    }

    public final int statusDetail() {
        return statusDetail;
    }
}
