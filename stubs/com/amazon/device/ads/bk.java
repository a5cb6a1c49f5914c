// Stand-in for the Amazon ad SDK's ad view, which no registry serves. There is no ad server to
// ask, so each request fails on the main thread once its timeout has passed, never at once.
package com.amazon.device.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class bk extends View implements ad {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private int timeout;
    private bs listener;
    private Runnable pending;

    public bk(Context context) {
        super(context);
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setListener(bs listener) {
        this.listener = listener;
    }

    // asks for an ad
    public void a(cr options) {
        o();
        pending = () -> {
            pending = null;
            listener.a(this, new bg());
        };
        handler.postDelayed(pending, timeout);
    }

    // destroys the view: an answer still pending is dropped
    public void o() {
        handler.removeCallbacksAndMessages(null);
        pending = null;
    }
}
