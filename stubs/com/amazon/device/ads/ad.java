// Stand-in for the Amazon ad SDK, which no registry serves: what an ad event comes from.
package com.amazon.device.ads;

public interface ad {
}
