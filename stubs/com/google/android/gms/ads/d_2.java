// Stand-in for the Google ads SDK, which no registry serves: the ad request's builder.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class d_2 {

    private final List<String> testDevices = new ArrayList<String>();
    private Date date;
    private com.google.android.gms.ads.c.a.a extras;
    private boolean flag;

    public d_2 b(String testDevice) {
        testDevices.add(testDevice);
        return this;
    }

    public d_2 a(Date date) {
        this.date = date;
        return this;
    }

    public d_2 a(com.google.android.gms.ads.c.a.a extras) {
        this.extras = extras;
        return this;
    }

    public d_2 a(boolean flag) {
        this.flag = flag;
        return this;
    }

    public b_2 a() {
        return new b_2(testDevices, date, extras, flag);
    }
}
