// Stand-in for the Google ads SDK, which no registry serves: a request's network extras.
package com.google.android.gms.ads.c.a;

import android.os.Bundle;

public class a {

    private final Bundle extras;

    public a(Bundle extras) {
        this.extras = extras;
    }
}
