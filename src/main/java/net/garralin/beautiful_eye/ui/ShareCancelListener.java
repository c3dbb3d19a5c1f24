/*
 * Cancel button handler that dismisses the `ShareDialog` without sending anything.
 */
package net.garralin.beautiful_eye.ui;

import android.view.View;

final class ShareCancelListener implements View.OnClickListener{

    final ShareDialog dialog;

    ShareCancelListener(ShareDialog dialog){this.dialog=dialog;}

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }

}
