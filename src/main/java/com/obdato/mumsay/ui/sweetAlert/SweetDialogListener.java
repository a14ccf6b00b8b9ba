package com.obdato.mumsay.ui.sweetAlert;

/**
 * Called when the confirm or cancel button of a SweetDialog is tapped.
 */
public interface SweetDialogListener {
    void onAction(SweetDialog dialog);
}
