/*
 * Pages through a list of image URLs, inflating one zoomable photo view per page and loading its
 * image with Glide while a progress bar is visible. The pager calls instantiateItem to build and
 * attach a page and destroyItem to detach it. The inflated page layout is itself the key object
 * returned, so isViewFromObject matches pages by identity. The constructor stores the URL list
 * without copying, so its size when getCount runs sets the page count.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.hyphenate.easeui.widget.photoview.EasePhotoView;
import com.mimedex.commonlib.R;

import java.util.ArrayList;

public class ImagePagerAdapter extends PagerAdapter {

	/**
	 * Image addresses in page order; page n loads element n.
	 */
	ArrayList<String> imageUrls;
	private LayoutInflater inflater;
	private Context context;
	
	public ImagePagerAdapter(Context context, ArrayList<String> imageUrls) {
		this.inflater = LayoutInflater.from(context);
		this.context = context;
		this.imageUrls = imageUrls;
	}

	@Override
	public int getCount() {
		return imageUrls.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself as the key, so an identity comparison is
		// enough to match them.
		return view == object;
	}

	@Override
	public Object instantiateItem(View view, int position) {
		return super.instantiateItem(view, position);
	}

	@Override
	public Object instantiateItem(ViewGroup view, int position) {
		// attachToRoot is false so inflate returns the page layout rather than the container; that
		// layout is the key that must be returned, and it is attached explicitly by addView below.
		View imageLayout = inflater.inflate(R.layout.item_show_images, view, false);
		EasePhotoView imageView = (EasePhotoView) imageLayout.findViewById(R.id.img_content);
		// Final so the anonymous Glide target below can toggle it.
		final ProgressBar progressBar = (ProgressBar) imageLayout.findViewById(R.id.progressbar);

		// If loading fails, Glide shows default_img. The callbacks show the spinner when loading
		// starts and hide it on success or failure, and each then calls super so the image view
		// still receives the placeholder, the image or the error drawable.
		Glide.with(context)
				.load(imageUrls.get(position))
				.error(R.drawable.default_img)
				.into(new GlideDrawableImageViewTarget(imageView) {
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
						progressBar.setVisibility(View.GONE);
						super.onLoadFailed(e, errorDrawable);
					}
		});

		view.addView(imageLayout);
		return imageLayout;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// object is the layout returned by instantiateItem, so it can be cast to View and removed
		// from the pager.
		container.removeView((View) object);
	}

}
