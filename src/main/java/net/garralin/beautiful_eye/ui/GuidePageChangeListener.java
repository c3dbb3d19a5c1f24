/*
 * Keeps the guide screen's page indicator dots and enter button in step with the ViewPager's
 * selected page. Only page selection is handled; the scroll callbacks are empty.
 */
package net.garralin.beautiful_eye.ui;

import android.support.v4.view.ViewPager;
import android.view.View;

import net.garralin.beautiful_eye.R;

final class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
    final GuideView activity;

    GuidePageChangeListener(GuideView guideView) {
        this.activity = guideView;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        // Each dot gets the selected drawable if its index matches the new page and the unselected
        // one otherwise. For example, with 4 dots and position 2, dot 2 is marked selected and
        // dots 0, 1 and 3 are not.
        int i = 0;
        while(i < this.activity.pointViews.length) {
            if(position == i) {
                this.activity.pointViews[position].setBackgroundResource(R.drawable.guide_point_selected);
            }
            else {
                this.activity.pointViews[i].setBackgroundResource(R.drawable.guide_point_unselect);
            }

            // the enter button only shows on the last page
            if(position == this.activity.pointViews.length - 1) {
                this.activity.enterButton.setVisibility(View.VISIBLE);
            }
            else {
                this.activity.enterButton.setVisibility(View.GONE);
            }

            ++i;
        }
    }
}
