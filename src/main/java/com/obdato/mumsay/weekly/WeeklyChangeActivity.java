/*
 * Shows day-by-day web pages about the mother's or the baby's changes in a horizontal pager; the
 * fragmentType extra picks which. onCreate sets the page count and start page from the session
 * user's type and the calendar extra, builds the action bar and info panel, then attaches the
 * adapter and WeekPageListener. The adapter rotates a pool of seven empty containers by position %
 * 7. On each selection, loadWeekPage puts a fresh WebView in the selected container and loads a
 * page for the user id and a date. ProgressChromeClient closes the loading dialog, and
 * WebErrorClient shows the error state.
 */
package com.obdato.mumsay.weekly;

import android.app.ActionBar;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.analytics.agent.AnalyticsTracker;
import com.obdato.mumsay.BaseActivity;
import com.obdato.mumsay.R;
import com.obdato.mumsay.RightViewClickListener;
import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.entity.UserInfoVO;
import com.obdato.mumsay.ui.LoadingDialogHelper;
import com.obdato.mumsay.ui.ToastHelper;
import com.wt.calendarcard.cycle.CycleCalculator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import android.support.v4.view.PagerAdapter;

public class WeeklyChangeActivity extends BaseActivity implements RightViewClickListener {

    /**
     * These views are package-private because the listener classes in this package read and change
     * them directly.
     */
    ViewPager viewPager;
    TextView weekTitleText;
    TextView rightViewText;
    LinearLayout emptyView;
    LinearLayout previousButtonLayout;
    LinearLayout nextButtonLayout;
    /**
     * Seven reusable page containers; page position p uses pageViews.get(p % 7).
     */
    List<View> pageViews = new ArrayList();
    /**
     * The single live WebView, destroyed and replaced on every page load.
     */
    private WebView webView;
    /*
     * 0-妈妈变化，1-宝宝变化
     */
    private int fragmentType;
    private Calendar selectedDate;
    private UserInfoVO userInfo;
    /**
     * Set from the session user. Type 1 gives one page with today's date, type 2 a pregnancy range
     * of 280 days, and type 3 a child range of 731 days; any other value leaves pageCount at 0.
     */
    int userType;
    int pageCount;
    /**
     * onCreate gives todayIndex and dueIndex the same value. todayIndex picks the first page
     * shown, and dueIndex is where the right view jumps.
     */
    private int todayIndex;
    int dueIndex;// index of the selected date

    private TextView dueDateTextView, daysToBirthTextView, babyAgeTextView;
    // container of the current page
    private LinearLayout currentPageLayout;
    /**
     * The day of page 0: 279 days before the due date for type 2, and the child's birth day for
     * type 3.
     */
    private Calendar startDate = Calendar.getInstance();

    private String title = "妈妈变化";


