/*
 * Fills a header that shows either pregnancy progress (type 2) or the child's age and growth
 * (other types), with height, weight and a description. In onCreate it finds a FragmentPageBaike2
 * among the manager's fragments and sends a dueIndex.do request for the current user and today's
 * date, handled by the due listeners. updateHeader writes a user record and date into the views
 * and passes an age string to that fragment. The weekly button sends the request again and resets
 * the fragment's weekly date. The root view is inflated once and reused across view recreations.
 */
package com.obdato.mumsay.weekly;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdato.mumsay.R;
import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.baike.FragmentPageBaike2;
import com.obdato.mumsay.entity.UserInfoVO;
import com.obdato.mumsay.entity.UserVO;
import com.obdato.mumsay.fragment.BaseFragment;
import com.obdato.mumsay.volley.ApiRequest;
import com.obdato.mumsay.volley.RequestManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

@SuppressWarnings("unused")
public class FragmentWeeklyHeadBaby extends BaseFragment implements View.OnClickListener {

    private View rootView;

    private TextView contentView;

    private TextView weeksView;

    private TextView daysView;

    private TextView heightView;

    private TextView weightView;

    private TextView yearView;

    private TextView monthView;

    private TextView dayView;

    private TextView heightTextView;

    private TextView weightTextView;

    private LinearLayout searchLayout;

    /**
     * Set in onCreate; updateHeader and the weekly button call it directly, so a
     * FragmentPageBaike2 must already be in the manager at that point.
     */
    private FragmentPageBaike2 baikeFragment;
    UserInfoVO userInfo;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If several FragmentPageBaike2 instances exist, the last one listed wins.
        for (Fragment f : getFragmentManager().getFragments()) {
            if (f instanceof FragmentPageBaike2) {
                baikeFragment = (FragmentPageBaike2) f;
            }
        }
        // The request goes out before any view exists, so its handlers must not assume the header
        // views are ready.
        loadDueIndex();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The user type is checked only on this first inflation; later calls return the same view
        // with the same layout.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_weekly_head_baby, container, false);

            contentView = (TextView) rootView.findViewById(R.id.time_head_content);

            heightView = (TextView) rootView.findViewById(R.id.time_head_height);
            weightView = (TextView) rootView.findViewById(R.id.time_head_weight);

            // The label is taken as child 0 of the value's parent layout, so the layout must keep
            // the label first in that row.
            heightTextView = (TextView) ((LinearLayout) heightView.getParent())
                    .getChildAt(0);

            weightTextView = (TextView) ((LinearLayout) weightView.getParent())
                    .getChildAt(0);

            searchLayout = (LinearLayout) rootView.findViewById(R.id.ll_news_search);
            searchLayout.setOnClickListener(new SearchClickListener(this));

            // Only one group of counter views is looked up; the other group's fields stay null,
            // which is why updateHeader checks them.
            if (UserSession.getInstance().getUserVO().getMmUserType() == 2) {
                rootView.setBackgroundResource(R.drawable.bg_pregnant_bottom);
                weeksView = (TextView) rootView.findViewById(R.id.time_head_weeeks);
                daysView = (TextView) rootView.findViewById(R.id.time_head_weeks_day);
                ((LinearLayout) weeksView.getParent().getParent()).setVisibility(View.VISIBLE);
            } else {
                rootView.setBackgroundResource(R.drawable.bg_baby_bottom);
                yearView = (TextView) rootView.findViewById(R.id.time_head_year);
                monthView = (TextView) rootView.findViewById(R.id.time_head_month);
                dayView = (TextView) rootView.findViewById(R.id.time_head_day);
                ((LinearLayout) yearView.getParent().getParent()).setVisibility(View.VISIBLE);
            }

            ImageView weeklyBtn = (ImageView) rootView.findViewById(R.id.time_head_weekly_btn);
            weeklyBtn.setVisibility(View.VISIBLE);
            weeklyBtn.setOnClickListener(this);
        }

        // A view can have only one parent, so the reused root is detached from the old container
        // before it is returned.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        return rootView;
    }

    /**
     * Reads the user type again on every call: type 2 uses the pregnant fields with weight in
     * grams, type 3 the growth fields with weight in KG, and any other type changes nothing. For
     * type 2 a week and day string "12,3" becomes "孕12周3天", with 12 and 3 in the counters.
     */
    public final void updateHeader(UserInfoVO user, Calendar date) {
        if (UserSession.getInstance().getUserVO().getMmUserType() == 2) {
            contentView.setText(user.getMmPregnantwomenDesc());
            heightView.setText(user.getMmPregnantwomenHeight() + " CM");
            weightView.setText(user.getMmPregnantwomenWeight() + " g");
            heightTextView.setText("胎儿身高：");
            weightTextView.setText("胎儿体重：");

            String age = com.wt.calendarcard.util.DateHelper.getPregnancyWeekAndDay(UserSession.getInstance().getContext(), date);
            String[] s = age.split(",");
            age = "孕" + s[0] + "周" + s[1] + "天";

            Log.e("TAG", "fragmentPageBaike: " + baikeFragment);
            baikeFragment.setUserState(age);

            if (s[0] != null && weeksView != null) {
                weeksView.setText(s[0]);
            }
            if (s[1] != null && daysView != null) {
                daysView.setText(s[1]);
            }
        } else if (UserSession.getInstance().getUserVO().getMmUserType() == 3) {
            String age = com.wt.calendarcard.cycle.CycleCalculator.getBabyAge(UserSession.getInstance().getContext(), date);
            String[] s = age.split(",");
            // For example "1,2,3" becomes "宝宝1岁2月3日", with 1, 2 and 3 in the year, month and day
            // views.
            age = "宝宝" + s[0] + "岁" + s[1] + "月" + s[2] + "日";
            baikeFragment.setUserState(age);
            if (s[0] != null && yearView != null) {
                yearView.setText(s[0]);
            }
            if (s[1] != null && monthView != null) {
                monthView.setText(s[1]);
            }
            if (s[2] != null && dayView != null) {
                dayView.setText(s[2]);
            }
            contentView.setText(user.getMmGrowthDesc());
            heightView.setText(user.getMmGrowthHeight() + " CM");
            weightView.setText(user.getMmGrowthWeight() + " KG");
            heightTextView.setText("参考身高：");
            weightTextView.setText("参考体重：");
        }
    }

    @Override
    public void onClick(View v) {

        // Only the weekly button is handled; clicks on other views do nothing.
        switch (v.getId()) {
            case R.id.time_head_weekly_btn:

                // Sends the due request again, then resets the weekly date on the
                // FragmentPageBaike2.
                loadDueIndex();
                baikeFragment.resetWeeklyDate();
                break;
        }

    }

    /**
     * Sends nothing when no user is in the session. Parameters keep insertion order, with the date
     * as today's yyyy-MM-dd. The request, keyed "due" with a parsing type from the token, is
     * queued on the shared RequestManager.
     */
    private void loadDueIndex() {
        Map<String, String> params = new LinkedHashMap<>();
        UserVO userInfo = UserSession.getInstance().getUserVO();
        if (userInfo != null) {
            params.put("mmUserId", userInfo.getMmUserId());
            params.put("mmUserUuid", userInfo.getMmUserUuid());
            String dueTime = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
            params.put("currentDate", dueTime);
            ApiRequest request = new ApiRequest("dueIndex.do", params, "due", new DueIndexTypeToken(this).getType(), new DueSuccessListener(this), new DueErrorListener(this));
            RequestManager.getInstance().add(request);
        }
    }

}
