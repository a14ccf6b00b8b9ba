/*
 * Static entry points for the app's modal prompts: SweetDialogs for exit, version update and
 * generic confirmation, plus an AlertDialog for gold rewards with an animation and a sound. Each
 * method builds its dialog, attaches one of this package's small listeners and shows it; the
 * listeners then dismiss it and start the follow-up work.
 */
package com.obdato.mumsay.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.AssetFileDescriptor;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdato.mumsay.R;
import com.obdato.mumsay.entity.VersionVO;
import com.obdato.mumsay.ui.sweetAlert.SweetDialog;

/**
 * 对话框帮助类
 * 封装SweetAlert提供统一的对话框显示
 */
public final class DialogHelper {

    static int pendingCount = 0;

    /** 显示退出确认对话框 */
    public static void showExitConfirm(Activity activity) {
        SweetDialog dialog = new SweetDialog(activity, 3)
                .setTitleText("提示").setContentText("是否退出程序？")
                .setConfirmText("确定").setCancelText("取消").showCancelButton(true)
                .setConfirmClickListener(new ExitConfirmListener());
        dialog.show();
    }

    /** 显示版本更新对话框 */
    public static void showVersionUpdate(Activity activity, VersionVO versionInfo) {
        SweetDialog dialog = new SweetDialog(activity, 0)
                .setTitleText("版本更新").setContentText(versionInfo.getVersionPro())
                .setConfirmText("下载更新").showCancelButton(false)
                .setConfirmClickListener(new UpdateConfirmListener(activity, versionInfo));

        // An isMust of 0 marks the update optional, so back and outside taps close it; any other
        // value locks the dialog, and with no cancel button 下载更新 is the only way on.
        if (versionInfo.getIsMust() == 0) {
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
        } else {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }

        dialog.show();
    }

    /** 显示金币获得对话框（动画+音效） */
    public static void showGoldDialog(Activity activity, String message) {
        // The message must contain a full-width comma: "A，B" gives title "A" and subtitle "B",
        // while without one indexOf returns -1 and substring(0, -1) throws.
        String title = message.substring(0, message.indexOf("，"));
        String subtitle = message.substring(message.indexOf("，") + 1);
        AlertDialog dialog = new AlertDialog.Builder(activity).create();

        if (activity == null) return;
        dialog.show();
        // Back stays disabled until the sound completes and DialogDismissOnCompletion re-enables
        // it; if playback fails, only the two buttons close the dialog.
        dialog.setCancelable(false);

        View view = LayoutInflater.from(activity).inflate(R.layout.layout_gold, null);
        ImageView iv = (ImageView) view.findViewById(R.id.imageview);
        TextView tv1 = (TextView) view.findViewById(R.id.textview1);
        TextView tv2 = (TextView) view.findViewById(R.id.textview2);
        Button btn1 = (Button) view.findViewById(R.id.btn1);
        Button btn2 = (Button) view.findViewById(R.id.btn2);

        tv1.setText(title);
        tv2.setText(subtitle);
        btn1.setOnClickListener(new ContactDuibaClickListener(activity, dialog));
        btn2.setOnClickListener(new DismissClickListener(dialog));

        // 播放动画
        AnimationDrawable ad = (AnimationDrawable) iv.getBackground();
        // The layout must give the image an AnimationDrawable background, or the cast above
        // throws.
        ad.start();

        // 播放金币音效
        MediaPlayer mp = new MediaPlayer();
        try {
            AssetFileDescriptor afd = activity.getAssets().openFd("jb.mp3");
            try {
                mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            } finally {
                // Closed in finally, so the descriptor is released whether setDataSource returns
                // or throws.
                afd.close();
            }
            mp.prepare();
            mp.start();
            mp.setOnCompletionListener(new DialogDismissOnCompletion(dialog));
        } catch (Exception e) {
            // The player is released here because the completion listener that would otherwise
            // release it never runs.
            mp.release();
            e.printStackTrace();
        }

        // The content view is set after show() because AlertDialog installs its own layout when
        // first shown, which would replace a view set earlier.
        dialog.setContentView(view);
    }

    /**
     * 显示通用确认对话框
     *
     * @param activity       当前Activity
     * @param title          标题
     * @param message        提示信息
     * @param confirmMessage 确认按钮文字
     * @param cancelMessage  取消按钮文字
     * @param callback       确认回调（可为null，只关闭对话框）
     */
    public static void showConfirm(Activity activity, String title, String message,
                                   String confirmMessage, String cancelMessage,
                                   final ConfirmCallback callback) {
        SweetDialog dialog = new SweetDialog(activity, 3)
                .setTitleText(title).setContentText(message)
                .setConfirmText(confirmMessage).setCancelText(cancelMessage).showCancelButton(true)
                .setConfirmClickListener(new CallbackDismissListener(callback))
                .setCancelClickListener(new DismissListener());
        dialog.show();
    }
}
