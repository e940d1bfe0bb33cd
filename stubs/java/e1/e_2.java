// Stands in for the Play-services app-set ID response parcel: the ID and its scope.
package e1;

import android.os.Parcel;
import android.os.Parcelable;

public class e_2 implements Parcelable {
    public static final Parcelable.Creator<e_2> CREATOR = new Parcelable.Creator<e_2>() {
        @Override
        public e_2 createFromParcel(Parcel in) {
            return new e_2(in.readString(), in.readInt());
        }

        @Override
        public e_2[] newArray(int size) {
            return new e_2[size];
        }
    };

    private final String id;
    private final int scope;

    public e_2(String id, int scope) {
        this.id = id;
        this.scope = scope;
    }

    /** The ID. */
    public String l() {
        return id;
    }

    /** The scope. */
    public int h() {
        return scope;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        out.writeInt(scope);
    }
}
