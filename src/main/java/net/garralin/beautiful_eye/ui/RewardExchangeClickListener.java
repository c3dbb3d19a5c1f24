package net.garralin.beautiful_eye.ui;

import android.view.View;

import com.social.sdk.EventRecord;
import com.social.sdk.EventReporter;

import net.garralin.beautiful_eye.util.ShareUtils;

final class RewardExchangeClickListener implements View.OnClickListener {
    final JiFenJiangLi activity;

    RewardExchangeClickListener(JiFenJiangLi li) {
        this.activity = li;
    }

    @Override
    public final void onClick(View view) {
        EventRecord record = ShareUtils.createShareConfig(this.activity.getApplicationContext());
        record.setEventId("39");
        record.setEventName("积分奖励");
        EventReporter.report(this.activity.getApplicationContext(), record);
        this.activity.sharePopup = this.activity.showSharePopup();
        this.activity.shareButton.setClickable(false);
    }
}
