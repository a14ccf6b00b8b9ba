package com.obdato.mumsay.util;

/**
 * Told when UIDialogUtil's picture dialog closes.
 */
public interface DismissCallback {
    void onDismissed();
}
