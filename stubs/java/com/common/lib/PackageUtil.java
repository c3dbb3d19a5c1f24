// Stand-in for the update library: looks up an installed package's version name.
package com.common.lib;

import android.content.Context;
import android.content.pm.PackageManager;

public class PackageUtil {
    public static String getVersion(Context context, String packageName) {
        try {
            String name = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
