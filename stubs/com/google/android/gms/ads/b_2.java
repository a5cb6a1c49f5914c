// Stand-in for the Google ads SDK, which no registry serves: an ad request, built by d_2.
package com.google.android.gms.ads;

import com.google.android.gms.ads.c.a.a;

import java.util.Date;
import java.util.List;

public class b_2 {

    // the test-device id of the emulator
    public static final String a = "emulator";

    private final List<String> testDevices;
    private final Date date;
    private final a extras;
    private final boolean flag;

    b_2(List<String> testDevices, Date date, a extras, boolean flag) {
        this.testDevices = testDevices;
        this.date = date;
        this.extras = extras;
        this.flag = flag;
    }
}
