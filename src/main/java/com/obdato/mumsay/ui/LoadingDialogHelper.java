/*
 * Keeps one shared loading Dialog in a static field: showLoading reuses it for the same activity
 * or builds a new one from layout_loading, and dismissLoading closes and clears it so the next
 * show starts fresh. Every step sits inside a catch of Exception, so such failures never reach the
 * caller.
 */
package com.obdato.mumsay.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

import com.obdato.mumsay.R;

/**
 * 加载对话框帮助类
 * 封装Dialog提供统一的加载状态显示
 */
public final class LoadingDialogHelper {

    protected static Dialog loadingDialog;

    /** 关闭加载对话框 */
    public static void dismissLoading() {
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                // Both dismiss and cancel run, then the reference is dropped, so a second call
                // finds null and does nothing.
                loadingDialog.cancel();
                loadingDialog = null;
            }
        } catch (Exception ignored) {
        }
    }

    /** 显示加载对话框 */
    public static void showLoading(Activity activity) {
        try {
            // The existing dialog is reused only if it was built with this activity; otherwise it
            // is dropped and a new one is created.
            if (loadingDialog != null && loadingDialog.getOwnerActivity() != activity) {
                Dialog stale = loadingDialog;
                loadingDialog = null;
                try {
                    stale.dismiss();
                } catch (Exception ignored) {
                }
            }
            if (loadingDialog != null) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                loadingDialog.setCancelable(true);
                if (activity != null) {
                    loadingDialog.show();
                }
            } else {
                // The new dialog records the activity as its owner, which the check above compares
                // against on the next call.
                loadingDialog = new Dialog(activity, R.style.viewPagerDialogStyle);
                loadingDialog.setOwnerActivity(activity);
                loadingDialog.show();
                View v = LayoutInflater.from(activity).inflate(R.layout.layout_loading, null);
                loadingDialog.setContentView(v);
                loadingDialog.show();
            }
        } catch (Exception ignored) {
        }
    }
}
