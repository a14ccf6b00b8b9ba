/*
 * Builds a TitledDatePickerDialog that starts at the given Calendar's date, with a 取消 button that
 * only closes it and a 确定 button that reports the chosen date through DatePickerConfirmListener.
 */
package com.obdato.mumsay.ui;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;

import java.util.Calendar;

/**
 * 日期选择工具类
 * 提供统一的日期选择对话框功能
 */
public final class DatePickerUtil {

    /**
     * 显示日期选择器对话框
     *
     * @param activity 当前Activity
     * @param date     初始日期
     * @param title    对话框标题
     * @param listener 日期选择监听器
     */
    public static void showDatePicker(Activity activity, Calendar date, String title,
                                       DatePickerDialog.OnDateSetListener listener) {
        DatePickerDialog datePickerDialog = new TitledDatePickerDialog(activity, listener, title,
                date.get(Calendar.YEAR),
                date.get(Calendar.MONTH),
                date.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setButton2("取消", (DialogInterface.OnClickListener) null);
        // Because the positive button is replaced, the listener is reached through
        // DatePickerConfirmListener when 确定 is pressed, while 取消 calls nothing.
        datePickerDialog.setButton("确定", new DatePickerConfirmListener(datePickerDialog, listener));
        datePickerDialog.setTitle(title);
        datePickerDialog.show();
    }
}
