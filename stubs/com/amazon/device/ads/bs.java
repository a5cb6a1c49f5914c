// Stand-in for the Amazon ad SDK, which no registry serves: the ad view's listener.
package com.amazon.device.ads;

public interface bs {

    void a(ad adSource);

    // the request failed
    void a(ad adSource, bg adError);

    // the ad loaded
    void a(ad adSource, cd adProperties);

    void b(ad adSource);
}
