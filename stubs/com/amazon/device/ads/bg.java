// Stand-in for the Amazon ad SDK, which no registry serves: a failed ad request's error.
package com.amazon.device.ads;

public class bg {
}
