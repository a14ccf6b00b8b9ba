package com.obdato.mumsay.ui;

/**
 * 数值选择回调接口
 */
public interface ValueCallback {
    /**
     * 用户选择了一个数值
     *
     * @param selectedValue 用户选择的数值
     */
    void onValueSelected(int selectedValue);
}
