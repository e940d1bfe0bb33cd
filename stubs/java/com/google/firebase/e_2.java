// Stand-in for the Firebase app initialiser (obfuscated com.google.firebase.e_2): the analytics and
// remote-config stand-ins need no set-up, so n has nothing to do.
package com.google.firebase;

import android.content.Context;

public class e_2 {
    public static void n(Context context) {
    }
}
