/*
 * Shows the weekly pregnancy and parenting screen: a grid of WeeklyVO entries taken from the
 * session's UserInfoVO, with a header chosen by mmUserType. onCreate does nothing beyond setting
 * the layout when there is no UserInfoVO; otherwise it fills the grid, builds the header (type 1
 * gets a custom action bar whose previous and next buttons drive calendarFragment, types 2 and 3
 * get the head fragment and a calendar-icon action bar), shows a loading dialog and requests
 * "previewSuspecialWeekly.do" for today. The calendar icon opens BreedWeeklyCalendarActivity for a
 * result; the returned date is stored in selectedDate and passed to getDueIndex, and grid taps
 * open BreedWeeklyDetailActivity with the item key and selectedDate.
 */
package com.obdato.mumsay.weekly;

import android.app.ActionBar;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdato.mumsay.BaseActivity;
import com.obdato.mumsay.R;
import com.obdato.mumsay.RightViewClickListener;
import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.entity.UserInfoVO;
import com.obdato.mumsay.entity.UserVO;
import com.obdato.mumsay.entity.WeeklyVO;
import com.obdato.mumsay.ui.LoadingDialogHelper;
import com.obdato.mumsay.volley.ApiRequest;
import com.obdato.mumsay.volley.RequestManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class BreedWeeklyActivity  extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener,RightViewClickListener   {

	FragmentWeeklyHeadBaby headBabyFragment;
	private LinearLayout headLayout;
	private LayoutInflater inflater;

    private TextView titleView;
    private LinearLayout previousButton;
    private LinearLayout nextButton;
    ImageView imageView;
    GridView gridView;


    /**
     * Null until BreedWeeklyCalendarActivity returns RESULT_OK; it is then forwarded to the detail
     * and calendar screens.
     */
    Calendar selectedDate;
    FragmentCalender calendarFragment;
	/**
	 * Read once from the session in onCreate; onItemClick indexes it by grid position, so the
	 * adapter's order must match this list.
	 */
	List<WeeklyVO> weeklyList;
    private UserInfoVO userInfo;
    private int userType;


    /**
     * Must run after gridView is found, because it casts the grid's parent. Types 2 and 3 make
     * that parent visible and set the "孕期提醒" action bar with this as the right-view listener,
     * which routes icon taps to onRightViewClickListener; any other type changes nothing.
     */
    private void setupCalendarHeader() {
        userType  = userInfo.getMmUserType();
        switch (userType){

            case 2://孕妇
                // isShown is also false when an ancestor is hidden, so setVisibility may run even
                // though the parent itself is already visible; that call is harmless.
                if(!((LinearLayout)gridView.getParent()).isShown()){
                    ((LinearLayout)gridView.getParent()).setVisibility(LinearLayout.VISIBLE);
                }
                Drawable drawable = getResources().getDrawable(R.drawable.icon_calendar_selector);
                initActionBar("孕期提醒", "",drawable,this);
                break;
                case 3://宝宝
                    if(!((LinearLayout)gridView.getParent()).isShown()){
                        ((LinearLayout)gridView.getParent()).setVisibility(LinearLayout.VISIBLE);
                    }
                    drawable =getResources().getDrawable(R.drawable.icon_calendar_selector);
                    initActionBar("孕期提醒", "",drawable,this);
                break;
        }
    }

    /**
     * Head and calendar fragments replace each other in the same frame, so only one of them is
     * present at a time.
     */
    private void showHeadFragment() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        headBabyFragment = new FragmentWeeklyHeadBaby();
        ft.replace(R.id.weekly_head_framelayout, headBabyFragment);
        ft.commit();
    }

    /**
     * This is the only place calendarFragment is assigned; onClick relies on it being set.
     */
    void showCalendarFragment() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        calendarFragment = new FragmentCalender();
        ft.replace(R.id.weekly_head_framelayout, calendarFragment);
        ft.commit();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves selectedDate unchanged. On RESULT_OK, data carries the chosen
        // Calendar under "weeklyDate", which is formatted with the yyyy-MM-dd pattern in the
        // default locale.
        if(resultCode==RESULT_OK){
            selectedDate = (Calendar) data.getSerializableExtra("weeklyDate");
            String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    .format(selectedDate.getTime());

            getDueIndex(today,new DueIndexListener(this),false);
        }
    }

    @Override
    public void onClick(View v) {
        // The previous and next ids exist only in the type 1 custom action bar, and both forward
        // to calendarFragment.
        switch (v.getId()) {
            case R.id.actionbar_previous:
                calendarFragment.previous();
                break;
            case R.id.actionbar_next:
                calendarFragment.next();
                break;
            default:
                break;
        }
    }

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_breedweekly);

        userInfo = UserSession.getInstance().getUserInfoVO();
        // Without a UserInfoVO the screen gets no adapter, no header and no request.
        if(userInfo!=null){
            weeklyList = userInfo.getContent();
            headLayout = (LinearLayout)findViewById(R.id.weekly_head_linearlayout);

            inflater = LayoutInflater.from(this);
            gridView = (GridView) findViewById(R.id.gridview);

            // The adapter is set only when a list exists, while the click listener below is
            // attached either way.
            if (weeklyList!= null){
                gridView.setAdapter(new WeeklyGridAdapter(this));
            }

            gridView.setOnItemClickListener(this);
            imageView = (ImageView) findViewById(R.id.imageview);

            userType  = userInfo.getMmUserType();
            switch (userType){
                case 1:
                    // Posting to a Handler on the main thread defers the runnable until after
                    // onCreate has returned.
                    Handler handler = new Handler();
                    handler.post(new ShowCalendarRunnable(this));
                    ActionBar actionBar = getActionBar();
                    actionBar.setDisplayShowCustomEnabled(true);
                    actionBar.setDisplayShowHomeEnabled(false);
                    actionBar.setDisplayShowTitleEnabled(false);
                    View customView = inflater.inflate(R.layout.actionbar_breedweekly, null);
                    previousButton = (LinearLayout) customView.findViewById(R.id.actionbar_previous);
                    titleView = (TextView) customView.findViewById(R.id.actionbar_title);
                    nextButton = (LinearLayout) customView.findViewById(R.id.actionbar_next);

                    previousButton.setOnClickListener(this);
                    nextButton.setOnClickListener(this);
                    // MATCH_PARENT in both directions with centre gravity makes the custom view
                    // fill the whole action bar.
                    android.app.ActionBar.LayoutParams params  = new android.app.ActionBar.LayoutParams
                            (
                            android.app.ActionBar.LayoutParams.MATCH_PARENT,
                            android.app.ActionBar.LayoutParams.MATCH_PARENT,
                            Gravity.CENTER);
                    actionBar.setCustomView(customView,params);

                    Button backButton = (Button)customView.findViewById(R.id.actionbar_back);
                    backButton.setOnClickListener(new BackClickListener(this));

                    TextView calendarView = (TextView)customView.findViewById(R.id.actionbar_right_text);
                    calendarView.setOnClickListener(new RightTextClickListener(this));
                    break;
                case 2://孕妇
                    showHeadFragment();
                    setupCalendarHeader();
                    break;
                case 3://宝宝
                    showHeadFragment();
                    setupCalendarHeader();
                    break;
            }

            // The loading dialog is shown before the request is queued.
            LoadingDialogHelper.showLoading(this);
            Map<String,String> params = new LinkedHashMap<String, String>();
            UserVO user = UserSession.getInstance().getUserVO();
            if( user != null ){
                params.put("mmUserId", user.getMmUserId());
                params.put("mmUserUuid", user.getMmUserUuid());

                // currentDate uses the same yyyy-MM-dd format and default locale as the date sent
                // after a calendar pick.
                String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                        .format(new Date());
                params.put("currentDate",today);

                ApiRequest<UserInfoVO> request = new ApiRequest<UserInfoVO>("previewSuspecialWeekly.do",params,"due",
                        new WeeklyInfoType(this).getType(),
                        new WeeklyInfoListener(this),
                        new WeeklyErrorListener(this)
                        );

                RequestManager.getInstance().addRequest(request);
            }
        }

	}


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Intent intent = new Intent(this,BreedWeeklyDetailActivity.class);
        // position indexes weeklyList directly, so it must be in range of that list.
        intent.putExtra("weeklyKey",weeklyList.get(position).getKey());
        // If no date has been picked yet, this extra is null.
        intent.putExtra("weeklyDate",selectedDate);
        startActivity(intent);
    }

    @Override
	protected void onPause() {
		super.onPause();
		// The page name matches the one in onResume, so each start is paired with an end.
		com.analytics.agent.AnalyticsTracker.onPageEnd("孕育周刊");
		com.analytics.agent.AnalyticsTracker.onPause(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		com.analytics.agent.AnalyticsTracker.onPageStart("孕育周刊");
		com.analytics.agent.AnalyticsTracker.onResume(this);
		
	}

    @Override
    public void onRightViewClickListener(View view) {

        Intent intent = new Intent(this,BreedWeeklyCalendarActivity.class);
        intent.putExtra("weeklyDate",selectedDate);
        // Request code 0 is sent, and onActivityResult checks only the result code, not the
        // request code.
        startActivityForResult(intent, 0);
    }

}
