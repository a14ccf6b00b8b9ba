/*
 * Handles a date picked on either pregnancy tab. The fragment's selectedDate is changed first,
 * then range-checked with daysBetween; a rejected pick shows a toast and puts a date back into the
 * calendar. An accepted pick is formatted into the second child of statusLayout and passed to
 * updateDateViews. Tab 0 passes the picked due date itself; tab 1 passes a due date derived from
 * the picked date.
 */
package com.obdato.mumsay.setting;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.obdato.mumsay.ui.ToastHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

final class PregnancyDateSetListener implements DatePickerDialog.OnDateSetListener {
    final FragmentStatusPregancy fragment;

    PregnancyDateSetListener(FragmentStatusPregancy pregancyFragment) { fragment = pregancyFragment; }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int date) {
      // Kept so tab 0 can put the previous date back after a rejected pick.
      long previousMillis = fragment.selectedDate.getTimeInMillis();
      fragment.selectedDate.set(Calendar.YEAR, year);
      fragment.selectedDate.set(Calendar.MONTH, month);
      fragment.selectedDate.set(Calendar.DAY_OF_MONTH, date);
      
      if(fragment.fragmentIndex == 0){
			int days = com.wt.calendarcard.cycle.CycleCalculator.daysBetween(Calendar.getInstance().getTime(), fragment.selectedDate.getTime());
			// Mode 0 accepts results from 0 to 40*7 = 280. On rejection the calendar keeps its
			// previous date and nothing else changes.
			if(days < 0 || days > 40*7){
				ToastHelper.showToast(fragment.getActivity(), "日期设置有误");
				fragment.selectedDate.setTimeInMillis(previousMillis);
				return;
			}
		}else{
			// Tab 1 measures from the picked date to now and accepts 22 to 280. On rejection the
			// calendar becomes now minus 22 days rather than its previous date, and no view
			// changes.
			int days = com.wt.calendarcard.cycle.CycleCalculator.daysBetween(fragment.selectedDate.getTime(), Calendar.getInstance().getTime());
			if(days < 22 || days > 40*7){
				ToastHelper.showToast(fragment.getActivity(), "日期设置有误");
				fragment.selectedDate.setTime(Calendar.getInstance().getTime());
				fragment.selectedDate.add(Calendar.DAY_OF_MONTH, -22);
				return;
		}
      }
      TextView dateText = (TextView) fragment.statusLayout.getChildAt(1);
      if(fragment.fragmentIndex == 0){
    	  dateText.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(fragment.selectedDate.getTime()));
    	  fragment.updateDateViews(fragment.selectedDate);
      }else{
    	  // due date counted from the first day of the last period
    	  Calendar dueCal = (Calendar) fragment.selectedDate.clone();
    	  // Adding 7*40-1 = 279 days to a clone leaves selectedDate holding the picked day that
    	  // the text shows, while periodDate holds the due date.
    	  dueCal.add(Calendar.DAY_OF_MONTH, 7*40-1);
    	  fragment.periodDate = dueCal;
    	  dateText.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(fragment.selectedDate.getTime()));
    	  fragment.updateDateViews(fragment.periodDate);
      }
    }
  }