    /**
     * Runs for the selected position. It takes the position's container from the pool and clears
     * it, then destroys the previous WebView and creates a new one, so at most one WebView exists.
     * For example, position 10 uses container 3.
     */
    final void loadWeekPage(final int position) {
        Log.e("TAG", "arg0: " + position);

        currentPageLayout = (LinearLayout) pageViews.get(position % 7);
        // remove views
        currentPageLayout.removeAllViews();
        if (webView != null) {
            // remove previous web view
            if (webView.getParent() != null) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.destroy();
            webView = null;
        }
        webView = new WebView(this);
        // JavaScript is enabled and caching is off, so every load fetches the page again.
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // set cache mode
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // set webview data
        String date;
        // Type 1 always requests today's date. Types 2 and 3 request startDate plus position days:
        // for type 2, position 0 is 279 days before the due date and position 279 is the due date
        // itself.
        if (userType == 1) {
            // universial user, load current date
            Calendar currentDate = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            date = sdf.format(currentDate.getTime());
        } else if (userType == 2) {
            // pregnant
            Calendar preugntDate = (Calendar) startDate.clone();
            preugntDate.add(Calendar.DAY_OF_MONTH, position);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            date = sdf.format(preugntDate.getTime());
            Log.e("TAG", "date2: " + date);
        } else {
            Log.e("TAG", "date: " + new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(startDate.getTime()));
            Calendar birthDate = (Calendar) startDate.clone();
            birthDate.add(Calendar.DAY_OF_MONTH, position);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            date = sdf.format(birthDate.getTime());
            Log.e("TAG", "date3: " + date);
        }
        String URL;
        // fragmentType 0 selects the mother page and its analytics event; any other value selects
        // the baby page.
        if (fragmentType == 0) {
            URL = "http://h5.mobile.example/pages/mmbh_index.html?mmUserId=";

            AnalyticsTracker.onEvent(this, "mmbh_detail_change");
        } else {
            URL = "http://h5.mobile.example/pages/bbbh_index.html?mmUserId=";

            AnalyticsTracker.onEvent(this, "bbbh_detail_change");
        }
        // The query carries the session user's id and the date formatted as yyyy-MM-dd.
        URL += UserSession.getInstance().getUserVO().getMmUserId();
        URL += "&currentDate=" + date;
        // The loading dialog opened here is dismissed by ProgressChromeClient when progress
        // reaches 100.
        LoadingDialogHelper.showLoading(this);
        Log.e("TAG", "url: " + URL);
        webView.loadUrl(URL);

        webView.setWebChromeClient(new ProgressChromeClient(this));
        webView.setWebViewClient(new WebErrorClient(this));

        currentPageLayout.addView(webView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_weekly_change);

        // get params
        fragmentType = getIntent().getIntExtra("fragmentType", 0);
        // Types 2 and 3 compare days against this calendar, so the extra has to be present for
        // them.
        selectedDate = (Calendar) getIntent().getSerializableExtra("calendar");
        if (fragmentType == 1) {
            title = "宝宝变化";
        }

        getActionBar().hide();

        // get user data from session
        userInfo = UserSession.getInstance().getUserInfoVO();

        // depends on user type
        userType = userInfo.getMmUserType();
        switch (userType) {
            case 1:
                pageCount = 1;
                break;

            case 2:
                pageCount = 280;

                // calculate start data
                startDate.setTime(new Date(userInfo.getMmUserDueDate()));
                // push start date to 279 days before due date
                startDate.add(Calendar.DAY_OF_MONTH, -279);

                // Scans up to 350 days from startDate for the selected day and clamps the match to
                // the last page, 279. For example, a selected day 300 days after startDate gives
                // index 279. A day before startDate, or more than 349 days after it, never matches
                // and leaves both indexes at 0.
                for (int i = 0; i < pageCount + 70; i++) {
                    Calendar duplicated = (Calendar) startDate.clone();
                    duplicated.add(Calendar.DAY_OF_MONTH, i);

                    int between = CycleCalculator.daysBetween(duplicated.getTime(), selectedDate.getTime());
                    if (between == 0) {
                        dueIndex = Math.min(i, pageCount - 1);
                        todayIndex = Math.min(i, pageCount - 1);
                        break;
                    }
                }
                break;

            case 3:
                //属于宝妈或者宝爸的情况
                pageCount = 731;

                // calculate start data
                startDate.setTime(new Date(userInfo.getMmChildBirthDay()));

                // get baby age
                String age = CycleCalculator.getBabyAge(this, selectedDate);
                // The result of getBabyAge is parsed as three comma-separated integers: years,
                // months, days.
                String[] ages = age.split(",");
                int year = Integer.parseInt(ages[0]);
                int month = Integer.parseInt(ages[1]);
                int day = Integer.parseInt(ages[2]);
                Log.e("TAG", "year: " + year + ", month: " + month + ", day: " + day);

                // Any age past exactly two years, such as 2,0,1 or 3,0,0, opens the last page,
                // 730, and shows a toast. An age of 2,0,0 still goes through the scan below.
                if (year > 2 || (year == 2 && (month > 0 || day > 0))) {
                    // baby age over page count
                    Log.e("TAG", "大宝宝");
                    dueIndex = pageCount - 1;
                    todayIndex = pageCount - 1;

                    // show toast message
                    ToastHelper.showToast(this, "大宝宝数据正在完善中");
                } else {
                    Log.e("TAG", "小宝宝");
                    // Finds the selected date's day offset from the birth day. If no day within
                    // the 731 pages matches, both indexes stay 0.
                    for (int i = 0; i < pageCount; i++) {
                        Calendar duplicated = (Calendar) startDate.clone();
                        duplicated.add(Calendar.DAY_OF_MONTH, i);

                        int between = CycleCalculator.daysBetween(duplicated.getTime(), selectedDate.getTime());
                        if (between == 0) {
                            dueIndex = i;
                            todayIndex = i;
                            break;
                        }
                    }

                }

                break;

            // Other user types keep pageCount at 0, so the adapter reports no pages.
            default:
                break;
        }

        // configure ActionBar
        getActionBar().show();
        ActionBar actionBar = getActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        // click listeners
        View actionView = LayoutInflater.from(this).inflate(R.layout.actionbar_weekly_detail, null);
        actionBar.setCustomView(actionView, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER));

        TextView backButton = (TextView) actionView.findViewById(R.id.actionbar_back);
        backButton.setOnClickListener(new ActionBarBackListener(this));
        // rightViewText is kept in a field so WeekPageListener can hide it on the dueIndex page.
        rightViewText = (TextView) actionView.findViewById(R.id.actionbar_rightview);
        rightViewText.setOnClickListener(new ActionBarRightListener(this));

