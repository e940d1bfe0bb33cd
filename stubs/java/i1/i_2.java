// Stands in for the Play-services API exception: a failed call and its status.
package i1;

import com.google.android.gms.common.api.Status;

public class i_2 extends Exception {
    private final Status status;

    public i_2(Status status) {
        super(status.getStatusCode() + ": " + (status.getStatusMessage() != null ? status.getStatusMessage() : ""));
        this.status = status;
    }

    /** The status code. */
    public int b() {
        return status.getStatusCode();
    }
}
