/*
 * Click handler that closes the JiFenJiangLi screen by finishing that activity.
 */
package net.garralin.beautiful_eye.ui;

import android.view.View;

final class RewardCloseClickListener implements View.OnClickListener {
    final JiFenJiangLi activity;

    RewardCloseClickListener(JiFenJiangLi li) {
        this.activity = li;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }
}
