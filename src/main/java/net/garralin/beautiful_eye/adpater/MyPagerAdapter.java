/*
 * Pages through a fixed list of prebuilt views. Each page's view is also its key object, so
 * isViewFromObject compares by identity. Showing or dropping a page only adds or removes that view
 * in the container.
 */
package net.garralin.beautiful_eye.adpater;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class MyPagerAdapter extends PagerAdapter {  
	    List views;  

    public MyPagerAdapter (List  list) {  
        super();  
        views = list;  
    }  

    @Override  
    public int getCount() {  
        return views.size();  
    }  
  
    @Override  
    public boolean isViewFromObject(View view, Object object) {
        return view == object;  
    }  
  
    @Override  
    public void destroyItem(ViewGroup container, int position, Object object)   {  
        // Removes by position from the list rather than by the passed object; both are the same
        // view, because instantiateItem returns it.
        container.removeView((View) views.get(position));  
    }  

    @Override  
    public Object instantiateItem(ViewGroup container, int position) {  
        container.addView((View) views.get(position));  
        return views.get(position);
    }
}
