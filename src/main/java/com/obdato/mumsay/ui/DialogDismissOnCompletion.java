package com.obdato.mumsay.ui;

import android.app.Dialog;
import android.media.MediaPlayer;

final class DialogDismissOnCompletion implements MediaPlayer.OnCompletionListener {
    final Dialog dialog;

    DialogDismissOnCompletion(Dialog dialog) {
        this.dialog = dialog;
    }

    /**
     * This does not dismiss. It only lets back close the dialog once the sound ends, and releases
     * the player.
     */
    @Override
    public final void onCompletion(MediaPlayer mp) {
        dialog.setCancelable(true);
        mp.release();
    }
}
