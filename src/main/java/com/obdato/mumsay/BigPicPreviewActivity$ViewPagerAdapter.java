package com.obdato.mumsay;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obdato.mumsay.util.DensityUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Builds one page per entry in allList: the picture fills the page and a check icon sits at the
 * bottom centre.
 */
public class BigPicPreviewActivity$ViewPagerAdapter extends PagerAdapter
{
    final BigPicPreviewActivity activity;

    public BigPicPreviewActivity$ViewPagerAdapter(BigPicPreviewActivity bigpicpreviewactivity)
    {
        super();
        activity = bigpicpreviewactivity;
    }

    /**
     * Removes exactly the layout that instantiateItem added and returned.
     */
    public void destroyItem(View container, int position, Object object)
    {
        ((ViewPager)container).removeView((View)object);
    }

    public int getCount()
    {
        return activity.allList.size();
    }

    public CharSequence getPageTitle(int i)
    {
        return null;
    }

    public Object instantiateItem(View container, int position)
    {
        String s = activity.allList.get(position);
        RelativeLayout relativelayout = new RelativeLayout(activity);
        ImageView imageview = new ImageView(activity);
        imageview.setOnClickListener(new PreviewImageClickListener(this));
        ImageView imageview1 = new ImageView(activity);
        // The initial check state comes from the list passed in, not from the working copy.
        if(activity.selectedList.contains(activity.allList.get(position)))
            imageview1.setBackgroundResource(R.drawable.check_checked);
        else
            imageview1.setBackgroundResource(R.drawable.check_normal);
        // The tag carries the page index for the check listener.
        imageview1.setTag(Integer.valueOf(position));
        imageview1.setOnClickListener(new CheckClickListener(this, imageview1));
        ImageLoader.getInstance().displayImage(s, imageview);
        // -1 is MATCH_PARENT, so the picture fills the page.
        RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams(-1, -1);
        relativelayout.addView(imageview, layoutparams);
        RelativeLayout.LayoutParams layoutparams1 = new RelativeLayout.LayoutParams(-2, -2);
        // Rule 12 is ALIGN_PARENT_BOTTOM and rule 14 is CENTER_HORIZONTAL; -2 above is
        // WRAP_CONTENT.
        layoutparams1.addRule(12);
        layoutparams1.addRule(14);
        layoutparams1.setMargins(0, 0, 0, DensityUtil.dpToPx(activity, 10F));
        relativelayout.addView(imageview1, layoutparams1);
        ((ViewPager)container).addView(relativelayout);
        // The returned object is the page view itself, which is why isViewFromObject compares
        // identity.
        return relativelayout;
    }

    public boolean isViewFromObject(View view, Object obj)
    {
        return view == obj;
    }
}
