/*
 * Turns "no connected network" into an IOException, so callers can handle it like any other failed
 * request.
 */
package net.garralin.beautiful_eye.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;

public final class NetworkChecker
{
    public static void check(Context context) throws IOException
    {
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated the same as having no active network, instead
        // of causing a NullPointerException.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected())
            throw new IOException("网络未连接");
    }
}
