/*
 * A DialogFragment shows a title, a text box and left and right buttons. The left button dismisses
 * the dialog. The right button trims the text; if anything is left, it passes the text to the host
 * activity's onCommentSubmit and then dismisses, otherwise it shows a toast. onStart stretches the
 * dialog to the full display width.
 */
package com.mimedex.commonlib.view.widget;

import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimedex.commonlib.R;
import com.mimedex.commonlib.util.ToastUtil;

/**
 * 用来显示评论输入框以及评论发送按钮。
 */
public class CommentInputDialog extends DialogFragment implements View.OnClickListener {

    public static final String TAG = "comment_input_dialog";
    /**
     * Title text, set only by the one-argument constructor; when it is null or empty, the layout's
     * own title text stays.
     */
    private String content;
    private View rootView;
    private TextView titleView;
    private TextView leftView;
    private TextView rightView;
    private ContainsEmojiEditText contentEdit;

    public CommentInputDialog(){


    }
    /**
     * The system recreates fragments through the no-argument constructor, so a title passed here
     * does not survive that recreation.
     */
    public CommentInputDialog(String content) {

        this.content = content;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Requests a dialog with no title bar, so only the inflated layout is shown.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        rootView = inflater.inflate(R.layout.popupwindow_evaluate, container);
        // initView looks up views inside rootView, so it must run after the inflate above.
        initView();


        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();

        //使Dialog对话框宽度为手机的宽度
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Runs in onStart because the dialog window exists by then. The width is set to the
        // display width in pixels and the window's current height is kept.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        getDialog().getWindow().setLayout(displayMetrics.widthPixels, getDialog().getWindow().getAttributes().height);

    }


    private void initView() {

        titleView=ButterKnife.findById(rootView,R.id.tv_title);
        if(ToastUtil.isNotEmpty(content)){
            titleView.setText(content);
        }

        leftView=ButterKnife.findById(rootView,R.id.tv_left_title);

        rightView=ButterKnife.findById(rootView,R.id.tv_right_title);

        contentEdit=ButterKnife.findById(rootView,R.id.edit_content);


        // Both buttons go to onClick, which tells them apart by view id.
        rightView.setOnClickListener(this);
        leftView.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {

        int id = view.getId();
        if (id == R.id.tv_left_title) {
            dismiss();
        } else if (id == R.id.tv_right_title) {
            submit();
        }

    }


    /**
     * The host activity must implement this interface; submit casts getActivity() to it.
     */
    public interface CommentSubmitListener {
        void onCommentSubmit(String comment);
    }

    private void submit() {

        // Trimming makes input that is only whitespace count as empty, which triggers the toast.
        String content=contentEdit.getText().toString().trim();
        if(ToastUtil.isNotEmpty(content)){
            // The cast throws ClassCastException if the activity does not implement the listener.
            // The null check only covers a detached fragment, which skips the callback and leaves
            // the dialog open.
            CommentSubmitListener mListener=(CommentSubmitListener)getActivity();

            if(mListener!=null){
                mListener.onCommentSubmit(content);
                dismiss();
            }
        }else {
            ToastUtil.showToast("评论内容不能为空！");
        }

    }

    /**
     * The view getters return null until onCreateView has run initView.
     */
    public TextView getTitleView() {

        return titleView;
    }

    public TextView getLeftView() {

        return leftView;
    }

    public TextView getRightView() {

        return rightView;
    }

    public ContainsEmojiEditText getContentEdit() {
        return contentEdit;
    }
}
