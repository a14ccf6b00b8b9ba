/*
 * Builds the profile header shown to a user who is not logged in, and refreshes its age counters
 * whenever the fragment resumes. onCreateView inflates the header once and places a second
 * inflated view, holding login and register buttons, into a frame. It also shows a new tag on the
 * subscribe row until a stored flag is true. onResume reads the user type from UserSession and
 * reveals one of three blocks inside that inner view. It fills the type 2 and type 3 blocks from
 * comma-separated strings returned by CycleCalculator, so it relies on the inner view that
 * onCreateView creates.
 */
package com.obdato.mumsay.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdato.mumsay.R;
import com.obdato.mumsay.fragment.BaseFragment;
import com.obdato.mumsay.login.LoginActivity;
import com.obdato.mumsay.login.RegiestActivity;
import com.obdato.mumsay.util.DensityUtil;
import com.obdato.mumsay.util.PrefsHelper;
import com.obdato.mumsay.UserSession;
import com.wt.calendarcard.cycle.CycleCalculator;

/**
 * 个人信息登录前显示界面
 */
public class FragmentPersonalHeadLogout2 extends BaseFragment implements View.OnClickListener {
    /**
     * Inflated once and kept across view recreations, so every later onCreateView call returns the
     * same tree with its listeners and visibility already set.
     */
    private View rootView;

    private TextView yearView, monthView, dayView;
    private TextView weeksView, weeksDayView;
    /**
     * Inner view placed into loginStateLayout; onResume looks up its header blocks and counters
     * here, not in rootView.
     */
    private LinearLayout logoutView;
    private FrameLayout loginStateLayout;
    private TextView loginButton, registButton;
    private TextView subscribeView;
    private ImageView newTagView;

