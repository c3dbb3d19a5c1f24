/*
 * Click handler on the settings screen that hides an overlay panel and brings back the settings
 * scroll view.
 */
package net.garralin.beautiful_eye.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

final class DismissPanelListener implements View.OnClickListener {
    final Config activity;
    private final ViewGroup panel;
    private final Button button;

    DismissPanelListener(Config config, ViewGroup panel, Button button) {
        this.activity = config;
        this.panel = panel;
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        this.panel.setVisibility(View.INVISIBLE);
        this.activity.configScrollView.setVisibility(View.VISIBLE);
        // Restores the "Settings" (设置) title, which LoginHandler also sets after a successful
        // login.
        this.activity.titleText.setText("设置");
        // The button passed to the constructor is hidden along with the panel.
        this.button.setVisibility(View.INVISIBLE);
    }
}
