/*
 * Finishes the owning MethodList activity on any click of the view it is attached to.
 */
package net.garralin.beautiful_eye.ui;

import android.view.View;

// 退出当前Activity
final class MethodListCloseListener implements View.OnClickListener {
    final MethodList activity;

    MethodListCloseListener(MethodList activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