    /**
     * Both buttons open their screen with the extra loginType set to 1; clicks from any other view
     * fall through to the empty default.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // 登录
            case R.id.tv_mine_login:
                Intent intent = new Intent(getActivity(),
                        LoginActivity.class);
                intent.putExtra("loginType", 1);
                startActivity(intent);
                break;

            // 注册
            case R.id.tv_mine_regist:
                Intent i = new Intent(getActivity(), RegiestActivity.class);
                i.putExtra("loginType", 1);
                startActivity(i);
                break;
            default:
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The null check makes the inflation, lookups and listener setup run only on the first
        // call; later calls go straight to detaching the cached tree.
        if (rootView == null) {

            rootView = inflater.inflate(R.layout.fragment_personal_head_logout2, null);
            loginStateLayout = (FrameLayout) rootView.findViewById(R.id.layout_person_login_state);


            logoutView = (LinearLayout) View.inflate(getActivity(), R.layout.logout_view, null);
            loginButton = (TextView) logoutView.findViewById(R.id.tv_mine_login);
            registButton = (TextView) logoutView.findViewById(R.id.tv_mine_regist);
            loginStateLayout.addView(logoutView, ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(getActivity(), 90.0F));

            loginButton.setOnClickListener(this);
            registButton.setOnClickListener(this);

            subscribeView = (TextView) rootView.findViewById(R.id.tv_subscibe);
            newTagView = (ImageView) rootView.findViewById(R.id.iv_tag_new);
            // The new tag is visible while the is_clicked_subscibe preference reads false and
            // hidden once it reads true; it is decided only on first inflation, so a later change
            // to the flag is not reflected while this fragment keeps its cached view.
            boolean b = PrefsHelper.getBooleanPref(getActivity(), "is_clicked_subscibe");
            if (b == false) {
                newTagView.setVisibility(View.VISIBLE);
            } else {
                newTagView.setVisibility(View.GONE);
            }


            // The click target is the subscribe text's grandparent, so the layout must keep that
            // TextView two levels inside a RelativeLayout or this cast fails.
            RelativeLayout layout = (RelativeLayout) subscribeView.getParent().getParent();
            layout.setOnClickListener(new SubscribeClickListener(this));
        }

        // 缓存的rootView需要判断是否已经被加过parent， 如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    /**
     * Requires onCreateView to have run, since logoutView is read here, and a non-null user in
     * UserSession; a user type other than 1, 2 or 3 changes nothing.
     */
    @Override
    public void onResume() {
        super.onResume();
        switch (UserSession.getInstance().getUserVO()
                .getMmUserType()) {
            case 1:
                logoutView.findViewById(R.id.personal_head_layout1).setVisibility(
                        View.VISIBLE);
                break;

            case 2:
                logoutView.findViewById(R.id.personal_head_layout2).setVisibility(
                        View.VISIBLE);
                weeksView = (TextView) logoutView.findViewById(R.id.time_head_weeeks);
                weeksDayView = (TextView) logoutView.findViewById(R.id.time_head_weeks_day);
                // The age string is split on commas and its first two fields are read, so it must
                // hold at least two fields; for example "12,3" gives weeks 12 and days 3.
                String[] gestationAgeUnits = CycleCalculator
                        .getGestationAge(getActivity()).split(",");
                // 显示孕周
                if (gestationAgeUnits[0] != null) {
                    if (gestationAgeUnits[0].equals("0")) {
                        // A zero count hides its number and the label at child index 1 of the
                        // number's parent LinearLayout, so each number must sit in such a row with
                        // its label second.
                        LinearLayout linearLayout = (LinearLayout) weeksView.getParent();
                        TextView txtView = (TextView) linearLayout.getChildAt(1);
                        txtView.setVisibility(View.GONE);
                        weeksView.setVisibility(View.GONE);
                    }

                    weeksView.setText(gestationAgeUnits[0]);
                }
                // 显示孕日
                if (gestationAgeUnits[1] != null) {
                    if (gestationAgeUnits[1].equals("0")) {
                        LinearLayout linearLayout = (LinearLayout) weeksDayView.getParent();
                        TextView txtView = (TextView) linearLayout.getChildAt(1);
                        txtView.setVisibility(View.GONE);
                        weeksDayView.setVisibility(View.GONE);
                    }
                    // The "+ " prefix appears only when a week count is shown: "0,5" hides the
                    // week row and shows days as "5", while "12,3" shows "12" and "+ 3".
                    weeksDayView.setText((gestationAgeUnits[0].equals("0") ? "" : "+ ") + gestationAgeUnits[1]);
                }
                break;

            case 3:
                logoutView.findViewById(R.id.personal_head_layout3).setVisibility(
                        View.VISIBLE);

                yearView = (TextView) logoutView.findViewById(R.id.time_head_year);
                monthView = (TextView) logoutView.findViewById(R.id.time_head_month);
                dayView = (TextView) logoutView.findViewById(R.id.time_head_day);
                // Passes null as the second argument and reads three fields, year, month and day,
                // so the string must contain at least three comma-separated fields; each zero
                // field is hidden with its label as above.
                String[] bornAgeUnits = CycleCalculator.getBabyAge(
                        getActivity(), null).split(",");
                if (bornAgeUnits[0] != null) {
                    if (bornAgeUnits[0].equals("0")) {
                        LinearLayout linearLayout = (LinearLayout) yearView.getParent();
                        TextView txtView = (TextView) linearLayout.getChildAt(1);
                        txtView.setVisibility(View.GONE);
                        yearView.setVisibility(View.GONE);
                    }
                    yearView.setText(bornAgeUnits[0]);
                }
                if (bornAgeUnits[1] != null) {
                    if (bornAgeUnits[1].equals("0")) {
                        LinearLayout linearLayout = (LinearLayout) monthView.getParent();
                        TextView txtView = (TextView) linearLayout.getChildAt(1);
                        txtView.setVisibility(View.GONE);
                        monthView.setVisibility(View.GONE);
                    }
                    monthView.setText(bornAgeUnits[1]);
                }
                if (bornAgeUnits[2] != null) {
                    if (bornAgeUnits[2].equals("0")) {
                        LinearLayout linearLayout = (LinearLayout) dayView.getParent();
                        TextView txtView = (TextView) linearLayout.getChildAt(1);
                        txtView.setVisibility(View.GONE);
                        dayView.setVisibility(View.GONE);
                    }

                    // The day text drops "+ " only when both year and month are "0": "0,0,7" shows
                    // just "7", while "1,0,3" hides the month row and shows year 1 and day "+ 3".
                    dayView.setText((bornAgeUnits[0].equals("0") && bornAgeUnits[1].equals("0") ? "" : "+ ") + bornAgeUnits[2]);
                }
                break;
        }
    }
}
