/*
 * Enter button handler for the guide screen. It opens the Main activity and finishes the guide, so
 * pressing back does not return to it.
 */
package net.garralin.beautiful_eye.ui;

import android.content.Intent;
import android.view.View;

final class OpenMainClickListener implements View.OnClickListener {
    final GuideView activity;

    OpenMainClickListener(GuideView guideView) {
        this.activity = guideView;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(this.activity, Main.class);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
