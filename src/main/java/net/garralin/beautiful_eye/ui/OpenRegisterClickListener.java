/*
 * Opens the Register screen from Config with an explicit intent; Config stays open underneath,
 * since nothing here finishes it.
 */
package net.garralin.beautiful_eye.ui;

import android.content.Intent;
import android.view.View;

final class OpenRegisterClickListener implements View.OnClickListener {
    final Config activity;

    OpenRegisterClickListener(Config config) {
        this.activity = config;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.activity, Register.class);
        this.activity.startActivity(intent);
    }
}
