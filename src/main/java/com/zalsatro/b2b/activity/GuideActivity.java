/*
 * Shows four guide images in a ViewPager and, when the last page is tapped, opens MainActivity and
 * closes. The HasShowedGuide flag is written as soon as the screen is created, so the guide counts
 * as shown even if the user leaves early. All pages are inflated up front and kept in a list,
 * which the adapter adds to and removes from the pager by position.
 */
package com.zalsatro.b2b.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalsatro.b2b.R;
import com.zalsatro.b2b.binding.ActivityGuideBinding;
import com.zalsatro.b2b.util.SharedPrefs;

import java.util.ArrayList;
import java.util.List;

/**
 * 启动页功能引导
 */
public class GuideActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPrefs.putBoolean("HasShowedGuide", true);
        ActivityGuideBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_guide);
        ViewPager viewPager = binding.viewPager;
        List<View> pages = new ArrayList<>();
        int[] resIds = {R.drawable.guide1, R.drawable.guide2, R.drawable.guide3, R.drawable.guide4};
        // Only the last page gets a click listener, so the earlier pages have to be swiped past.
        for (int i = 0; i < resIds.length; i++) {
            View v = View.inflate(this, R.layout.guide_item, null);
            ImageView imageView = v.findViewById(R.id.iv);
            imageView.setImageResource(resIds[i]);
            pages.add(v);
            if (i == resIds.length - 1) {
                v.setOnClickListener(this::onGuideFinished);
            }
        }
        viewPager.setAdapter(new GuidePagerAdapter(pages));
    }


    void onGuideFinished(View view) {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Holds every page view for the pager's whole life. instantiateItem returns the view itself as
     * the key, which isViewFromObject compares by identity.
     */
    class GuidePagerAdapter extends PagerAdapter {

        List<View> pages;

        public GuidePagerAdapter(List<View> pages) {
            this.pages = pages;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View v = pages.get(position);
            container.addView(v);
            return v;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(pages.get(position));
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

}
