// Stand-in for the Google ads SDK, which no registry serves: an ad size.
package com.google.android.gms.ads;

public final class e_2 {

    // the phone banner
    public static final e_2 g = new e_2();

    // the tablet banner
    public static final e_2 b = new e_2();

    private e_2() {
    }
}
