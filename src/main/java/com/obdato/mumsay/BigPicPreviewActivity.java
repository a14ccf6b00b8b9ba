/*
 * Shows a swipeable full-screen preview of the image paths passed in the launching intent, opening
 * at the given position. Each page shows a check mark that reflects whether its path is in the
 * selected list. The activity holds the lists and counters, and its adapter and the click and
 * page-change listeners are handed the activity to reach them. allList supplies one page per path
 * and selectedList decides each check mark. The texts show the one-based page index and the number
 * selected. Both string lists must be present in the intent, because onCreate copies selectedList
 * and reads the sizes of both lists.
 */
package com.obdato.mumsay;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.obdato.mumsay.util.DensityUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

public class BigPicPreviewActivity extends BaseActivity
{

    private ViewPager viewPager;
    TextView indexText;
    private TextView cancelText;
    Button finishButton;
    TextView selectText;
    /**
     * Image paths in pager order, one page each.
     */
    List<String> allList;
    /**
     * Paths currently selected, compared by equality when a page's check mark is chosen.
     */
    List<String> selectedList;
    List<String> selectedItems;
    /**
     * Zero-based index of the page shown first. It defaults to 0 when the intent has no value.
     */
    private int position;

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);

        setContentView(R.layout.dialog_big_pic_select);

        // Copy of the incoming selection: the check marks change selectedList, and cancel returns this copy.
        selectedItems = new ArrayList<String>();

        Intent intent = getIntent();
        allList = intent.getStringArrayListExtra("allList");
        selectedList = intent.getStringArrayListExtra("selectedList");
        position = intent.getIntExtra("position", 0);

        // The copy is taken before any listener exists, so it holds the selection exactly as it
        // was passed in.
        selectedItems.addAll(selectedList);

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        finishButton = (Button) findViewById(R.id.btn_finish);
        selectText = (TextView) findViewById(R.id.select_text);
        finishButton.setOnClickListener(new SelectedPicsConfirmListener(this));
        cancelText = (TextView) findViewById(R.id.tv_cancel);
        cancelText.setOnClickListener(new AltPicsConfirmListener(this));
        indexText = (TextView) findViewById(R.id.textview);
        // The position is shown one-based: position 0 of 5 images reads "1/5".
        indexText.setText(position + 1 + "/" + allList.size());
        selectText.setText("" + selectedList.size());
        boolean flag;
        // Finish starts enabled only when at least one path is already selected.
        if(selectedList.size() != 0)
            flag = true;
        else
            flag = false;
        finishButton.setEnabled(flag);

        // The adapter must be set before setCurrentItem, or there are no pages to move to.
        viewPager.setAdapter(new ViewPagerAdapter(this));
        viewPager.setCurrentItem(position);
        viewPager.setOnPageChangeListener(new PreviewPageChangeListener(this));

    }

    /**
     * Holds no data of its own and reads the activity's lists on every call, so a change to those
     * lists shows up on pages built afterwards.
     */
    public static class ViewPagerAdapter extends PagerAdapter
    {
        final BigPicPreviewActivity activity;

        public ViewPagerAdapter(BigPicPreviewActivity bigpicpreviewactivity)
        {
            super();
            activity = bigpicpreviewactivity;
        }

        /**
         * Removes the RelativeLayout that instantiateItem returned as the page key.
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

        /**
         * Builds one page as a RelativeLayout with a full-size image and, on top of it, a
         * wrap-content check mark centred 10 dp above the bottom edge. The check mark is added
         * second, so it draws above the image.
         */
        public Object instantiateItem(View container, int position)
        {
            String s = activity.allList.get(position);
            RelativeLayout relativelayout = new RelativeLayout(activity);
            ImageView imageview = new ImageView(activity);
            imageview.setOnClickListener(new PicDoneClickListener(this));
            ImageView imageview1 = new ImageView(activity);
            if(activity.selectedList.contains(activity.allList.get(position)))
                imageview1.setBackgroundResource(R.drawable.check_checked);
            else
                imageview1.setBackgroundResource(R.drawable.check_normal);
            // The page index is stored on the check mark view, and that view is handed with the
            // adapter to its click listener.
            imageview1.setTag(Integer.valueOf(position));
            imageview1.setOnClickListener(new PicCheckClickListener(this, imageview1));
            // Universal Image Loader fills the full-size image from the path string.
            ImageLoader.getInstance().displayImage(s, imageview);
            RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            relativelayout.addView(imageview, layoutparams);
            RelativeLayout.LayoutParams layoutparams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutparams1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutparams1.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutparams1.setMargins(0, 0, 0, DensityUtil.dip2px(activity, 10F));
            relativelayout.addView(imageview1, layoutparams1);
            ((ViewPager)container).addView(relativelayout);
            // The layout is both the added view and the key object, which is why isViewFromObject
            // can compare by identity.
            return relativelayout;
        }

        public boolean isViewFromObject(View view, Object obj)
        {
            return view == obj;
        }
    }
}
