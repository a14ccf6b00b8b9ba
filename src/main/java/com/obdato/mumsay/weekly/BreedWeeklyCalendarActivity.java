/*
 * Lets the user pick a period for the weekly screen and hand it back. onCreate reads the caller's
 * "weeklyDate", shows weekLabels through WeekGridAdapter and WeekItemClickListener, and titles the
 * action bar from the user type. The today button returns the current Calendar as RESULT_OK and
 * closes the screen.
 */
package com.obdato.mumsay.weekly;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import com.obdato.mumsay.BaseActivity;
import com.obdato.mumsay.R;
import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.entity.UserInfoVO;

import java.util.Calendar;

public class BreedWeeklyCalendarActivity extends BaseActivity implements View.OnClickListener{

    private Button todayButton;

    int userType;
    UserInfoVO userInfo;
    Calendar selectedDate;
    private GridView gridView;
    /**
     * 28 labels: weeks 1 to 4, followed by months 1 to 24.
     */
    String[] weekLabels = new String[] {
            "1周",
            "2周",
            "3周",
            "4周",
            "1月",
            "2月",
            "3月",
            "4月",
            "5月",
            "6月",
            "7月",
            "8月",
            "9月",
            "10月",
            "11月",
            "12月",
            "13月",
            "14月",
            "15月",
            "16月",
            "17月",
            "18月",
            "19月",
            "20月",
            "21月",
            "22月",
            "23月",
            "24月",
    };
    String dateLabel;
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Returns the current moment, not the selected date, as the new selection.
            case R.id.back_today_view:
                Intent intent = new Intent();
                selectedDate = Calendar.getInstance();
                intent.putExtra("weeklyDate",selectedDate);
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_breedweekly_calendar);


        // The date arrives as a Serializable extra and is used for both the title and the
        // comparison with today.
        selectedDate = (Calendar)getIntent().getSerializableExtra("weeklyDate");
        userInfo = UserSession.getInstance().getUserInfoVO();
        todayButton = (Button)findViewById(R.id.back_today_view);
        todayButton.setOnClickListener(this);

        gridView  = (GridView)findViewById(R.id.gridview);
        gridView.setAdapter(new WeekGridAdapter(this));
        gridView.setOnItemClickListener(new WeekItemClickListener(this));


        // The user type comes from the session's UserVO here, not from userInfo.
        userType = UserSession.getInstance().getUserVO().getMmUserType();
        switch (userType){
            case 2://孕妇
                // Pregnant users always see the today button, even when the selected week is the
                // current one.
                dateLabel = com.wt.calendarcard.util.DateHelper.getPregnancyWeek(this,selectedDate)+"";
                initActionBar("孕" + dateLabel + "周", "", null, null);
                todayButton.setVisibility(View.VISIBLE);
                break;
            case 3://宝宝
                dateLabel = com.wt.calendarcard.util.DateHelper.getBabyAgeLabel(this,selectedDate);
                // Any age label starting with "0" is shown as "1周", so the earliest period never
                // reads as zero.
                if (dateLabel.startsWith("0")) {
                    dateLabel = "1周";
                }
                initActionBar("育" + dateLabel, "", null, null);
                String currentLabel = com.wt.calendarcard.util.DateHelper.getBabyAgeLabel(this,Calendar.getInstance());
                if (currentLabel.startsWith("0")) {
                    currentLabel = "1周";
                }
                // Both labels are adjusted the same way. The button appears whenever the two labels
                // differ as strings.
                if (!dateLabel.equals(currentLabel))
                    todayButton.setVisibility(View.VISIBLE);
                break;
        }

    }
}
