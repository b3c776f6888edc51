// Stand-in for Play services' presence check on the device (obfuscated
// com.google.android.gms.common.f): the code, its message, its button text and the resolving Intent.
package com.google.android.gms.common;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public final class f {
    /**
     * 0 where the package com.google.android.gms is installed, else 1 (missing).
     */
    public static int a(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return 0;
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }

    /**
     * The message shown for a code.
     */
    public static String a(Context context, int code) {
        return code == 0 ? "Play services is ready." : "Play services is not installed on this device.";
    }

    /**
     * The button text for a code, or null where there is nothing to do.
     */
    public static String b(Context context, int code) {
        return code == 0 ? null : "Install Play services";
    }

    /**
     * The Intent that resolves a code, or null where there is nothing to do.
     */
    public static Intent a(int code) {
        return code == 0 ? null
                : new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.gms"));
    }
}
