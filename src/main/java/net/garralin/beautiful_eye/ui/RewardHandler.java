/*
 * Updates the JiFenJiangLi screen's points and order-grade views from network results. Message 1
 * follows FetchRewardRunnable: it closes the progress dialog and parses the stored pointsResponse.
 * Message 3 follows LoadRewardRunnable and parses the reply carried in the message. Message 101
 * closes the dialog and shows the network error.
 */
package net.garralin.beautiful_eye.ui;

import android.os.Handler;
import android.os.Message;

import net.garralin.beautiful_eye.app.AppContext;
import net.garralin.beautiful_eye.model.UserInfo;
import net.garralin.beautiful_eye.util.JsonParser;

import org.json.JSONException;

final class RewardHandler extends Handler {
    final JiFenJiangLi activity;

    RewardHandler(JiFenJiangLi li) {
        this.activity = li;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch(msg.what) {
            case 1: {
                try {
                    // The dialog is dismissed before parsing, so it still closes if the JSON is
                    // malformed.
                    this.activity.progressDialog.dismiss();
                    this.activity.pointsInfo = JsonParser.parseUserInfo(this.activity.pointsResponse);
                    // The credit is shown with the 分 (points) suffix; for example, a credit of 120
                    // reads "120分".
                    this.activity.pointsView.setText(new StringBuilder(String.valueOf(this.activity.pointsInfo.getCredit())).append("分").toString());
                    this.activity.orderGradeView.setText(this.activity.pointsInfo.getOrdergrade());
                }
                catch(JSONException e) {
                    e.printStackTrace();
                }

                break;
            }
            case 3: {
                String response = (String) msg.obj;
                try {
                    UserInfo userInfo = JsonParser.parseUserProfile(response);
                    this.activity.orderGradeView.setText(userInfo.getOrdergrade());
                    this.activity.pointsView.setText(userInfo.getCredit());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
            case 101: {
                this.activity.progressDialog.dismiss();
                AppContext.showNetError(this.activity.getApplicationContext());
                break;
            }
        }
    }
}
