/*
 * Shows an AlertDialog holding a NumberPicker limited to minValue..maxValue; 确定 passes the picked
 * number to the ValueCallback through PickerConfirmListener, while 取消, back or an outside tap
 * close it without a callback.
 */
package com.obdato.mumsay.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.NumberPicker;

/**
 * 数字选择器帮助类
 * 提供数值选择对话框功能
 */
public final class NumberPickerHelper {

    /**
     * 显示数字选择器
     *
     * @param context  上下文
     * @param title    对话框标题
     * @param value    初始值
     * @param minValue 最小值
     * @param maxValue 最大值
     * @param callback 选择结果回调
     */
    public static void showNumberPicker(Context context, String title, int value,
                                        int minValue, int maxValue, final ValueCallback callback) {
        NumberPicker picker = new NumberPicker(context);
        picker.getChildAt(0).setFocusable(false);
        picker.setSelected(false);
        picker.setMinValue(minValue);
        picker.setMaxValue(maxValue);
        // The value is set after the range because NumberPicker clamps it to the current range:
        // with 1..10, an initial value of 15 shows as 10 and 确定 without scrolling reports 10.
        picker.setValue(value);
        picker.setOnValueChangedListener(new EmptyValueChangeListener());

        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(picker)
                .setPositiveButton("确定", new PickerConfirmListener(callback, picker))
                .setNegativeButton("取消", null)
                .create();

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
}
