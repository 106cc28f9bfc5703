/*
 * Banner page holder for adverts, built the same way as the attachment holder: createView makes
 * and keeps a center-cropped ImageView and its context, and UpdateUI loads the advert's main photo
 * URL into that view.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.mimedex.commonlib.model.AdverListInfo;
import com.mimedex.commonlib.util.CacheUtil;
import com.mimedex.commonlib.util.ImageFileUtility;
import com.mimedex.commonlib.util.LogUtil;

public class BannerImageHolder implements Holder<AdverListInfo> {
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
    public void UpdateUI(final Context context, final int position, AdverListInfo data) {
        loadAdvert(context,position,data);
    }

    public void loadAdvert(final Context context, final int position, AdverListInfo data){
        // Uses the context stored by createView rather than the parameter, so createView must have
        // run first; the same URL is then logged under the tag Holder.
        CacheUtil.loadImage(this.context, ImageFileUtility.getUserImageUrl(data.mainPhoto), imageView);
        LogUtil.log("Holder", "data.getFilePath() --------> "+ImageFileUtility.getUserImageUrl(data.mainPhoto));
    }
}
