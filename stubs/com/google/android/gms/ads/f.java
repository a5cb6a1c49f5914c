// Stand-in for the Google ads SDK's ad view, which no registry serves. It keeps the size, unit and
// request it is given; there is no ad server to load from.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * Each call only stores or clears a field; the real ad view fetches and shows ads.
 */
public class f extends View {

    private e_2 adSize;
    private String adUnitId;
    private b_2 request;

    public f(Context context) {
        super(context);
    }

    public void setAdSize(e_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    // loads an ad for the request
    public void a(b_2 request) {
        this.request = request;
    }

    // destroys the view
    public void a() {
        request = null;
    }
}
