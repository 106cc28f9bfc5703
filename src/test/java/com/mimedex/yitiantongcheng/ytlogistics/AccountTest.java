/*
 * Drives the personal centre screens through the app's own UI. Each test logs in with a fixture
 * account, opens the personal centre from the avatar button, then walks its rows, dialogs and
 * forms. It asserts on screen names, view texts, toasts, drawables and the fields of the logged-in
 * user. Several tests log out and back in to show that an edit or a switch was kept by the backend
 * rather than only by the open screens. The helpers share the same sequence: a tap, a fixed run,
 * then reading the resulting screen.
 */
package com.mimedex.yitiantongcheng.ytlogistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.ListView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.mimedex.commonlib.App;
import com.mimedex.commonlib.view.ui.common.ModifyPasswordActivity;
import host.AppTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.File;
import java.io.FileOutputStream;

/** Personal centre, wallet, account management, settings, password change and about. */
public class AccountTest extends AppTestBase {

    /** Launches, logs in and opens the personal centre through the avatar button. */
    void personal(String phone, String password) {
        startLoggedIn(phone, password);
        open("img_btn_left");
    }

    /**
     * Tests pass both view ids and dialog button labels here, for example the save, confirm and
     * cancel labels.
     */
    void open(String id) {
        d.tap(id);
        d.run(700);
    }

