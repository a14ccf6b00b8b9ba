/*
 * Pregnancy setup screen offering two modes: entering the due date on the left side or the last
 * period start on the right. Tapping a side sets selectedIndex, highlights that side and swaps the
 * prompt, hint and shown date. Tapping the date row opens a date picker wired to dateSetListener.
 * The action-bar done item checks that the active side has a date, then posts user type 2 to
 * setNewCustomer.do, and the two listeners built here handle the reply.
 */
package com.obdato.mumsay.setting;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdato.mumsay.BaseActivity;
import com.obdato.mumsay.R;
import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.ui.DatePickerUtil;
import com.obdato.mumsay.ui.LoadingDialogHelper;
import com.obdato.mumsay.ui.ToastHelper;
import com.obdato.mumsay.volley.ApiRequest;
import com.obdato.mumsay.volley.RequestManager;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

public class StatusPregnancyActivity extends BaseActivity implements View.OnClickListener {

	private LinearLayout leftLayout;
	private LinearLayout rightLayout;
	LinearLayout pregnancyLayout;
	TextView statusText;
	
	/**
	 * Seeds the date picker in both modes and is created in onCreate.
	 */
	Calendar calendar;
	Calendar dueCalendar;
	
	/**
	 * Nothing in this class assigns these four strings; they are only read when switching modes
	 * and when saving.
	 */
	String dueDate;
	String lastPeriodDate;
	String dueDateHint;
	String lastPeriodHint;
	/**
	 * 0 selects the due-date side and 1 the last-period side. It decides which date the done check
	 * tests and which title the picker gets.
	 */
	int selectedIndex = 0;
	
	DatePickerDialog.OnDateSetListener dateSetListener = new DueDateSetListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_status_pregnancy);
		
		calendar = Calendar.getInstance();
		
		getActionBar().setTitle("预产期设置");
		
		leftLayout = (LinearLayout) findViewById(R.id.status_pregnancy_left_layout);
		leftLayout.getChildAt(0).setSelected(true);
		rightLayout = (LinearLayout) findViewById(R.id.status_pregnancy_right_layout);
		pregnancyLayout = (LinearLayout) findViewById(R.id.status_pregnancy_layout);
		statusText = (TextView) findViewById(R.id.status_pregnancy_textview);
		leftLayout.setOnClickListener(this);
		rightLayout.setOnClickListener(this);
		pregnancyLayout.setOnClickListener(this);
		
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.actionbar_right_text, menu);
		MenuItem rightItem = menu.findItem(R.id.actionbar_right_text);
		rightItem.setTitle("完成");
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.actionbar_right_text:
			// Each side is checked only against its own date, and the save goes ahead when that
			// string is non-null and non-empty.
			if(selectedIndex == 0){
				if(dueDate != null && !dueDate.equals("")){
					submitStatus();
				}else{
					ToastHelper.showToast(this, "填写预产期后再保存!");
				}
			}else{
				if(lastPeriodDate != null && !lastPeriodDate.equals("")){
					submitStatus();
				}else{
					ToastHelper.showToast(this, "填写预产期后再保存!");
				}
			}
			
			break;

		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.status_pregnancy_left_layout:
			selectedIndex = 0;
			
			leftLayout.getChildAt(0).setSelected(true);
			rightLayout.getChildAt(0).setSelected(false);
			// The last child of each side layout shows only for the selected side; the other
			// side's last child is hidden.
			leftLayout.getChildAt(leftLayout.getChildCount()-1).setVisibility(View.VISIBLE);
			rightLayout.getChildAt(rightLayout.getChildCount()-1).setVisibility(View.GONE);
			((TextView)pregnancyLayout.getChildAt(0)).setText("输入预产期");
			((TextView)pregnancyLayout.getChildAt(1)).setText(dueDateHint);
			statusText.setText(dueDate);
			
			break;
		case R.id.status_pregnancy_right_layout:
			selectedIndex = 1;
			
			leftLayout.getChildAt(0).setSelected(false);
			rightLayout.getChildAt(0).setSelected(true);
			leftLayout.getChildAt(leftLayout.getChildCount()-1).setVisibility(View.GONE);
			rightLayout.getChildAt(rightLayout.getChildCount()-1).setVisibility(View.VISIBLE);
			((TextView)pregnancyLayout.getChildAt(0)).setText("输入末次月经开始时间");
			((TextView)pregnancyLayout.getChildAt(1)).setText(lastPeriodHint);
			statusText.setText(lastPeriodDate);
			
			break;
		case R.id.status_pregnancy_layout:
			
			String title = selectedIndex == 0 ? "预产期" : "末次月经开始时间";
			// The same calendar seeds the picker in both modes, so the picker opens on whatever
			// date was last set in it.
			DatePickerUtil.showDatePicker(this, calendar, title, dateSetListener);
			
			break;

		default:
			break;
		}
	}
	
	private void submitStatus() {
		LoadingDialogHelper.showLoading(this);
		
		Map<String, String> map = new LinkedHashMap<String, String>();
		map.put("mmUserType", "2");
		// The due date is sent whenever it is non-empty, even while the right side is active.
		// lastPeriodDate is sent only when the due date is empty, under the same mmUserDueDate
		// key.
		if(dueDate != null && !dueDate.equals("")){
			map.put("mmUserDueDate", dueDate);
		}else{
			map.put("mmUserDueDate", lastPeriodDate);
		}
		
		UserSession.getInstance().getUserVO();
		
		// The response is parsed with the token's type and routed to the success and error
		// listeners built for this activity.
		ApiRequest req = new ApiRequest("setNewCustomer.do", map, "user", new PregnancyUserVOTypeToken(StatusPregnancyActivity.this).getType(), new PregnancySaveListener(this), new PregnancySaveErrorListener(this));
		RequestManager.getInstance().add(req);
	}
}
