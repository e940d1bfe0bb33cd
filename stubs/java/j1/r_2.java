// Stands in for the Play-services client telemetry options: extras sent when the service is bound.
package j1;

import android.os.Bundle;

public class r_2 {
    private final Bundle extras;

    public r_2(Bundle extras) {
        this.extras = extras;
    }

    public Bundle c() {
        return new Bundle(extras);
    }
}
