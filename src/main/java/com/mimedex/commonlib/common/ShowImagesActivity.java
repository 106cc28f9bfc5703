/*
 * Pages through a list of images in a ViewPager, with a current/total indicator and a button that
 * saves the shown image. The show_images_datas_types extra chooses whether image_urls holds plain
 * strings or parcelable ImageUrlGetter objects; the latter are flattened into strings, so either
 * way imageUrls feeds one ImagePagerAdapter. A page-change listener keeps currentPosition and the
 * indicator in step with the pager. Saving downloads the current URL's original file through Glide
 * on a background AsyncTask, then copies it to a path from ImageFileUtility.getImagePath.
 */
package com.mimedex.commonlib.common;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import app.adapter.ImagePagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.mimedex.commonlib.R;
import com.mimedex.commonlib.base.AutoLayoutActivity;
import com.mimedex.commonlib.base.ImageUrlGetter;
import com.mimedex.commonlib.util.ClickListener;
import com.mimedex.commonlib.util.ImageFileUtility;
import com.mimedex.commonlib.util.ToastUtil;
import com.mimedex.commonlib.view.widget.ViewPagerFixed;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

/**
 * 显示多个图片，可讲保存文件去掉，相关属性代码全部删除，然后将需要保存图片的地方用
 * saveFile方法即可保存指定地址的图片
 */
public class ShowImagesActivity extends AutoLayoutActivity {
    /**
     * Values of the show_images_datas_types extra; with the default -1 neither case runs, no
     * adapter is set and updateIndicator writes no text.
     */
    public static final int TYPE_URL_LIST = 0x141, TYPE_DATA_LIST = 0x4d1;
    /**
     * Filled with the 1-based page and the total, e.g. position 2 of 5 images gives "3/5".
     */
    static final String INDEX_FORMAT = "%s/%s";
    private ImagePagerAdapter imagePagerAdapter;
    /**
     * currentPosition changes only in onPageSelected and is what saveCurrentImage reads; starting
     * at 0 matches a start on the first page.
     */
    private int startPosition, currentPosition = 0, dataType;
    private ArrayList<String> imageUrls;
    private ArrayList<ImageUrlGetter> imageUrlGetters;
    private ViewPagerFixed viewPager;
    private ImageButton backButton, saveButton;
    private TextView indicatorText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_images);
        initViews();
    }

    private void initViews() {
        dataType = getIntent().getIntExtra("show_images_datas_types", -1);
        startPosition = getIntent().getIntExtra("show_images_select_postion", 0);
        viewPager = findView(R.id.viewpager);
        backButton = findView(R.id.imgbtn_back);
        indicatorText = findView(R.id.tv_indicator);
        saveButton = findView(R.id.imgbtn_save);
        backButton.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                finish();
            }
        });
        saveButton.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                saveCurrentImage();
            }
        });
        switch (dataType) {
            case TYPE_URL_LIST:
                imageUrls = getIntent().getStringArrayListExtra("image_urls");
                if (imageUrls != null) {
                    imagePagerAdapter = new ImagePagerAdapter(context, imageUrls);
                    viewPager.setAdapter(imagePagerAdapter);
                }
                break;
            case TYPE_DATA_LIST:
                // Same image_urls key as the string case, read here as parcelables.
                imageUrlGetters = getIntent().getParcelableArrayListExtra("image_urls");
                if (imageUrlGetters != null) {
                    imageUrls = collectImageUrls();
                    imagePagerAdapter = new ImagePagerAdapter(context, imageUrls);
                    viewPager.setAdapter(imagePagerAdapter);
                }
                break;
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                updateIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // updateIndicator is called directly because selecting page 0, already current, fires no
        // onPageSelected; any other start does fire it and so sets currentPosition.
        viewPager.setCurrentItem(startPosition);
        updateIndicator(startPosition);
    }

    private void updateIndicator(int position) {
        if (dataType == TYPE_DATA_LIST && imageUrlGetters != null) {
            indicatorText.setText(String.format(INDEX_FORMAT, (position + 1), imageUrlGetters.size()));
        } else if (dataType == TYPE_URL_LIST && imageUrls != null) {
            indicatorText.setText(String.format(INDEX_FORMAT, (position + 1), imageUrls.size()));
        }
    }

    /**
     * 将URL集合从数组重获取出来
     */
    private ArrayList<String> collectImageUrls() {
        // Keeps the getters' order, so page indices line up with imageUrlGetters when
        // updateIndicator counts them.
        ArrayList<String> result = new ArrayList<>();
        for (ImageUrlGetter getter : imageUrlGetters) {
            result.add(getter.getImageUrl());
        }
        return result;
    }

    private void saveCurrentImage() {
        // imageUrls is filled for both data types and saves whichever page is currently shown;
        // with no images there is nothing to save.
        if (imageUrls != null) new SaveImageTask(context).execute(imageUrls.get(currentPosition));
    }

    /**
     * Static nested task whose only state is the Context handed to Glide.
     */
    static class SaveImageTask extends AsyncTask<String, Integer, File> {
        private Context context;

        public SaveImageTask(Context context) {
            this.context = context;
        }

        @Override
        protected File doInBackground(String... strings) {
            return downloadImage(strings);
        }


        @Override
        protected void onPostExecute(File file) {
            saveFile(file);
        }

        protected File downloadImage(String... strings) {
            try {
                // downloadOnly at SIZE_ORIGINAL fetches the source file without resizing; get()
                // blocks until it is ready or throws.
                return Glide.with(context).load(strings[0]).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            }
            // Both failures end in null, which saveFile ignores without a toast.
            return null;
        }

        protected void saveFile(File file) {
            if (file != null) {
                // Names the copy by the current time in milliseconds plus .jpg, placed in the
                // directory ImageFileUtility.getImagePath resolves.
                ImageFileUtility.copyFile(file.getAbsolutePath(), ImageFileUtility.getImagePath(System.currentTimeMillis() + ".jpg"));
                ToastUtil.showToast("保存成功");
            }
        }
    }
}