        // The arrows step the pager by one page; WeekPageListener shows or hides them by position.
        previousButtonLayout = (LinearLayout) actionView.findViewById(R.id.actionbar_previous);
        nextButtonLayout = (LinearLayout) actionView.findViewById(R.id.actionbar_next);
        previousButtonLayout.setOnClickListener(new PreviousClickListener(this));
        nextButtonLayout.setOnClickListener(new NextClickListener(this));

        // weekTitleText is written by WeekPageListener with the day number of each selected page.
        weekTitleText = (TextView) findViewById(R.id.textview);

        // configure viewpager
        for (int i = 0; i < 7; i++) {
            // These seven empty containers form the pool that the adapter reuses for every
            // position.
            LinearLayout element = new LinearLayout(this);
            pageViews.add(element);
        }
        emptyView = (LinearLayout) findViewById(R.id.empty_view);


        dueDateTextView = (TextView) findViewById(R.id.weekly_detail_textview1);
        daysToBirthTextView = (TextView) findViewById(R.id.weekly_detail_textview2);
        babyAgeTextView = (TextView) findViewById(R.id.weekly_detail_textview3);

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // Info panel: hidden for type 1, due date and days until due for type 2, and baby age for
        // all other types.
        if (userType == 1) {
            // hide the info panel for universal user
            ((LinearLayout) dueDateTextView.getParent()).setVisibility(View.GONE);
        } else if (userType == 2) {
            // display due date message
            Date dueDate = new Date(userInfo.getMmUserDueDate());
            String dateString = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(dueDate);
            dueDateTextView.setText("预产期：" + dateString);

            // get days until due date
            int daysUntilDue = CycleCalculator.getDaysUntilDue(this);
            daysToBirthTextView.setText(daysUntilDue + "天后宝宝出生");
        } else {
            String age = CycleCalculator.getBabyAge(this, null);
            String[] ages = age.split(",");
            StringBuffer babyAge = new StringBuffer();
            babyAge.append("宝宝年龄：");
            // Zero parts are skipped; for example, an age of 1,0,5 shows years and days only.
            if (!ages[0].equals("0")) {
                babyAge.append(ages[0] + "岁");
            }
            if (!ages[1].equals("0")) {
                babyAge.append(ages[1] + "月");
            }
            if (!ages[2].equals("0")) {
                babyAge.append(ages[2] + "天");
            }
            babyAgeTextView.setText(babyAge.toString());
        }
        // adapter
        viewPager.setAdapter(new ViewPagerAdapter(this));
        // listner
        viewPager.setOnPageChangeListener(new WeekPageListener(this));
        // Type 1 has one page and no page change, so that page is loaded directly.
        if (userType == 1) {
            // universal user: load today's page directly
            loadWeekPage(0);
        } else {
            // Stepping to page 1 first makes the move to page 0 a page change. WeekPageListener
            // reacts to that change by loading the page.
            if (todayIndex == 0) {
                viewPager.setCurrentItem(todayIndex + 1);
            }
            viewPager.setCurrentItem(todayIndex);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Performs the same jump as ActionBarRightListener: straight to dueIndex, without animation.
     */
    @Override
    public void onRightViewClickListener(View view) {
        viewPager.setCurrentItem(dueIndex, false);
    }

    /**
     * Serves pageCount positions from the pool of seven containers and uses each container itself
     * as its page key.
     */
    public static class ViewPagerAdapter extends PagerAdapter {
        final WeeklyChangeActivity activity;
        public ViewPagerAdapter(WeeklyChangeActivity weeklychangeactivity) {

            super();
            activity = weeklychangeactivity;
        }

        /**
         * Removes the container that position i maps to.
         */
        @Override
        public void destroyItem(View view, int i, Object obj) {
            ((ViewPager)view).removeView((View)activity.pageViews.get(i % 7));

        }


        @Override
        public int getCount() {
            int count = activity.pageCount;
            return count;
        }

        @Override
        public CharSequence getPageTitle(int i) {
            return null;
        }

        /**
         * If the pager already holds all seven containers, the one this position maps to is
         * detached first. It is then added back at index 0 if it has no parent. For example,
         * position 9 reuses container 2. Exceptions during the add are printed, and the container
         * is returned anyway.
         */
        @Override
        public Object instantiateItem(View view, int position) {
            if (((ViewPager) view).getChildCount() == activity.pageViews.size()) {
                ((ViewPager) view).removeView((View) activity.pageViews.get(position % activity.pageViews.size()));
            }
            try {
                if (((View) activity.pageViews.get(position % activity.pageViews.size())).getParent() == null) {
                    ((ViewPager) view).addView((View) activity.pageViews.get(position % activity.pageViews.size()), 0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return activity.pageViews.get(position % activity.pageViews.size());
        }

        /**
         * instantiateItem returns the container itself, so a page matches its key only when both
         * are the same object.
         */
        @Override
        public boolean isViewFromObject(View view, Object obj) {
            boolean flag;
            if (view == obj)
                flag = true;
            else
                flag = false;
            return flag;
        }
    }
}
