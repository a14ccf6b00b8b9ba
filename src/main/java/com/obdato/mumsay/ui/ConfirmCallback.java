package com.obdato.mumsay.ui;

/**
 * 确认回调接口
 */
public interface ConfirmCallback {
    /** 用户点击确认按钮时回调 */
    void onConfirm();
}
