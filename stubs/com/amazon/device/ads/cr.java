// Stand-in for the Amazon ad SDK, which no registry serves: an ad request's targeting options.
package com.amazon.device.ads;

public class cr {

    private boolean enabled;

    public cr a(boolean enabled) {
        this.enabled = enabled;
        return this;
    }
}
