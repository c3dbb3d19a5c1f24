/*
 * Closes the share popup of the owning JiFenJiangLi activity and sets its share button clickable.
 */
package net.garralin.beautiful_eye.ui;

import android.view.View;

final class DismissDialogClickListener implements View.OnClickListener {

    final JiFenJiangLi activity;

    DismissDialogClickListener(JiFenJiangLi activity) {
        this.activity=activity;
    }

    @Override
    public final void onClick(View arg0) {
        activity.sharePopup.dismiss();
        activity.shareButton.setClickable(true);
    }

}
