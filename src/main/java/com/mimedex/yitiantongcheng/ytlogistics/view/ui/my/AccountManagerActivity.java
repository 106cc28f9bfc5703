/*
 * Shows the logged-in user's avatar, nickname and sex, and lets the user change each of them or
 * log out. Every change goes through updateUserInfo. It builds a multipart map from the nickname
 * now on screen and the sex field, requests the service's updateUser call and hands that call to
 * the UserLoginPresenter attached in onCreate. The presenter answers through the LoginView
 * methods, and onLoginResult stores the returned user, posts "update_user_info" on EventBus and
 * reloads the avatar. Photo and sex choices arrive through the HeaderPickerActivity callbacks, and
 * nickname edits come back from UpdateNickNameActivity through onActivityResult.
 */
package com.mimedex.yitiantongcheng.ytlogistics.view.ui.my;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.mimedex.commonlib.base.ResultBase;
import com.mimedex.commonlib.model.User;
import com.mimedex.commonlib.util.ImageFileUtility;
import com.mimedex.commonlib.util.PreferenceUtil;
import com.mimedex.commonlib.util.ToastUtil;
import com.mimedex.commonlib.view.ui.common.HeaderPickerActivity;
import com.mimedex.commonlib.view.ui.common.LoginActivity;
import com.mimedex.commonlib.view.ui.common.UpdateNickNameActivity;
import com.mimedex.commonlib.view.widget.Topbar;
import com.mimedex.imagepicker.AndroidImagePicker;
import com.mimedex.yitiantongcheng.ytlogistics.R;

