// Stands in for the Play-services app-set ID request parcel: two optional strings.
package e1;

import android.os.Parcel;

public class c_2 {
    private final String a;
    private final String b;

    public c_2(String a, String b) {
        this.a = a;
        this.b = b;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeString(a);
        out.writeString(b);
    }
}
