package net.garralin.beautiful_eye.ui;

import android.content.Intent;
import android.view.View;

final class RegisterClickListener2 implements View.OnClickListener {
    final Config activity;

    RegisterClickListener2(Config config) {
        this.activity = config;
    }

    @Override
    public final void onClick(View view) {
        new Intent();
        Intent intent = new Intent(this.activity, Register.class);
        this.activity.startActivity(intent);
    }
}
