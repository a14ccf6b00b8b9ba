/*
 * Shows short messages as Croutons inflated from crouton_custom_view, keeping only the latest one
 * in a static field so each new message cancels the previous and cancelToast can remove it. Both
 * show methods build the same view and differ only in the container given to Crouton.make.
 */
package com.obdato.mumsay.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obdato.mumsay.R;

import de.keyboardsurfer.android.widget.crouton.Crouton;

/**
 * Toast提示帮助类
 * 封装Crouton库提供统一的提示消息显示
 */
public final class ToastHelper {

    /**
     * Static, so it spans activities: a message shown from one activity is cancelled by the next
     * show from any other.
     */
    private static Crouton currentToast;

    /** 取消当前显示的Toast */
    public static void cancelToast() {
        if (currentToast != null) {
            currentToast.cancel();
        }
    }

    /** 显示提示消息 */
    public static void showToast(Activity activity, String message) {
        // Cancelling first keeps the new message from waiting in Crouton's queue behind the
        // previous one.
        if (currentToast != null) {
            currentToast.cancel();
        }
        LayoutInflater inflater = LayoutInflater.from(activity);
        View toastView = inflater.inflate(R.layout.crouton_custom_view, null);
        TextView toastTitle = (TextView) toastView.findViewById(R.id.toast_title);
        toastTitle.setText(message);
        currentToast = Crouton.make(activity, toastView);
        currentToast.show();
    }

    /** 以另一种样式显示提示消息 */
    public static void showStyledToast(Activity activity, String message) {
        if (currentToast != null) {
            currentToast.cancel();
        }
        LayoutInflater inflater = LayoutInflater.from(activity);
        View toastView = inflater.inflate(R.layout.crouton_custom_view, null);
        TextView toastTitle = (TextView) toastView.findViewById(R.id.toast_title);
        toastTitle.setText(message);
        // This is the same as showToast except that it shows inside MainActivity's tab content.
        currentToast = Crouton.make(activity, toastView, R.id.realtabcontent);
        currentToast.show();
    }
}
