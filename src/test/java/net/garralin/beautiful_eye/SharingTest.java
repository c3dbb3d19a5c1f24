/*
 * Tests binding Sina and Tencent Weibo in settings, sharing a method or the points total to Sina,
 * Tencent and WeChat, and the ten-point reward stored on the server. Tencent sign-in is finished
 * by running the authorize web view from the Intent the screen started and feeding its result back
 * with receiveResult; Sina sign-in completes locally through SinaWeiboUtils. credit() logs in over
 * HTTP and reads the user's points, so each reward is checked on the server rather than on screen.
 * shareButton opens the share panel and taps one of its three buttons, the route every share in
 * these tests takes.
 */
package net.garralin.beautiful_eye;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.app.main.share.tencent.OAuthInfoKeeper;
import com.tencent.weibo.webview.OAuthV2AuthorizeWebView;

import java.util.ArrayList;

import net.garralin.beautiful_eye.http.HttpUtils;
import net.garralin.beautiful_eye.model.EyeProtectionMethod;
import net.garralin.beautiful_eye.ui.Config;
import net.garralin.beautiful_eye.ui.EyeProtectionMethodDetail;
import net.garralin.beautiful_eye.ui.JiFenJiangLi;
import net.garralin.beautiful_eye.util.JsonParser;
import net.garralin.beautiful_eye.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class SharingTest extends AppTestBase {

    @Test
    public void settingsBindAndUnbindSinaAndTencent() {
        Config config = start(Config.class);
        CheckBox sina = config.findViewById(R.id.cb_bind_sinnaWeibo);
        CheckBox tencent = config.findViewById(R.id.cb_bind_tengxunWeibo);
        click(config, R.id.bind_SinaWeibo);
        // The Sina binding completes after the tap rather than inside it, so the box is awaited.
        waitFor("the Sina box", sina::isChecked);

        click(config, R.id.bind_tengXunWeibo);
        // Tencent binding opens the authorize web view for a result with request code 1.
        ShadowActivity.IntentForResult signIn = shadowOf(config).getNextStartedActivityForResult();
        assertEquals(1, signIn.requestCode);
        Intent answer = signInAnswer(signIn.intent);
        // Result code 2 is what the web view itself returns in signInAnswer, so the screen is fed
        // the same answer a real sign-in would give.
        shadowOf(config).receiveResult(signIn.intent, 2, answer);
        assertTrue(tencent.isChecked());
        assertEquals("绑定成功！", ShadowToast.getTextOfLatestToast());

        // A fresh Config must show both bindings from storage.
        Config next = start(Config.class);
        assertTrue(((CheckBox) next.findViewById(R.id.cb_bind_sinnaWeibo)).isChecked());
        assertTrue(((CheckBox) next.findViewById(R.id.cb_bind_tengxunWeibo)).isChecked());
        // Tapping a bound entry unbinds it, and the Tencent unbind also drops the stored OAuth
        // info.
        click(next, R.id.bind_SinaWeibo);
        click(next, R.id.bind_tengXunWeibo);
        assertFalse(((CheckBox) next.findViewById(R.id.cb_bind_sinnaWeibo)).isChecked());
        assertEquals(null, OAuthInfoKeeper.loadOAuthInfo(context()));
        assertFalse(((CheckBox) start(Config.class).findViewById(R.id.cb_bind_sinnaWeibo)).isChecked());
    }

    @Test
    public void detailSharesToSinaAfterSignInAndEarnsTenPoints() throws Exception {
        registerOnServer("paul01", "secret");
        registerOnServer("admin", "123456");
        EyeProtectionMethodDetail detail = start(EyeProtectionMethodDetail.class, methods());
        // The first Sina tap while not authorized signs in; only the second tap opens the compose
        // dialog.
        shareButton(detail, 1);
        assertTrue(com.sdk.core.weibo.sina.SinaWeiboUtils.getInstance().isAuthorized(context()));
        shareButton(detail, 1);
        // Posting while logged out of the app is still reported over HTTP, but the admin account
        // must not receive the reward.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_headRight).performClick();
        waitFor("the logged-out report", () -> !ShadowLog.getLogsForTag("HttpConnect").isEmpty());
        assertEquals("0", credit("admin", "123456"));

        loggedInAs("paul01", "secret");

        shareButton(detail, 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText text = dialog.findViewById(R.id.edt_weibo);
        // The draft is the method's introduction followed by "...".
        assertTrue(text.getText().toString().endsWith("每天按揉睛明穴两分钟，缓解疲劳..."));
        dialog.findViewById(R.id.btn_headRight).performClick();
        // Both the toast and the server-side credit of 10 are awaited because posting and the
        // reward both finish after the tap.
        waitFor("the Sina post", () -> "分享成功，你的积分会增加10分".equals(ShadowToast.getTextOfLatestToast()));
        waitFor("the share reward", () -> "10".equals(credit("paul01", "secret")));
    }

    @Test
    public void pointsPageShowsCreditAndSharesToTencentAfterSignIn() throws Exception {
        registerOnServer("quin01", "secret");
        loggedInAs("quin01", "secret");
        JiFenJiangLi points = start(JiFenJiangLi.class);
        TextView credit = points.findViewById(R.id.tv_points);
        // A newly registered user starts at zero points, shown as "0分".
        waitFor("the credit", () -> "0分".equals(credit.getText().toString()));
        assertFalse(((TextView) points.findViewById(R.id.tv_ordergrade)).getText().toString().isEmpty());

        shareButton(points, 2);
        ShadowActivity.IntentForResult signIn = shadowOf(points).getNextStartedActivityForResult();
        // The points screen asks for Tencent sign-in with request code 2, unlike Config's 1.
        assertEquals(2, signIn.requestCode);
        shadowOf(points).receiveResult(signIn.intent, 2, signInAnswer(signIn.intent));

        shareButton(points, 2);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The draft quotes the current total, 0 for this new user.
        assertTrue(((EditText) dialog.findViewById(R.id.edt_weibo)).getText().toString().endsWith("我的爱眼积分已累积到0喽"));
        dialog.findViewById(R.id.btn_headRight).performClick();
        waitFor("the Tencent post", () -> "分享成功，你的积分会增加10分".equals(ShadowToast.getTextOfLatestToast()));
        waitFor("the share reward", () -> "10".equals(credit("quin01", "secret")));
    }

    @Test
    public void weChatSharesOnlyWhenInstalledAndRecentEnough() throws Exception {
        registerOnServer("rita01", "secret");
        loggedInAs("rita01", "secret");
        EyeProtectionMethodDetail detail = start(EyeProtectionMethodDetail.class, methods());
        shareButton(detail, 3);
        // With no com.tencent.mm package the share stops with an install warning.
        assertEquals("微信尚未安装！", ShadowToast.getTextOfLatestToast());

        // Version code 553779200 is refused as too old while 553779201 is accepted, so the check
        // needs a code above 553779200.
        installWeChat(553779200);
        shareButton(detail, 3);
        assertEquals("微信版本较低，无法发送到朋友圈，请更新！", ShadowToast.getTextOfLatestToast());

        installWeChat(553779201);
        shareButton(detail, 3);
        // The WeChat reply arrives as an Intent for WXEntryActivity started on the application
        // context; starting it shows the success toast and closes it.
        Intent answer = shadowOf(context()).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        WXEntryActivity entry = start(WXEntryActivity.class, answer);
        assertEquals("微信分享成功，你的积分会增加10分", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());
        waitFor("the share reward", () -> "10".equals(credit("rita01", "secret")));
    }

    /** Taps the share button in the header, then the panel's button n (1 Sina, 2 Tencent, 3 WeChat). */
    private static void shareButton(Activity screen, int n) {
        // The header button opens the share panel as a PopupWindow, which is looked up as the
        // latest one shown.
        click(screen, R.id.btn_headRight);
        android.widget.PopupWindow popup = shadowOf(context()).getLatestPopupWindow();
        int[] ids = {R.id.share_btn1, R.id.share_btn2, R.id.share_btn3};
        popup.getContentView().findViewById(ids[n - 1]).performClick();
        // Idling lets work the button posts to the main thread finish before the caller checks its
        // results.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Runs the authorize web view on the given Intent and expects it to finish with result code 2,
     * then returns its result Intent for the caller to pass back.
     */
    private static Intent signInAnswer(Intent signIn) {
        ActivityController<OAuthV2AuthorizeWebView> web = Robolectric.buildActivity(OAuthV2AuthorizeWebView.class, signIn).setup();
        assertEquals(2, shadowOf(web.get()).getResultCode());
        return shadowOf(web.get()).getResultIntent();
    }

    /**
     * The WeChat test installs twice and relies on the second call replacing the earlier version
     * code for the same package name.
     */
    private static void installWeChat(int versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        info.versionCode = versionCode;
        shadowOf(context().getPackageManager()).installPackage(info);
    }

    private static Intent methods() {
        ArrayList<EyeProtectionMethod> list = new ArrayList<EyeProtectionMethod>();
        EyeProtectionMethod method = new EyeProtectionMethod();
        method.setId("1");
        method.setName("按揉睛明穴");
        // This introduction is what the Sina draft check expects to see before "...".
        method.setIntroduce("每天按揉睛明穴两分钟，缓解疲劳");
        method.setImgUri("http://www.app-service.example/pic/m1.png");
        list.add(method);
        return new Intent(context(), EyeProtectionMethodDetail.class).putExtra("arrayList", list);
    }

    /**
     * Any failure is returned as its text, so waitFor keeps polling past a failed request and a
     * real failure shows as a value that never matches.
     */
    private static String credit(String user, String password) {
        try {
            return JsonParser.parseUserInfo(HttpUtils.requestLogin(user, password)).getCredit();
        } catch (Exception e) {
            return e.toString();
        }
    }
}
