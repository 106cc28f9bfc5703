/*
 * Banner page holder for attachment images. createView builds one center-cropped ImageView and
 * stores it along with its context, and each UpdateUI call turns the attachment's file path into
 * an image URL and loads it into that same view through the image cache. createView must run
 * before UpdateUI, because loading reads both stored fields.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.mimedex.commonlib.model.AttachInfo;
import com.mimedex.commonlib.util.CacheUtil;
import com.mimedex.commonlib.util.ImageFileUtility;

public class AttachImageHolder implements Holder<AttachInfo> {
    private Context context;
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.context = context;
        return imageView;
    }

    @Override
    public void UpdateUI(final Context context, final int position, AttachInfo data) {
        loadAttachImage(context,position,data);
    }

    public void loadAttachImage(final Context context, final int position, AttachInfo data) {
        // Loads with the context stored by createView, not with the context parameter.
        CacheUtil.loadImage(this.context, ImageFileUtility.getUserImageUrl(data.filePath), imageView);
    }

}
