/*
 * Login button handler on the settings screen. It copies the typed username and password onto the
 * Config activity, shows a progress dialog, records a login stats event and then starts a
 * LoginThread. The thread's reply reaches LoginHandler, which dismisses the dialog, so the dialog
 * must be assigned before the thread starts.
 */
package net.garralin.beautiful_eye.ui;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.EditText;

import com.sdk.core.StatsAgent;
import com.sdk.core.StatsEvent;

import net.garralin.beautiful_eye.util.ShareUtils;

final class LoginClickListener implements View.OnClickListener {
    final Config activity;
    private final EditText usernameField;
    private final EditText passwordField;

    LoginClickListener(Config config, EditText usernameField, EditText passwordField) {
        this.activity = config;
        this.usernameField = usernameField;
        this.passwordField = passwordField;
    }

    @Override
    public final void onClick(View view) {
        // The values are kept on the activity because LoginHandler saves these same fields to
        // preferences when the login succeeds.
        this.activity.loginUserName = this.usernameField.getText().toString();
        this.activity.loginPassword = this.passwordField.getText().toString();
        this.activity.progressDialog = ProgressDialog.show(this.activity, "正在登陆", "请稍后");
        StatsEvent record = ShareUtils.createShareConfig(this.activity.getApplicationContext());
        record.setEventId("21");
        record.setCategory("登陆");
        record.setEventLabel(new StringBuilder("text-username-").append(this.activity.loginUserName).toString());
        StatsAgent.onEvent(this.activity.getApplicationContext(), record);
        new LoginThread(this.activity, this.activity.loginUserName, this.activity.loginPassword).start();
    }
}
