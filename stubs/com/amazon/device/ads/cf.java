// Stand-in for the Amazon ad SDK, which no registry serves: the SDK's settings.
package com.amazon.device.ads;

public class cf {

    private static String appKey;
    private static boolean testing;
    private static boolean logging;

    public static void a(String key) {
        appKey = key;
    }

    public static void b(boolean enabled) {
        testing = enabled;
    }

    public static void a(boolean enabled) {
        logging = enabled;
    }
}
