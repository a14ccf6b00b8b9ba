/*
 * Builds the guide banner: a ViewPager with three image pages plus one caller-supplied last page,
 * and a row of indicator dots. setupBanner must be called first. It builds the page list, attaches
 * GuideViewPagerAdapter and BannerPageChangeListener to the pager found in the hosting activity,
 * and then calls setupIndicators. The package-private fields are shared with the scroll handler
 * and the page change listener, which read the pager, pages, indicators, icon resources, autoPlay
 * and the interval.
 */
package com.obdato.mumsay.guide;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obdato.mumsay.R;
import com.obdato.mumsay.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页轮播控制器
 */

public final class BannerController {
    ViewPager viewPager;
    List<View> pages;
    private Context context;
    LinearLayout indicatorGroup;
    View[] indicators;
    private GuideViewPagerAdapter pagerAdapter;
    private int styleType;
    private int indicatorWidth;
    private int indicatorGap;
    int hoverIconRes;
    int normalIconRes;
    boolean autoPlay;
    /**
     * Delay between auto-scroll steps, in milliseconds.
     */
    long scrollIntervalMillis = 5000;
    Handler autoScrollHandler = new BannerAutoScrollHandler(this);
    private ViewPager.OnPageChangeListener pageChangeListener = new BannerPageChangeListener(this);

    /**
     * The context must be an Activity, because later steps cast it to look up views.
     */
    public BannerController(Context context) {
        this.context = context;
    }

    /**
     * Default style 0 and STYLE_BARS fall back to 25 for both width and gap, and STYLE_DOTS falls
     * back to 40 and 5; a value of zero means not set. All three styles pick the same hover and
     * normal icons.
     */
    private void setupIndicators() {
        if (this.styleType == 0) {
            indicatorWidth = indicatorWidth == 0 ? 25 : indicatorWidth;
            indicatorGap = indicatorGap == 0 ? 25 : indicatorGap;
            this.hoverIconRes = R.drawable.icon_piont_hover;
            this.normalIconRes = R.drawable.icon_piont_normal;
        } else if (this.styleType == IndicatorStyle.STYLE_BARS) {
            indicatorWidth = indicatorWidth == 0 ? 25 : indicatorWidth;
            indicatorGap = indicatorGap == 0 ? 25 : indicatorGap;
            this.hoverIconRes = R.drawable.icon_piont_hover;
            this.normalIconRes = R.drawable.icon_piont_normal;
        } else if (this.styleType == IndicatorStyle.STYLE_DOTS) {
            indicatorWidth = indicatorWidth == 0 ? 40 : indicatorWidth;
            indicatorGap = indicatorGap == 0 ? 5 : indicatorGap;
            this.hoverIconRes = R.drawable.icon_piont_hover;
            this.normalIconRes = R.drawable.icon_piont_normal;
        }
        indicatorGroup = (LinearLayout) ((Activity) context).findViewById(R.id.indicatorGroup_lib);
        indicatorGroup.removeAllViews();
        if (indicatorGroup != null) {
            // There is one dot per page, including the last custom page.
            indicators = new View[pages.size()];
            // All dots share these params: 8dp square with a 10dp right margin, converted to
            // pixels for the device.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dip2px(context, 8.0F),
                    DensityUtil.dip2px(context, 8.0F));
            params.setMargins(0, 0, DensityUtil.dip2px(context, 10.0F), 0);
            for (int i = 0; i < indicators.length; i++) {
                indicators[i] = new View(context);
                // The first dot starts highlighted to match page 0.
                if (i == 0) {
                    indicators[i].setBackgroundResource(this.hoverIconRes);
                } else {
                    indicators[i].setBackgroundResource(this.normalIconRes);
                }
                indicators[i].setLayoutParams(params);
                indicatorGroup.addView(indicators[i]);
            }
        }
    }

    /**
     * Only clears the flag. An adapter already built keeps its loop setting, and a scroll message
     * already queued still moves one page and then does not repost.
     */
    public final void stopAutoPlay() {
        this.autoPlay = false;
    }

    /**
     * ids must hold at least three entries, and only the first three are used. Page order is
     * ids[0], ids[1], ids[2], then lastPage, so the guide's three images and its last page make
     * four pages.
     */
    public final void setupBanner(int[] ids, View lastPage) {
        pages = new ArrayList<View>();
        for (int i = 0; i < 3; i++) {
            ImageView view = new ImageView(context);
            view.setImageResource(ids[i]);
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            pages.add(view);
        }
        pages.add(lastPage);

        // 获取viewpager并设置适配器
        viewPager = (ViewPager) ((Activity) context).findViewById(R.id.viewPager_lib);
        if (viewPager != null) {
            // autoPlay is read here, so it must be set before this call for the adapter to loop.
            pagerAdapter = new GuideViewPagerAdapter(viewPager, pages, autoPlay);
            // Clears any views already in the pager before the adapter is attached.
            viewPager.removeAllViews();
            viewPager.setAdapter(pagerAdapter);
            viewPager.setOnPageChangeListener(pageChangeListener);
        }
        setupIndicators();
    }
}
