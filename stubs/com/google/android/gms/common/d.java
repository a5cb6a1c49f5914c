// Stand-in for Google Play services' availability check, which no registry serves.
package com.google.android.gms.common;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Only tests that the package exists; the real check also reports outdated or disabled services.
 */
public class d {

    // 0 when Google Play services are installed, 1 (missing) when they are not
    public static int a(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return 0;
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }

    // whether the user can mend the problem: a missing package can be installed
    public static boolean b(int resultCode) {
        return resultCode == 1;
    }
}
