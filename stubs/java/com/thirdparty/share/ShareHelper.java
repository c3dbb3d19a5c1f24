// Stand-in for the share/stats SDK: reads the distribution channel from the app's meta-data.
package com.thirdparty.share;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class ShareHelper {
    @SuppressWarnings("deprecation")
    public static String getChannel(Context context, String packageName) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                Object value = info.metaData.get("CHANNEL");
                if (value != null) {
                    return String.valueOf(value);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // fall through to the default
        }
        return "default";
    }
}
