// Stand-in for the Google Mobile Ads reward item (obfuscated x1_2): handed to the reward listener
// when a rewarded video has been watched; the game never reads it.
package com.google.android.gms.internal.ads;

public class x1_2 {
}
