/*
 * Shows a paged series of web pages of weekly or monthly content, chosen by the user type read
 * from the session. Type 1 gets one page. Type 2 gets 40 weekly pages counted from a start date
 * 280 days before the due date. Type 3 gets one page per label in flags, counted from the child's
 * birth date. One WebView per page is built up front in onCreate and served to the ViewPager by
 * ViewPagerAdapter. loadUrl turns a page index into a date query. For types 2 and 3 the action bar
 * hosts previous and next buttons, a gallery and a right view that jumps to targetIndex.
 */
package com.obdato.mumsay.weekly;

import android.app.ActionBar;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdato.mumsay.BaseActivity;
import com.obdato.mumsay.R;
import com.obdato.mumsay.RightViewClickListener;
import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.entity.UserInfoVO;
import com.obdato.mumsay.ui.LoadingDialogHelper;
import com.obdato.mumsay.ui.ToastHelper;
import com.obdato.mumsay.view.CustomGallery;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import android.support.v4.view.PagerAdapter;

public class BreedWeeklyDetailActivity extends BaseActivity implements RightViewClickListener {


    private TextView mDueDateTextView;

    private TextView mDaysLeftTextView;

    private TextView mAgeTextView;

    CustomGallery gallery;

    WebView webView;
    /**
     * Holds the page views in page order, so the index here is the pager position; loadUrl and
     * ViewPagerAdapter both read it by position, so it must be filled before the adapter is set.
     */
    List<View> webViews = new ArrayList<>();

    ViewPager mViewPager;

    LinearLayout previousButton, nextButton;

    /**
     * Base date for page dates: the due date minus 280 days for type 2, the birth date for type 3;
     * loadUrl clones it before adding, so it never moves.
     */
    private Calendar calendar = Calendar.getInstance();

    TextView rightView;

    /**
     * pageCount is 1, 40 or flags.length (28) by user type; targetIndex is the page the right view
     * jumps to.
     */
    int pageCount, targetIndex;

    /**
     * First page shown, taken from the weeklyDate extra; zero-based.
     */
    private int currentIndex;

    /**
     * Indexes 0 to 3 are week labels and 4 to 27 month labels; loadUrl depends on this split at
     * index 4.
     */
    String[] flags = {"1周","2周","3周","4周","1月","2月","3月","4月","5月","6月","7月","8月","9月","10月",
            "11月","12月","13月","14月","15月","16月","17月","18月","19月","20月","21月","22月","23月","24月",};

    private TextView mTextView;

    private UserInfoVO userVO;

    private int mmUserType;

    private String weeklyKey;