    /**
     * Compares the image by the resource id Robolectric records for the drawable, so the male and
     * female icons can be told apart without comparing bitmaps.
     */
    int iconOf(String id) {
        return shadowOf(((ImageView) d.find(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Fills and submits the three fields of the change-password form, which serves both login and
     * pay passwords. Callers read the outcome from toast() and screen().
     */
    void typePasswords(String old, String fresh, String again) {
        d.type("edit_old_password", old);
        d.type("edit_new_password", fresh);
        d.type("edit_confirm_password", again);
        d.tap("bt_confirm");
        d.run(700);
    }

    /** The personal centre's avatar, once Glide has loaded it from the backend. */
    boolean avatarShown() {
        d.waitFor(() -> ((ImageView) d.find("iv_photo")).getDrawable() instanceof GlideDrawable);
        // The check is made again after the wait, so the caller asserts on what the view holds at
        // that point.
        return ((ImageView) d.find("iv_photo")).getDrawable() instanceof GlideDrawable;
    }

    /** Answers the picker's pending request as the system would. */
    void answerPicker(Uri data) {
        Activity a = d.current();
        // Takes the intent that the current screen started for a result, so the answer reaches the
        // request it made.
        IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        // A null uri returns RESULT_OK with no data intent. The camera case is answered this way
        // after its output file has been written.
        shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK, data == null ? null : new Intent().setData(data));
        d.run(1500);
    }

    static void writePng(File f) throws Exception {
        // The cache or pictures folder may not exist yet.
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            // An 8 by 8 bitmap is enough to give a readable PNG file.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void avatarButtonOpensPersonalCentreAndItsRows() {
        personal("13800000001", "123456");
        assertEquals("PersonalActivity", screen());
        assertEquals("张师傅", text("tv_name"));
        assertEquals(R.drawable.user_gender_male, iconOf("iv_sex"));
        // Only the presence of the amount is checked, not its full formatting.
        assertTrue(text("tv_balance"), text("tv_balance").contains("43.00"));
        // Each pair holds a row id and the screen that row opens. Going back after each one must
        // return to the personal centre.
        String[][] rows = {{"rl_account_mangerment", "AccountManagerActivity"}, {"tv_distribution", "WaybillMangerActivity"},
                {"ll_my_wallet", "MyWalletActivity"}, {"tv_set", "SetActivity"}};
        for (String[] row : rows) {
            open(row[0]);
            assertEquals(row[1], screen());
            d.back();
            assertEquals("PersonalActivity", screen());
        }
    }

    @Test
    public void walletShowsBalanceAndRecordPages() {
        personal("13800000001", "123456");
        open("ll_my_wallet");
        assertEquals("余额：43.00元", text("tv_balance"));
        assertEquals("张师傅", text("tv_user_name"));
        ListView list = (ListView) d.find("list");
        // The first load shows 10 records. One load-more brings the total to 12, and the next adds
        // none.
        assertEquals(10, list.getAdapter().getCount());
        BGARefreshLayout refresh = (BGARefreshLayout) d.find("refreshlayout");
        refresh.beginLoadingMore();
        d.run(1000);
        assertEquals(12, list.getAdapter().getCount());
        // past the last page nothing is asked and the records stay
        refresh.beginLoadingMore();
        d.run(1000);
        assertEquals(12, list.getAdapter().getCount());
        assertTrue(list.isShown());
    }

    @Test
    public void changeAvatarNicknameAndSexThenLogOut() throws Exception {
        personal("13800000001", "123456");
        open("rl_account_mangerment");
        open("ll_nickname");
        d.type("edit_nick_name", "小张");
        open("保存");
        // Saving returns to account management, whose nickname row must show the new value.
        assertEquals("小张", text("tv_nickname"));
        open("ll_sex");
        open("女");
        assertEquals("女", text("tv_sex"));

        // Album path: the picked PNG is handed back to the picker. The login user's userPhoto must
        // then point at a newly stored file.
        open("ll_photo");
        open("tv_select");
        File picked = new File(d.current().getCacheDir(), "album.png");
        writePng(picked);
        answerPicker(Uri.fromFile(picked));
        String albumPhoto = App.getInstance().getLoginUser().userPhoto;
        assertTrue(albumPhoto, albumPhoto.startsWith("files/U1001_"));

        open("ll_photo");
        open("tv_take_pic");
        // The camera request carries an output uri. The image is written where the app looks for
        // it, under that uri's last path segment, and the request is then answered with no data.
        Uri output = shadowOf(d.current()).peekNextStartedActivityForResult().intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        writePng(new File(d.current().getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment()));
        answerPicker(null);
        // The camera photo must replace the album one.
        assertFalse(albumPhoto.equals(App.getInstance().getLoginUser().userPhoto));
        String cameraPhoto = App.getInstance().getLoginUser().userPhoto;
        open("ll_sex");
        open("女");
        assertEquals("a later edit uploads no photo again", cameraPhoto, App.getInstance().getLoginUser().userPhoto);

        d.back();
        // Back on the personal centre, the avatar, nickname and gender icon must all reflect the
        // edits.
        assertTrue("avatar shown from the backend", avatarShown());
        assertEquals("小张", text("tv_name"));
        assertEquals(R.drawable.user_gender_female, iconOf("iv_sex"));

        open("rl_account_mangerment");
        open("bt_quit");
        // Confirming the logout dialog ends on the login screen; going back from there must leave
        // no screen open.
        open("确定");
        assertEquals("LoginActivity", screen());
        d.back();
        assertNull("logged-out screens left behind", screen());

        // After a fresh login the edits must still show, which means they came from the backend.
        personal("13800000001", "123456");
        assertEquals("小张", text("tv_name"));
        assertEquals(R.drawable.user_gender_female, iconOf("iv_sex"));
        assertTrue(avatarShown());
    }

    @Test
    public void profileEditRules() {
        personal("13800000001", "123456");
        open("rl_account_mangerment");
        open("ll_nickname");
        // A blank nickname is refused with a toast, and the edit screen stays open.
        d.type("edit_nick_name", " ");
        open("保存");
        assertEquals("请输入昵称", toast());
        assertEquals("UpdateNickNameActivity", screen());
        // leaving without saving, a cancelled sex choice and a cancelled logout change nothing
        d.type("edit_nick_name", "小张");
        d.back();
        assertEquals("张师傅", text("tv_nickname"));
        open("ll_sex");
        // Cancels the sex choice dialog.
        open("tv_cancel");
        open("bt_quit");
        // Cancels the logout dialog, so account management stays open.
        open("取消");
        assertEquals("AccountManagerActivity", screen());
        // Sex keeps its starting value.
        assertEquals("男", text("tv_sex"));
    }

    @Test
    public void settingsSwitchWorkStateAndLogOut() {
        personal("13800000002", "654321");
        open("tv_set");
        // This account starts with the work state off, and the button's selected state follows it.
        assertFalse(d.find("bt_work_state").isSelected());
        d.tap("bt_work_state");
        d.run(700);
        assertTrue(d.find("bt_work_state").isSelected());
        open("rl_update_login_pwd");
        assertEquals("ModifyPasswordActivity", screen());
        d.back();
        open("tv_about");
        assertEquals("AboutActivity", screen());
        d.back();
        open("bt_quit");
        open("确定");
        assertEquals("LoginActivity", screen());
        // Logging out from settings leaves only the login screen.
        assertEquals(1, d.stack.size());

        personal("13800000002", "654321");
        open("tv_set");
        assertTrue("online kept by the backend", d.find("bt_work_state").isSelected());
        // Switching it back off and reopening settings must show it off again. This also restores
        // the account's starting state.
        d.tap("bt_work_state");
        d.run(700);
        d.back();
        open("tv_set");
        assertFalse(d.find("bt_work_state").isSelected());
    }

    @Test
    public void changeLoginPasswordThenLogInWithIt() {
        personal("13800000001", "123456");
        open("tv_set");
        open("rl_update_login_pwd");
        // The new password and its confirmation match and are eight characters long, which passes
        // every rule that loginPasswordRules exercises.
        typePasswords("123456", "abc12345", "abc12345");
        assertEquals("修改成功", toast());
        assertEquals("LoginActivity", screen());
        // After back closes the login screen, a relaunch must still land on login, so no session
        // survives the password change; only the new password then logs in.
        d.back();
        assertNull("logged-out screens left behind", screen());
        d.launch();
        d.run(3000);
        assertEquals("LoginActivity", screen());
        login("13800000001", "abc12345");
        assertEquals("MainActivity", screen());
    }

    @Test
    public void loginPasswordRules() {
        personal("13800000001", "123456");
        open("tv_set");
        open("rl_update_login_pwd");
        // Cases in order: an empty old password, a mismatched confirmation, a five-character new
        // password and a wrong old one. Each is refused with its own toast, and the form stays
        // open.
        String[][] cases = {{"", "abc123", "abc123", "请输入旧密码"}, {"123456", "abc123", "abc124", "两次密码不一致，请重新输入"},
                {"123456", "abc12", "abc12", "请输入6至20位密码"}, {"111111", "abc123", "abc123", "原密码错误"}};
        for (String[] c : cases) {
            typePasswords(c[0], c[1], c[2]);
            assertEquals(c[3], toast());
            assertEquals("ModifyPasswordActivity", screen());
        }
    }

    @Test
    public void changePayPasswordWithSixDigits() {
        personal("13800000001", "123456");
        // Starts the same form in pay-password mode through its type extra.
        Intent pay = new Intent(d.app, ModifyPasswordActivity.class).putExtra("modify_password", ModifyPasswordActivity.PAY_PASSWORD_TYPE);
        d.start(pay);
        // Trace: the five-digit 44556 is refused before the old password is checked. 999999 is
        // then the wrong old one. 112233 succeeds and returns to the personal centre. After that,
        // 112233 is no longer accepted as the old password.
        typePasswords("112233", "44556", "44556");
        assertEquals("请输入6位支付密码", toast());
        typePasswords("999999", "445566", "445566");
        assertEquals("原支付密码错误", toast());
        typePasswords("112233", "445566", "445566");
        assertEquals("修改成功", toast());
        assertEquals("PersonalActivity", screen());
        d.start(pay);
        typePasswords("112233", "778899", "778899");
        assertEquals("原支付密码错误", toast());
    }

    @Test
    public void aboutShowsVersionAndChecksForUpdate() {
        personal("13800000001", "123456");
        open("tv_set");
        open("tv_about");
        // The installed version is 1.0 and the backend offers 1.1, so the check announces an
        // update.
        assertEquals("1.0", text("tv_version"));
        d.tap("tv_update_version");
        d.run(700);
        assertTrue(toast(), toast().startsWith("发现新版本 1.1，当前版本 1.0"));
        // once the newest build is installed
        PackageInfo installed = shadowOf(d.app.getPackageManager()).getInternalMutablePackageInfo(d.app.getPackageName());
        // Setting versionCode to 2 and the name to 1.1 makes the installed build match the offered
        // one. The about screen is reopened so that it reads the changed package info.
        installed.versionCode = 2;
        installed.versionName = "1.1";
        d.back();
        open("tv_about");
        assertEquals("1.1", text("tv_version"));
        d.tap("tv_update_version");
        d.run(700);
        assertEquals("当前已是最新版本 1.1", toast());
    }
}
