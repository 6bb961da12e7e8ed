// Stand-in for Play services' ApiException: a failed API call's status.
package unnamed;

import com.google.android.gms.common.api.Status;

public final class ApiFailure extends Exception {
    public final Status status;

    public ApiFailure(Status status) {
        super(status.statusCode + ": " + status.statusMessage);
        this.status = status;
    }
}
