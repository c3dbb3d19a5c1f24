/*
 * Finishes the Clock activity on any click of the view it is attached to.
 */
package net.garralin.beautiful_eye.ui;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {

    final Clock clock;

    FinishClickListener(Clock clock) {
        this.clock=clock;
    }

    @Override
    public final void onClick(View view) {
        clock.finish();
    }
}
