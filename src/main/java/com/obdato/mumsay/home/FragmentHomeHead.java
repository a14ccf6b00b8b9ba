/*
 * Builds the home screen header: a list of calendar days, one per body page, shown as a
 * seven-button week strip with status texts above it. The constructor sets the day count from the
 * user type. onCreate builds the day list from the cached user info, and onCreateView wires the
 * buttons and selects the starting day. selectDay moves the selection: it shows or hides the
 * back-to-today button, can move the body pager through FragmentPageHome.setPage, and refills the
 * visible week. FragmentPageHome reads calendars and totalDays as well, so a day index means the
 * same body page and the same date in both.
 */
package com.obdato.mumsay.home;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import com.obdato.mumsay.R;
import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.entity.PostPregnantVO;
import com.obdato.mumsay.entity.PregnantVO;
import com.obdato.mumsay.entity.PreparePregnantVO;
import com.obdato.mumsay.entity.UserInfoVO;
import com.obdato.mumsay.fragment.BaseFragment;
import com.obdato.mumsay.util.DensityUtil;
import com.wt.calendarcard.cycle.CycleCalculator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FragmentHomeHead extends BaseFragment {

    // 底部周的7个按钮
    private Button day1Button;
    private Button day2Button;
    private Button day3Button;
    private Button day4Button;
    private Button day5Button;
    private Button day6Button;
    private Button day7Button;

    // 头部大的文字
    private TextView titleText;
    // 头部副标题文字
    private TextView subtitleText;
    // 头部体重文字
    private TextView weightText;
    // 头部身高文字
    private TextView heightText;

    /**
     * Holds the seven strip buttons in screen order, filled once in onCreateView. Index i shows
     * weekCalendars entry i.
     */
    ArrayList<Button> dayButtons = new ArrayList<Button>();

    // 顶部右边的状态按钮（孕产状态按钮）
    Button headRightButton;
    // 今天返回按钮
    private Button backToTodayButton;

    private View rootView;

    // 全部日历 ,以及其显示日历界面
    private List<Calendar> calendars = new ArrayList<Calendar>();
    private List<Calendar> weekCalendars = new ArrayList<Calendar>();

    /**
     * Index of today's date in calendars, found while the list is built. It keeps its old value
     * when today is not in the range, and for type 2 it is capped at 279.
     */
    int todayPosition;
    /**
     * Index of the chosen day, which is also the body page index. Its remainder mod 7 picks the
     * highlighted button.
     */
    int selectedPosition;

    private FragmentPageHome pageHome;

    /**
     * Number of days and so of body pages: 154 for type 1 (280 minus 126), 280 for type 2 and 2555
     * for type 3. Any other type leaves it 0.
     */
    private int totalDays;

    private Button.OnClickListener dayClickListener = new DayButtonClickListener(this);

    /**
     * For the system, which re-creates the header beside the page after a restart. The page is
     * then taken in onCreate from the same fragment manager.
     */
    public FragmentHomeHead() {
        this(null);
    }

    public FragmentHomeHead(FragmentPageHome homePage) {
        pageHome = homePage;

        // The user type is read at construction, so setupViewPager can size the pager from
        // getTotalDays before this fragment is attached.
        switch (UserSession.getInstance().getUserVO().getMmUserType()) {
            case 1:
                totalDays = 40 * 7 - 126;
                break;
            case 2:
                totalDays = 40 * 7;
                break;
            case 3:
                totalDays = 365 * 7;
                break;
        }
    }

    static void selectDayWithPageSwitch(FragmentHomeHead head, int oldIndex, int position) {
        // Always passes true, so the body pager is moved to the new day as well.
        head.selectDay(oldIndex, position, true);
    }

    /**
     * 日期按钮恢复为小的选中样式
     */
    static void shrinkDayButton(FragmentHomeHead head, Button button) {
        // Resizes the button to 30dp square and plays modal_out. The layout params are changed in
        // place and then set back, so the button lays itself out again.
        ViewGroup.LayoutParams layoutParams = button.getLayoutParams();
        layoutParams.height = DensityUtil.dip2px(head.getActivity(), 30.0F);
        layoutParams.width = DensityUtil.dip2px(head.getActivity(), 30.0F);
        button.setLayoutParams(layoutParams);
        button.setBackgroundResource(R.drawable.shape_purple2_circle);
        button.setTextColor(head.getResources().getColor(R.color.white));
        button.startAnimation(AnimationUtils.loadAnimation(head.getActivity(), R.anim.modal_out));
    }

    /**
     * 日期按钮放大为白底样式
     */
    static void enlargeDayButton(FragmentHomeHead head, Button button) {
        // Same steps as shrinkDayButton, but with 50dp, a white circle, purple text and modal_in.
        ViewGroup.LayoutParams layoutParams = button.getLayoutParams();
        layoutParams.height = DensityUtil.dip2px(head.getActivity(), 50.0F);
        layoutParams.width = DensityUtil.dip2px(head.getActivity(), 50.0F);
        button.setLayoutParams(layoutParams);
        button.setBackgroundResource(R.drawable.shape_white_circle);
        button.setTextColor(head.getResources().getColor(R.color.purple));
        button.startAnimation(AnimationUtils.loadAnimation(head.getActivity(), R.anim.modal_in));
    }

    /**
     * 刷新日期
     */
    private void refreshDayLabels() {
        // 日期刷新
        for (int i = 0; i < weekCalendars.size(); i++) {
            Calendar calendar = weekCalendars.get(i);
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd", Locale.getDefault());
            String day = dateFormat.format(calendar.getTime());
            dayButtons.get(i).setText(day);
            if (CycleCalculator.isToday(calendar)) {
                dayButtons.get(i).setText("今");
            }
            // Each week starts at a multiple of 7, so selectedPosition % 7 is the selected
            // button's index in the strip; for example 10 % 7 = 3. This check runs after the 今
            // label, so when today is selected its month-and-day label wins.
            if (selectedPosition % 7 == i) {
                dateFormat = new SimpleDateFormat("MM月dd", Locale.getDefault());
                String date = dateFormat.format(calendar.getTime());
                dayButtons.get(i).setText(date);
            }
        }
    }

    public final int getTotalDays() {
        return totalDays;
    }

    /**
     * 根据当前日期的位置来进行文本和日期的刷新
     *
     * @param oldIndex 原来的日期位置
     * @param position 现在的日期位置
     * @param animate  是否同步切换下方页面
     */
    public final void selectDay(int oldIndex, int position, boolean animate) {
        // The back-to-today button shows only while the selection is off todayPosition.
        if (position == todayPosition) {
            backToTodayButton.setVisibility(View.GONE);
        } else {
            backToTodayButton.setVisibility(View.VISIBLE);
        }

        selectedPosition = position;

        // 同步切换下方页面
        if (animate) {
            // Needs FragmentPageHome's pager to exist. On first display, setupViewPager built it
            // right after this header was committed.
            pageHome.setPage(selectedPosition);
        }
        // The task is posted to the current thread's looper, so it runs after this call has
        // refilled the week below.
        new Handler().post(new DayButtonUpdateTask(this, oldIndex, position));

        // 获取当前显示的一周日历数据
        int start = position - position % 7 >= 0 ? position - position % 7 : 0;
        int end = start + 7 > totalDays ? totalDays : start + 7;
        weekCalendars.clear();
        // With no calendars (no user info in onCreate) the week stays empty and no button labels
        // change.
        if (calendars.size() > 0) {
            for (int i = start; i < end; i++) {
                weekCalendars.add(calendars.get(i));
            }
        }

        // 刷新界面
        refreshDayLabels();
    }

    /**
     * Fills the title, subtitle and size texts by user type. A size text whose value is empty is
     * cleared instead of keeping the previous day's text.
     */
    public final void updateHeader(UserInfoVO userInfoVO) {
        // 根据不同状态写上不同的文字:1 备孕,2 孕期,3 育儿
        switch (userInfoVO.getMmUserType()) {
            case 1:
                PreparePregnantVO prepare = userInfoVO.getMmPreparePregnant();
                titleText.setText(prepare.getPreName());
                subtitleText.setText(prepare.getPreSub());

                // INVISIBLE keeps the space of the two size lines in the layout.
                heightText.setVisibility(View.INVISIBLE);
                weightText.setVisibility(View.INVISIBLE);
                break;
            case 2:
                PregnantVO pregnant = userInfoVO.getMmPregnant();
                titleText.setText(userInfoVO.getFetusDetail());
                subtitleText.setText(userInfoVO.getLeftTime());

                if (!TextUtils.isEmpty(pregnant.getPregHeight())) {
                    heightText.setText("胎儿身高：" + pregnant.getPregHeight() + "mm");
                } else {
                    heightText.setText("");
                }
                if (!TextUtils.isEmpty(pregnant.getPregWeight())) {
                    weightText.setText("胎儿体重：" + pregnant.getPregWeight() + "g");
                } else {
                    weightText.setText("");
                }
                break;
            case 3:
                PostPregnantVO postPregnant = userInfoVO.getMmPostPregnant();
                titleText.setText(userInfoVO.getBabyAge());
                subtitleText.setText("");

                if (!TextUtils.isEmpty(postPregnant.getPostHeight())) {
                    heightText.setText("宝宝身高：" + postPregnant.getPostHeight() + "cm");
                } else {
                    heightText.setText("");
                }
                if (!TextUtils.isEmpty(postPregnant.getPostWeight())) {
                    weightText.setText("宝宝体重：" + postPregnant.getPostWeight() + "kg");
                } else {
                    weightText.setText("");
                }
                break;
        }

        // 当服务器没数据时候
        if (TextUtils.isEmpty(titleText.getText())) {
            titleText.setText("没取到数据就显示这一行");
        }
    }

    /**
     * Returns the live list, not a copy. FragmentPageHome's page listener indexes it by page
     * number.
     */
    public final List<Calendar> getCalendars() {
        return calendars;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a restart the no-argument constructor leaves pageHome null, so the page is taken
        // from the fragments this manager already holds.
        for (Fragment fragment : getFragmentManager().getFragments()) {
            if (pageHome == null && fragment instanceof FragmentPageHome) {
                pageHome = (FragmentPageHome) fragment;
            }
        }

        // 各个状态的日历数据
        UserInfoVO userInfo = UserSession.getInstance().getUserInfoVO();
        // Without cached user info no days are built and calendars stays empty.
        if (userInfo != null) {
            Calendar today = Calendar.getInstance();
            switch (userInfo.getMmUserType()) {
                case 1:
                    // The list starts one cycle length before the stored date and runs 154 days.
                    // For example, a cycle of 28 puts the stored date at index 28.
                    Date mcDate = new Date(userInfo.getMmUserMcDate());
                    today.setTime(mcDate);
                    today.add(Calendar.DAY_OF_MONTH, -userInfo.getMmUserMcCycle());
                    for (int i = 0; i < totalDays; i++) {
                        Calendar date = (Calendar) today.clone();
                        // 添加
                        date.add(Calendar.DAY_OF_MONTH, i);
                        // A day matching today becomes both today and the selection. If no day
                        // matches, both keep their previous values.
                        if (CycleCalculator.isToday(date)) {
                            todayPosition = i;
                            selectedPosition = i;
                        }
                        calendars.add(date);
                    }
                    break;
                case 2:
                    Date dueDate = new Date(userInfo.getMmUserDueDate());
                    today.setTime(dueDate);
                    // The list starts 279 days before the due date, so the due date sits at index
                    // 279. It builds 350 days (280 plus 70), although the pager has only 280
                    // pages.
                    today.add(Calendar.DAY_OF_MONTH, -279);
                    for (int i = 0; i < totalDays + 10 * 7; i++) {
                        Calendar date = (Calendar) today.clone();
                        // 添加
                        date.add(Calendar.DAY_OF_MONTH, i);

                        if (CycleCalculator.isToday(date)) {
                            todayPosition = i;
                            selectedPosition = i;
                        }
                        calendars.add(date);

                    }

                    // A today past index 279 is pulled back to 279, the last page.
                    if (selectedPosition > 279) {
                        // 越界
                        selectedPosition = 280 - 1;
                        todayPosition = 280 - 1;
                    }
                    break;
                case 3:
                    Date birthDate = new Date(userInfo.getMmChildBirthDay());
                    today.setTime(birthDate);
                    // The list starts at the birth date, so index i is i days after it, over 2555
                    // days.
                    for (int i = 0; i < totalDays; i++) {
                        Calendar date = (Calendar) today.clone();
                        // 添加
                        date.add(Calendar.DAY_OF_MONTH, i);
                        if (CycleCalculator.isToday(date)) {
                            todayPosition = i;
                            selectedPosition = i;
                        }
                        calendars.add(date);
                    }

                    break;
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view and its lookups are made once and cached. A later call reuses rootView, so
        // dayButtons is filled only once.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_home_head, null);

            headRightButton = (Button) rootView.findViewById(R.id.head_right_btn);
            // 获取控件
            day1Button = (Button) rootView.findViewById(R.id.btn1);
            day2Button = (Button) rootView.findViewById(R.id.btn2);
            day3Button = (Button) rootView.findViewById(R.id.btn3);
            day4Button = (Button) rootView.findViewById(R.id.btn4);
            day5Button = (Button) rootView.findViewById(R.id.btn5);
            day6Button = (Button) rootView.findViewById(R.id.btn6);
            day7Button = (Button) rootView.findViewById(R.id.btn7);

            // 设置单击事件
            day1Button.setOnClickListener(dayClickListener);
            day2Button.setOnClickListener(dayClickListener);
            day3Button.setOnClickListener(dayClickListener);
            day4Button.setOnClickListener(dayClickListener);
            day5Button.setOnClickListener(dayClickListener);
            day6Button.setOnClickListener(dayClickListener);
            day7Button.setOnClickListener(dayClickListener);

            // 加当数组
            dayButtons.add(day1Button);
            dayButtons.add(day2Button);
            dayButtons.add(day3Button);
            dayButtons.add(day4Button);
            dayButtons.add(day5Button);
            dayButtons.add(day6Button);
            dayButtons.add(day7Button);

            titleText = (TextView) rootView.findViewById(R.id.head_textview1);
            subtitleText = (TextView) rootView.findViewById(R.id.head_textview2);
            weightText = (TextView) rootView.findViewById(R.id.weight_textview);
            heightText = (TextView) rootView.findViewById(R.id.height_textview);

            backToTodayButton = (Button) rootView.findViewById(R.id.backtoday_btn);
            backToTodayButton.setOnClickListener(new ReturnTodayClickListener(this));

            // 根据不同状态写上不同的背景图片,按钮文字
            switch (UserSession.getInstance().getUserVO().getMmUserType()) {
                case 1:
                    rootView.setBackgroundResource(R.drawable.bg_bottom_status1);
                    headRightButton.setText("怀孕了");
                    break;
                case 2:
                    rootView.setBackgroundResource(R.drawable.bg_bottom_status2);
                    headRightButton.setText("宝宝出生");
                    break;
                case 3:
                    rootView.setBackgroundResource(R.drawable.bg_bottom_status3);
                    headRightButton.setVisibility(View.GONE);
                    break;
            }
            
            headRightButton.setOnClickListener(new StatusClickListener(this));

            // 初始化日期
            selectDay(0, selectedPosition, true);
        }
        // 缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }
}