    /**
     * Builds the page URL from the user id, a date derived from position and weeklyKey, then loads
     * it with a loading dialog and attaches the chrome and view clients. Type 1 always sends the
     * current date.
     */
    final void loadUrl(int position) {

        final String baseUrl = "https://h5.example/app/yyzkindex.html";

        webView = (WebView) webViews.get(position);

        String dueTime = "";

        if (mmUserType == 1) {
            Calendar calendar2 = Calendar.getInstance();
            dueTime = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar2.getTime());
        } else if (mmUserType == 2) {
            mTextView.setText((position + 1) + "\n" + "周");
            Calendar calendar1 = (Calendar) calendar.clone();
            // Page n ends week n+1 from the start date: position 0 gives start plus 7 days,
            // position 39 gives start plus 280 days, the due date itself.
            calendar1.add(Calendar.DATE, 7 * (position + 1));
            dueTime = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar1.getTime());
            Log.e("TAG", "date2: " + dueTime);
        } else {
            mTextView.setText(flags[position]);
            Log.e("TAG", "date: " + new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.getTime()));
            Calendar calendar1 = (Calendar) calendar.clone();
            // Week pages add 7*(n+1)-1 days, so position 2 gives birth date plus 20 days; month
            // pages add n-3 months, so position 4 gives plus 1 month and position 27 plus 24
            // months.
            if (position < 4)
                calendar1.add(Calendar.DATE, (7 * (position + 1) - 1));
            else
                calendar1.add(Calendar.MONTH, (position - 4) + 1);
            dueTime = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar1.getTime());
            Log.e("TAG", "date3: " + dueTime);
        }

        final String urlHead = baseUrl + ("?mmUserId=" + UserSession.getInstance().getUserVO().getMmUserId());

        final String urlBody = urlHead + ("&currentDate=" + dueTime);

        final String urlLast = urlBody + "&title=" + weeklyKey;

        // A WebView whose tag is set is left as it is, with no reload and no loading dialog.
        if (webView.getTag() == null) {

            LoadingDialogHelper.showLoading(this);
            Log.e("TAG", "url: " + urlLast);
            webView.loadUrl(urlLast);
            webView.setWebChromeClient(new WebChromeHandler(this));
            webView.setWebViewClient(new WebViewHandler(this));

        }
    }

    // Hides the previous button on the first page and the next button on the last page
    static void updateNavigationButtons(BreedWeeklyDetailActivity activity) {
        // With pageCount 1 the first branch wins, so the previous button is hidden and the next
        // button shown.
        if (activity.mViewPager.getCurrentItem() == 0) {
            activity.previousButton.setVisibility(View.INVISIBLE);
            activity.nextButton.setVisibility(View.VISIBLE);
        } else if (activity.mViewPager.getCurrentItem() == activity.pageCount - 1) {
            activity.previousButton.setVisibility(View.VISIBLE);
            activity.nextButton.setVisibility(View.INVISIBLE);
        } else {
            activity.previousButton.setVisibility(View.VISIBLE);
            activity.nextButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Order matters: indices and pageCount first, then the WebViews, then the adapter, and only
     * then the selection of the first page.
     */
    @SuppressWarnings({"deprecation"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_breed_weekly_detail);

        weeklyKey = getIntent().getStringExtra("weeklyKey");
        Calendar weeklyDate = (Calendar) getIntent().getSerializableExtra("weeklyDate");

        userVO = UserSession.getInstance().getUserInfoVO();
        mmUserType = userVO.getMmUserType();
        if (mmUserType == 1) {
            currentIndex = 0;
            pageCount = 1;
            initActionBar(weeklyKey, "", null,null);
        } else if (mmUserType == 2 || mmUserType == 3) {
            if (mmUserType == 2) {
                // Pregnancy weeks are 1-based, so 1 is taken off and a result below 0 is raised to
                // 0; targetIndex, from the same lookup with a null date, is not clamped.
                currentIndex = com.wt.calendarcard.util.DateHelper.getPregnancyWeek(this, weeklyDate) - 1;
                currentIndex = currentIndex < 0 ? 0 : currentIndex;
                targetIndex = com.wt.calendarcard.util.DateHelper.getPregnancyWeek(this, null) - 1;
                calendar.setTime(new Date(userVO.getMmUserDueDate()));
                // Going 280 days back from the due date gives the start of the 40 weekly pages.
                calendar.add(Calendar.DAY_OF_MONTH, -280);
                pageCount = 40;
            } else if (mmUserType == 3) {
                calendar.setTime(new Date(userVO.getMmChildBirthDay()));

                String week = com.wt.calendarcard.util.DateHelper.getBabyAgeLabel(this, weeklyDate);
                String weekNow = com.wt.calendarcard.util.DateHelper.getBabyAgeLabel(this, null);
                pageCount = flags.length;
                // A label with no match in flags leaves currentIndex at 0; a current age past the
                // last entry sends targetIndex to the last page.
                for (int i = 0; i < flags.length; i++) {
                    if (week.equals(flags[i])) {
                        currentIndex = i;
                        break;
                    }
                }

                for (int i = 0; i < flags.length; i++) {
                    if (weekNow.equals(flags[i])) {
                        targetIndex = i;
                        break;
                    }
                }
                // targetIndex 0 means either a match on "1周" or no match at all; the prefix test
                // keeps labels starting with "0" or "1" on page 0 and sends anything else to the
                // last page.
                if (targetIndex == 0 && !weekNow.startsWith("0") && !weekNow.startsWith("1")) {
                    targetIndex = pageCount - 1;
                }

                // An unmatched label for the requested date opens the last page, sets the
                // right-view target there too and shows a toast.
                if (currentIndex == 0 && !week.startsWith("0") && !week.startsWith("1")){
                    currentIndex = pageCount - 1;
                    targetIndex = pageCount - 1;
                    ToastHelper.showToast(this, "大宝宝的数据正在完善中");
                }

            }

            // The buttons, gallery and right view are only assigned in this branch, so type 1
            // leaves them null; the later gallery call sits behind the same type test.
            ActionBar item = getActionBar();
            item.setDisplayShowCustomEnabled(true);
            item.setDisplayShowHomeEnabled(false);
            item.setDisplayShowTitleEnabled(false);
            LayoutInflater inflater = LayoutInflater.from(this);
            View head = inflater.inflate(R.layout.actionbar_weekly_detail, null);
            item.setCustomView(head, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER));

            TextView back = (TextView) head.findViewById(R.id.actionbar_back);
            back.setOnClickListener(new BackClickListener(this));

            rightView = (TextView) head.findViewById(R.id.actionbar_rightview);
            rightView.setOnClickListener(new RightViewClickHandler(this));

            previousButton = (LinearLayout) head.findViewById(R.id.actionbar_previous);
            nextButton = (LinearLayout) head.findViewById(R.id.actionbar_next);

            // Each listener steps the page by its offset, -1 for previous and +1 for next.
            previousButton.setOnClickListener(new WeekStepClickListener(this, -1));
            nextButton.setOnClickListener(new WeekStepClickListener(this, 1));

            gallery = (CustomGallery) head.findViewById(R.id.gallery);
            gallery.setAdapter(new GalleryAdapter(this));
            gallery.setOnItemSelectedListener(new GallerySelectListener(this));
        }

        // Every page gets JavaScript on and no cache, so each load fetches fresh content.
        for (int i = 0; i < pageCount; i++) {
            WebView webView = new WebView(this);
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            webViews.add(webView);
        }

        mDueDateTextView = (TextView) findViewById(R.id.weekly_detail_textview1);
        mDaysLeftTextView = (TextView) findViewById(R.id.weekly_detail_textview2);
        mAgeTextView = (TextView) findViewById(R.id.weekly_detail_textview3);

        mTextView = (TextView) findViewById(R.id.textview);
        mViewPager = (ViewPager) findViewById(R.id.viewpager);

        // Type 1 hides the whole header rows, not just the text views.
        if (mmUserType == 1) {
            ((LinearLayout) mDueDateTextView.getParent()).setVisibility(View.GONE);
            ((LinearLayout) mTextView.getParent()).setVisibility(View.GONE);
        } else if (mmUserType == 2) {

            Date dueDate = new Date(userVO.getMmUserDueDate());
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            String dueDateStr = sdf.format(dueDate);

            String dueTime = "" + "预产期：" + dueDateStr;
            mDueDateTextView.setText(dueTime);
            mDueDateTextView.setVisibility(View.VISIBLE);

            // Days left until the due date, shown as a count before the fixed text.
            int daysLeft = com.wt.calendarcard.cycle.CycleCalculator.getDaysUntilDue(this);
            mDaysLeftTextView.setText(daysLeft + "天后宝宝出生");
            mDaysLeftTextView.setVisibility(View.VISIBLE);


        } else {
            String age = com.wt.calendarcard.cycle.CycleCalculator.getBabyAge(this,null);
            // The age string is split on commas into years, months and days, so "1,2,3" shows as
            // "宝宝年龄：1岁2月3日".
            String[] s = age.split(",");

            age = "" + "宝宝年龄：" + s[0] + "岁" + s[1] + "月" + s[2] + "日";
            mAgeTextView.setText(age);
            mAgeTextView.setVisibility(View.VISIBLE);
        }
        mViewPager.setAdapter(new ViewPagerAdapter(this));
        mViewPager.setOnPageChangeListener(new PageChangeListener(this));
        if (mmUserType == 1) {
            loadUrl(0);
        } else {
            // Moving to page 1 first and then back to 0 makes the pager report a change even when
            // the first page is page 0, since it starts there already.
            if (currentIndex == 0){
                mViewPager.setCurrentItem(currentIndex + 1);
            }
            mViewPager.setCurrentItem(currentIndex);
            // Keeps the gallery in step with the chosen page.
            gallery.setSelection(currentIndex);
        }
    }

    @Override
    public void onRightViewClickListener(View view) {
        // Jumps straight to the target page without the scroll animation.
        mViewPager.setCurrentItem(targetIndex, false);
    }

    @Override
    protected void onDestroy() {
        // Each page view is destroyed here, since the adapter only ever removes them from the
        // pager.
        for (View view : webViews) {
            ((WebView) view).destroy();
        }
        super.onDestroy();
    }

    /**
     * Pages are the prebuilt WebViews: instantiateItem adds the view at a position and returns it
     * as its key, and isViewFromObject matches by identity. destroyItem only detaches the view, so
     * a page keeps its content and tag when it scrolls back in.
     */
    public static class ViewPagerAdapter extends PagerAdapter {
        final BreedWeeklyDetailActivity activity;

        public ViewPagerAdapter(BreedWeeklyDetailActivity activity) {
            super();
            this.activity = activity;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(this.activity.webViews.get(position));
        }

        @Override
        public int getCount() {
            return this.activity.pageCount;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return null;
        }

        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(this.activity.webViews.get(position));
            return this.activity.webViews.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
