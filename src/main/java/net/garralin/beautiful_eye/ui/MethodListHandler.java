/*
 * Handles MethodList fetch results on the handler's thread: message 0 parses listResponse into
 * items, fills the list view and dismisses the progress dialog, while 101 shows a network error
 * and closes the activity.
 */
package net.garralin.beautiful_eye.ui;

import android.os.Handler;
import android.os.Message;

import net.garralin.beautiful_eye.adpater.MethodNameAdapter;
import net.garralin.beautiful_eye.app.AppContext;
import net.garralin.beautiful_eye.util.JsonParser;

import org.json.JSONException;

final class MethodListHandler extends Handler {
    final MethodList activity;

    MethodListHandler(MethodList activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
        case 0:
            try {
                activity.items = JsonParser.parseFavorites(activity.listResponse);
                MethodNameAdapter adapter = new MethodNameAdapter(activity, activity.items);
                activity.listView.setAdapter(adapter);
                activity.progressDialog.dismiss();

                // The click listener is attached after items is assigned, so
                // MethodItemClickListener never reads a stale list.
                activity.listView.setOnItemClickListener(new MethodItemClickListener(this));
            } catch (JSONException e) {
                // A parse failure is re-posted as 101, so bad JSON ends the same way as a network
                // error.
                activity.handler.sendEmptyMessage(101);
                e.printStackTrace();
            }
            break;
        case 101:
            AppContext.showNetError(activity.getApplicationContext());
            activity.finish();
            break;
        }
    }
}
