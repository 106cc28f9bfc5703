/*
 * Screen where the user edits the nickname, prefilled from the logged-in user, and saves it with
 * the topbar's right-hand text. Saving trims the text and refuses an empty result with a toast;
 * otherwise it returns the name as the activity result. The back button finishes without a result.
 */
package com.mimedex.commonlib.view.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.mimedex.commonlib.R;
import com.mimedex.commonlib.base.AutoLayoutActivity;
import com.mimedex.commonlib.util.ToastUtil;
import com.mimedex.commonlib.view.widget.ContainsEmojiEditText;
import com.mimedex.commonlib.view.widget.Topbar;

/**
 * 修改昵称
 * Edits the nickname and hands it back under "update_nickname" (RESULT_OK); the caller sends it to
 * the server.
 */
public class UpdateNickNameActivity extends AutoLayoutActivity implements Topbar.OnTopbarClickListener {

    Topbar topbar;
    ContainsEmojiEditText nickNameEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_nickname);
        topbar = findView(R.id.topbar);
        nickNameEdit = findView(R.id.edit_nick_name);

        // The save text is placed in the topbar's right slot and shown, and its clicks come back
        // to onTobbarViewClick as tv_title_right.
        topbar.setTitleText("修改昵称").setBackBtnEnable(true).setTitleRightText("保存")
                .addViewToTopbar(topbar.getTvTitleRight(), topbar.getLayoutParamsImgRight()).showRightView().setTopBarClickListener(this);
        if (app.getLoginUser() != null && app.getLoginUser().nickName != null) {
            nickNameEdit.setText(app.getLoginUser().nickName);
            // Puts the cursor after the prefilled name.
            nickNameEdit.setSelection(nickNameEdit.getText().length());
        }
    }

    @Override
    public void onTobbarViewClick(View view) {
        if (view.getId() == R.id.img_btn_left) {
            // Finishing without setResult leaves the result as RESULT_CANCELED, so the caller
            // keeps the old name.
            finish();
        } else if (view.getId() == R.id.tv_title_right) {
            String nickName = nickNameEdit.getText().toString().trim();
            // Because the text is trimmed first, a name made only of spaces counts as empty and is
            // refused.
            if (TextUtils.isEmpty(nickName)) {
                ToastUtil.showToast("请输入昵称");
                return;
            }
            Intent data = new Intent();
            data.putExtra("update_nickname", nickName);
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
