/*
 * Shows one image, taken from the launching intent's data Uri, in an EasePhotoView. Glide loads
 * the Uri into a custom view target whose callbacks show the progress bar when loading starts and
 * hide it on success or failure, falling back to ease_default_image on error. The back button
 * finishes the activity.
 */
package com.mimedex.commonlib.common;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.hyphenate.easeui.widget.photoview.EasePhotoView;
import com.mimedex.commonlib.R;
import com.mimedex.commonlib.base.AutoLayoutActivity;
import com.mimedex.commonlib.util.LogUtil;

public class ShowBigImageActivity extends AutoLayoutActivity {
    EasePhotoView photoView;
    ImageButton backButton;
    ProgressBar progressBar;
    private Uri imageUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_bigimage);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        imageUri = getIntent().getData();
        LogUtil.log(simpleName, "imageUrl:" + imageUri);
        photoView = findView(R.id.img_content);
        backButton = findView(R.id.imgbtn_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        progressBar = findView(R.id.progressBar);
        // Each override toggles the progress bar and then calls super, which is what puts the
        // placeholder, the loaded drawable or the error drawable into photoView.
        Glide.with(context).load(imageUri).error(R.drawable.ease_default_image).
                into(new GlideDrawableImageViewTarget(photoView) {

                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        progressBar.setVisibility(View.VISIBLE);
                        super.onLoadStarted(placeholder);
                    }

                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                        progressBar.setVisibility(View.GONE);
                        super.onResourceReady(resource, animation);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        // Hiding the bar on failure too keeps it from staying over the error
                        // image.
                        progressBar.setVisibility(View.GONE);
                        super.onLoadFailed(e, errorDrawable);
                    }
                });


    }


}
