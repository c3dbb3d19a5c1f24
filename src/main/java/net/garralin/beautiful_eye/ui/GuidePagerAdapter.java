/*
 * Pager adapter that serves the guide activity's prebuilt pageLayouts list as ViewPager pages. A
 * layout is added to the pager when it is instantiated and removed when it is destroyed.
 */
package net.garralin.beautiful_eye.ui;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

final class GuidePagerAdapter extends PagerAdapter {
    final GuideView activity;

    GuidePagerAdapter(GuideView guideView) {
        this.activity = guideView;
    }

    @Override
    public final void destroyItem(View v, int i, Object o) {
        ((ViewPager)v).removeView(this.activity.pageLayouts.get(i));
    }

    @Override
    public final int getCount() {
        return this.activity.pageLayouts.size();
    }

    @Override
    public final Object instantiateItem(View v, int i) {
        ((ViewPager)v).addView(this.activity.pageLayouts.get(i), 0);
        // The page view itself is returned as the key object, which is why isViewFromObject
        // compares by identity.
        return this.activity.pageLayouts.get(i);
    }

    @Override
    public final boolean isViewFromObject(View view, Object o) {
        return view == o;
    }
}
