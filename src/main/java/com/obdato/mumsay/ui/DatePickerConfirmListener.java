/*
 * Positive-button handler for DatePickerUtil's dialog: at click time it reads year, month and day
 * from the dialog's DatePicker and passes them to the OnDateSetListener.
 */
package com.obdato.mumsay.ui;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.DatePicker;

/**
 * 日期选择确认点击监听器
 */
final class DatePickerConfirmListener implements DialogInterface.OnClickListener {

    final DatePickerDialog dialog;
    final DatePickerDialog.OnDateSetListener listener;

    DatePickerConfirmListener(DatePickerDialog dialog, DatePickerDialog.OnDateSetListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface arg0, int arg1) {
        // The month stays zero-based as the picker returns it, matching Calendar, so March arrives
        // as 2.
        DatePicker datepicker = dialog.getDatePicker();
        // 触发onDateSet()接口
        listener.onDateSet(dialog.getDatePicker(),
                datepicker.getYear(),
                datepicker.getMonth(),
                datepicker.getDayOfMonth());
    }
}
