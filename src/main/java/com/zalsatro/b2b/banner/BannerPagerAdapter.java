/*
 * A ViewPager adapter that builds a fresh ImageView whenever a page is instantiated and removes it
 * when the pager drops that page, so views are never cached or reused.
 */
package com.zalsatro.b2b.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Pages of banner images, one per image url, loaded with Glide. Tapping a page reports its
 * position to the listener.
 */
public class BannerPagerAdapter extends PagerAdapter {

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    private final Context context;
    /**
     * Held as given, not copied. The page count follows its size, so a change to the list must be
     * followed by notifyDataSetChanged.
     */
    private final List<String> imageUrls;
    /**
     * May be null, in which case taps do nothing.
     */
    private final OnItemSelectedListener listener;

    public BannerPagerAdapter(Context context, List<String> imageUrls, OnItemSelectedListener listener) {
        this.context = context;
        this.imageUrls = imageUrls;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is its own ImageView, so an identity check is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).load(imageUrls.get(position)).into(imageView);
        // The lambda captures position, so a tap on page 2 always reports 2.
        imageView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemSelected(position);
            }
        });
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the ImageView that instantiateItem returned.
        container.removeView((View) object);
    }
}
