/*
 * Ignores NumberPicker value changes; PickerConfirmListener reads the value only when 确定 is
 * pressed.
 */
package com.obdato.mumsay.ui;

import android.widget.NumberPicker;

final class EmptyValueChangeListener implements NumberPicker.OnValueChangeListener {

    @Override
    public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
    }

}
