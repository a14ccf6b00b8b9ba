/*
 * Reads the picker's value only when the positive button is clicked, so it reports where the user
 * stopped scrolling; with a null callback the click just closes the dialog.
 */
package com.obdato.mumsay.ui;

import android.content.DialogInterface;
import android.widget.NumberPicker;

final class PickerConfirmListener implements DialogInterface.OnClickListener {
    final ValueCallback callback;
    final NumberPicker picker;

    PickerConfirmListener(ValueCallback callback, NumberPicker picker) {
        this.callback = callback;
        this.picker = picker;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (callback != null) {
            callback.onValueSelected(picker.getValue());
        }
    }
}
