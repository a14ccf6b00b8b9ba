package com.obdato.mumsay.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * A full-screen guide picture laid over the screen on first use; a tap closes it.
 */
public final class GuideDialog {

    public static void show(Context context, Drawable picture) {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        View view = new View(context);
        view.setBackgroundDrawable(picture);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }
}
