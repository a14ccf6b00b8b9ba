/*
 * Enables the given button only while the reply input holds non-blank text, rechecking on each
 * text change.
 */
package com.obdato.mumsay.quanquan;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

final class ReplyInputWatcher implements TextWatcher {

    final CommentDetailActivity activity;

    final Button button;

    ReplyInputWatcher(CommentDetailActivity activity, Button button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public final void afterTextChanged(Editable s) {

    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the activity's editText rather than s, and trims first, so "  " gives length 0 and
        // disables the button.
        if (activity.editText.getText().toString().trim().length() > 0) {
            button.setEnabled(true);
        } else {
            button.setEnabled(false);
        }
    }
}
