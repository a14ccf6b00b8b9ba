/*
 * A DatePickerDialog whose title stays fixed: the parent may retitle the dialog as the date
 * changes, so each change re-applies the stored title, and the soft keyboard starts hidden when
 * the dialog is created.
 */
package com.obdato.mumsay.ui;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.DatePicker;

/**
 * 带标题的日期选择器对话框
 * 重写onDateChanged方法确保标题由调用方设置
 */
public final class TitledDatePickerDialog extends DatePickerDialog {

    private String title;

    public TitledDatePickerDialog(Context context, OnDateSetListener callBack,
                                  String title, int year, int monthOfYear, int dayOfMonth) {
        super(context, callBack, year, monthOfYear, dayOfMonth);
        this.title = title;
    }

    @Override
    public final void onDateChanged(DatePicker view, int year, int month, int day) {
        super.onDateChanged(view, year, month, day);
        // Runs after the parent's handler, so any title the parent set for the new date is
        // overwritten.
        setTitle(title);
    }

    @Override
    protected final void onStop() {
        // 不调用父类实现
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }
}