import app.presenter.UserLoginPresenter;
import app.view.LoginView;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class AccountManagerActivity extends HeaderPickerActivity implements
        View.OnClickListener, LoginView, Topbar.OnTopbarClickListener {
    /**
     * Ties the nickname screen opened in onClick to the matching branch in onActivityResult.
     */
    public static final int REQUEST_NICK_NAME = 1321;
    Topbar topbar;
    CircleImageView avatar;
    LinearLayout photoLayout;
    TextView nicknameText;
    LinearLayout nicknameLayout;
    TextView sexText;
    LinearLayout sexLayout;
    Button quitButton;

    /**
     * Codes compared with the stored userSex. Any other value leaves sexText as the layout set it.
     */
    private static final int SEX_MALE = 1;
    private static final int SEX_FEMALE = 2;
    /**
     * Sex code sent with every update. initViews seeds it from the stored user and onSexSelected
     * replaces it, so a nickname or photo update resends the current sex unchanged.
     */
    private int sex;
    /**
     * Multipart parts for the profile update. They are cleared once an update is sent, so a photo
     * part goes with that one update only.
     */
    private HashMap<String, RequestBody> requestParams = new HashMap<>();
    /**
     * Attached in onCreate once the views exist, because its callbacks write to them.
     */
    private UserLoginPresenter presenter = new UserLoginPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_account_management);

        // Sets up the picker state that showPhotoPicker and the camera branch of onActivityResult
        // read through imagePicker.
        initImagePicker();
        initViews();
        presenter.attachView(this);
    }

    private void initViews() {

        topbar = findView(R.id.topbar);
        avatar = findView(R.id.img_photo);
        photoLayout = findView(R.id.ll_photo);
        nicknameText = findView(R.id.tv_nickname);
        nicknameLayout = findView(R.id.ll_nickname);
        sexText = findView(R.id.tv_sex);
        sexLayout = findView(R.id.ll_sex);
        quitButton = findView(R.id.bt_quit);
        quitButton.setOnClickListener(this);

        sexLayout.setOnClickListener(this);
        photoLayout.setOnClickListener(this);
        nicknameLayout.setOnClickListener(this);
        topbar.setTitleText("账户管理").setBackBtnEnable(true).initLeftButton().setTopBarClickListener(AccountManagerActivity.this);
        // The stored user fills the screen. Later edits change these views first and are then read
        // back by updateUserInfo.
        nicknameText.setText(app.getLoginUser().nickName);
        sex = app.getLoginUser().userSex;
        if (app.getLoginUser().userSex == SEX_MALE) {
            sexText.setText("男");
        } else if (app.getLoginUser().userSex == SEX_FEMALE) {
            sexText.setText("女");
        }
        loadUserPhoto();

    }

    private void loadUserPhoto() {
        // The URL is built from the stored userPhoto, and default_img shows while it loads. A
        // custom target is used so that both the loaded drawable and the failure drawable land on
        // the avatar view.
        Glide.with(context).load(ImageFileUtility.getUserImageUrl(app.getLoginUser().userPhoto)).placeholder(R.drawable.default_img).into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                avatar.setImageDrawable(resource);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                super.onLoadFailed(e, errorDrawable);
                avatar.setImageDrawable(errorDrawable);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Dispatches clicks from the four views registered in initViews. Any other id is ignored.
        switch (v.getId()) {
            case R.id.bt_quit:
                showLogoutDialog();
                break;
            case R.id.ll_photo:
                showPhotoPicker(photoLayout);
                break;

            case R.id.ll_nickname:
                Intent intent = new Intent(context, UpdateNickNameActivity.class);
                // The result is read back by id in onActivityResult.
                startActivityForResult(intent, REQUEST_NICK_NAME);
                break;
            case R.id.ll_sex:
                showSexPicker(sexLayout);
                break;
            default:
                break;
        }
    }

    /**
     * Confirming only sets the is_login flag to false and leaves the stored user in place. It then
     * closes every open screen and opens the login page.
     */
    protected void showLogoutDialog() {
        new AlertDialog.Builder(this)
                .setMessage("确定要退出吗?")
                .setPositiveButton(R.string.confirm,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //清除用户信息
                                PreferenceUtil.put("is_login", false);
                                // Also drops the in-memory user.
                                app.setUser(null);
                                app.finishAllActivities();
                                //进入登录页面
                                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        })
                .setNegativeButton(R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            // Cancel does nothing beyond the dialog's own dismissal.
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).create().show();
    }

    @Override
    public void onTobbarViewClick(View view) {
        // Only the left back button of the top bar is handled.
        switch (view.getId()) {
            case R.id.img_btn_left:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * The label is displayed while the numeric code is kept for the request, and the change is
     * sent at once.
     */
    @Override
    protected void onSexSelected(String sex, int type) {
        sexText.setText(sex);
        this.sex = type;
        updateUserInfo();
    }

    @Override
    protected void onPhotoSelected(File file) {
        // The chosen file becomes a JPEG body.
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        // The current userPhoto value travels with the new picture.
        requestParams.put("userPhoto", RequestBody.create(MediaType.parse("text/plain"), app.getLoginUser().userPhoto));
        // Retrofit puts a PartMap key into name="<key>", so the embedded quote turns the part into
        // a file part. For "a.jpg" the header reads name="userPhotoPic"; filename="a.jpg".
        requestParams.put("userPhotoPic\"; filename=\"" + file.getName(), fileBody);
        updateUserInfo();
    }

    private void updateUserInfo() {
        // The nickname is read from the TextView, so callers must set new text before calling
        // this, as onActivityResult does.
        requestParams.put("userSex", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(sex)));
        requestParams.put("nickName", RequestBody.create(MediaType.parse("text/plain"), nicknameText.getText().toString().trim()));
        // The update targets the stored user's userNum. Any photo part added by onPhotoSelected is
        // already in the map at this point.
        Call<ResultBase<User>> call = app.getService().updateUser(app.getLoginUser().userNum, requestParams);
        presenter.loadUser(call);
        requestParams.clear();
    }

    @Override
    public void onLoginResult(ResultBase<User> objectResultBase) {
        // The server's user replaces the stored one, so the avatar reload below uses the new
        // userPhoto.
        app.setUser(objectResultBase.obj);
        //其他界面接受用户信息更改
        EventBus.getDefault().post("update_user_info");
        loadUserPhoto();

    }

    @Override
    public void showError(String errorMsg) {
        ToastUtil.showToast(errorMsg);
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.showToast(message);
    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_NICK_NAME) {
                // The new nickname comes back in the "update_nickname" extra and is shown before
                // updateUserInfo reads it.
                nicknameText.setText(data.getStringExtra("update_nickname"));
                updateUserInfo();
            } else if (requestCode == AndroidImagePicker.REQ_CAMERA) {// 照相
                // Acts only when the picker recorded a photo path. It then adds the file to the
                // gallery and tells the picker the photo was taken.
                if (!TextUtils.isEmpty(imagePicker.getCurrentPhotoPath())) {
                    //通知相册更新
                    AndroidImagePicker.galleryAddPic(context, imagePicker.getCurrentPhotoPath());
                    imagePicker.notifyPictureTaken();
                }
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterEventBus();
    }
}
