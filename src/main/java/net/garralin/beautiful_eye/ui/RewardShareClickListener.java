/*
 * Starts sharing on the JiFenJiangLi screen: it records stats event 39 in its category, shows the
 * share popup and keeps its handle in sharePopup, then disables the share button.
 */
package net.garralin.beautiful_eye.ui;

import android.view.View;

import com.sdk.core.StatsAgent;
import com.sdk.core.StatsEvent;

import net.garralin.beautiful_eye.util.ShareUtils;

final class RewardShareClickListener implements View.OnClickListener {
    final JiFenJiangLi activity;

    RewardShareClickListener(JiFenJiangLi li) {
        this.activity = li;
    }

    @Override
    public final void onClick(View view) {
        StatsEvent record = ShareUtils.createShareConfig(this.activity.getApplicationContext());
        record.setEventId("39");
        record.setCategory("积分奖励");
        StatsAgent.onEvent(this.activity.getApplicationContext(), record);
        this.activity.sharePopup = this.activity.showSharePopup();
        // A second tap cannot open another popup; RewardSinaWeiboClickListener makes the button
        // clickable again when it closes the popup.
        this.activity.shareButton.setClickable(false);
    }
}
