/*
 * On click, asks Main.saveProfile whether every required choice has been made; if so it opens
 * TuiJianFangAn, otherwise it shows a toast naming the needed choices.
 */
package net.garralin.beautiful_eye.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

final class RecommendClickListener implements View.OnClickListener {
    final Main mainActivity;

    RecommendClickListener(Main mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        // 判断用户是否已全部选择
        boolean allChoosed = Main.saveProfile(mainActivity);
        // saveProfile runs on every click, before this check decides anything.
        if (allChoosed) {
            Intent intent = new Intent(mainActivity, TuiJianFangAn.class);
            mainActivity.startActivity(intent);
        } else {
            Toast.makeText(mainActivity.getApplicationContext(), "你必须选择年龄，近视多少度，近视多久以及喜欢哪类保健方法", Toast.LENGTH_SHORT).show();
        }
    }
}
