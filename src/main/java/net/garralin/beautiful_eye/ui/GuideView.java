/*
 * Runs the guide pager: full-screen images, a row of dot indicators and an enter button that the
 * page listener shows on the last page and hides elsewhere. onCreate builds one page container and
 * one dot per entry of guidePageImages, marks the first dot selected, then installs
 * GuidePagerAdapter and GuidePageChangeListener. The listener keeps dots and button in step with
 * the selected page through pointViews, which onCreate fills in page order.
 */
package net.garralin.beautiful_eye.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import net.garralin.beautiful_eye.R;

/**
 * 导航界面
 */
public class GuideView extends BaseActivity
{
    ImageView[] pointViews;

    private ViewPager viewPager;

    private LinearLayout pointContainer;

    Button enterButton;

    ArrayList<View> pageLayouts = new ArrayList<View>();

    /** 导航页面的图片资源 */
    private static final int[] guidePageImages = new int[] { R.drawable.guide_page1,
            R.drawable.guide_page2, R.drawable.guide_page3, R.drawable.guide_page4 };

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guideview);
        viewPager = (ViewPager)findViewById(R.id.guideview_viewpager);
        pointContainer = (LinearLayout)this.findViewById(R.id.guideview_selected_page);
        enterButton = (Button)this.findViewById(R.id.guideview_into_wyhy);
        enterButton.setOnClickListener(new OpenMainClickListener(this)); // 为进入按钮添加监听器
        // 选中图片资源-数据源
        /* 导引界面左下角 圆点4个 */
        // 实例化数据源
        final int pageSize = GuideView.guidePageImages.length;
        // The page count comes from the array, four here, and pointViews gets each page's dot at
        // the same index, which onPageSelected relies on; adding an image adds both a page and a
        // dot.
        pointViews = new ImageView[pageSize];
        for (int index = 0; index < pageSize; index++)
        {
            /* 导引界面中的 页容器 */
            // 实例化 线性布局对象
            LinearLayout pageItemContainer = new LinearLayout(this);
            // 实例化 布局构造者
            // 指定布局宽度 为满屏
            // 指定布局高度 为满屏
            LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT);
            pageItemContainer.setOrientation(LinearLayout.VERTICAL);
            // 创建图片，将图片加入到头容器
            ImageView imageViews = new ImageView(this);
            // 将图片拉伸，并不等比例显示
            imageViews.setScaleType(ImageView.ScaleType.FIT_XY);
            // 将图片加入到容量
            imageViews.setImageResource(GuideView.guidePageImages[index]);
            // 将图片加入到页容器布局中
            
            pageItemContainer.addView(imageViews, mParams);
            pageLayouts.add(pageItemContainer); // 将创建好的 页容器 加入数据源

            /* 左下角页码索引容器 */
            ImageView pointImg = new ImageView(this);
            // 实例化图片布局参数
            Gallery.LayoutParams pointParams = new Gallery.LayoutParams(20, 20);
            // 添加布局参数
            pointImg.setLayoutParams(pointParams);
            // 添加padding
            pointImg.setPadding(20, 0, 20, 0);
            // 将图片加入到数据源
            this.pointViews[index] = pointImg;
            // 首页选中
            if (index == 0)
            {
                pointImg.setBackgroundResource(R.drawable.guide_point_selected);
            }
            // 其他页面非选中
            else
            {
                pointImg.setBackgroundResource(R.drawable.guide_point_unselect);
            }
            pointContainer.addView(pointImg);
        }
        /* 导引界面中的 动态滚动视图 */
        viewPager.setAdapter(new GuidePagerAdapter(this));
        // Starting at page 0 matches the first dot having been marked selected above.
        viewPager.setCurrentItem(0);
        // Set after the adapter and initial page, so no selection event is sent for page 0 and the
        // button keeps its layout visibility until the first swipe.
        viewPager.setOnPageChangeListener(new GuidePageChangeListener());
    }

    private final class GuidePageChangeListener implements OnPageChangeListener
    {

        /**
         * Scroll callbacks are not needed; only selection changes update the indicators.
         */
        @Override
        public void onPageScrollStateChanged(int state)
        {

        }

        @Override
        public void onPageScrolled(
                int position,
                float positionOffset,
                int positionOffsetPixels)
        {

        }

        /**
         * Rewrites every dot on each selection, so the previously selected index need not be kept.
         */
        @Override
        public void onPageSelected(int selectedIndex)
        {
            // 设置底部小点选中状态
            for (int i = 0, size = pointViews.length; i < size; i++)
            {
                ImageView currentView = pointViews[i];
                if (i == selectedIndex)
                {
                    // With four images size is 4, so only selectedIndex 3 shows the enter button
                    // and indexes 0 to 2 hide it.
                    currentView.setBackgroundResource(R.drawable.guide_point_selected);
                    // 判断指定页是否为最后一页
                    if ((selectedIndex + 1) == size)
                    {
                        // 选中“进入无忧护眼”的按钮
                        enterButton.setVisibility(View.VISIBLE);
                    } else
                    {
                        enterButton.setVisibility(View.INVISIBLE); // 隐藏按钮
                    }
                } else
                {
                    currentView.setBackgroundResource(R.drawable.guide_point_unselect);
                }

            }
        }
    }

}
