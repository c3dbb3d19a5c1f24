// Stand-in for the update library: fetches {"version","url"} from the given address and, when the
// version is newer than the current one, asks the user whether to open the download url.
package com.common.lib.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

@SuppressWarnings("deprecation")
public class UpdateCheckTask extends AsyncTask<String, Void, String> {
    private static final int TIMEOUT_MS = 6000;

    private final Context context;
    private final String currentVersion;

    /** mode "0": ask the user; the stand-in always asks. */
    public UpdateCheckTask(Context context, String currentVersion, String mode) {
        this.context = context;
        this.currentVersion = currentVersion;
    }

    @Override
    protected String doInBackground(String... urls) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(urls[0]).openConnection();
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            conn.setRequestMethod("GET");
            try (InputStream in = conn.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(String body) {
        if (body == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject(body);
            String version = json.getString("version");
            String url = json.getString("url");
            if (compareVersions(version, currentVersion) > 0) {
                showDialog(version, url);
            }
        } catch (JSONException e) {
            // ignored: no update offered
        }
    }

    private void showDialog(String version, String url) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle("发现新版本")
                .setMessage("最新版本 " + version + "，是否更新？")
                .setPositiveButton("更新", (dialog, which) -> openUrl(url))
                .setNegativeButton("以后再说", null)
                .show();
    }

    private void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no app can open the url
        }
    }

    /** Compares dot-separated versions part by part; missing or empty parts count as 0. */
    static int compareVersions(String a, String b) {
        String[] pa = a == null ? new String[0] : a.trim().split("\\.");
        String[] pb = b == null ? new String[0] : b.trim().split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            String x = i < pa.length && !pa[i].isEmpty() ? pa[i] : "0";
            String y = i < pb.length && !pb[i].isEmpty() ? pb[i] : "0";
            int c;
            try {
                c = Long.compare(Long.parseLong(x), Long.parseLong(y));
            } catch (NumberFormatException e) {
                c = x.compareTo(y);
            }
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }
}
