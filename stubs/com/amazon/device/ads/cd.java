// Stand-in for the Amazon ad SDK, which no registry serves: a loaded ad's properties.
package com.amazon.device.ads;

public class cd {
}
