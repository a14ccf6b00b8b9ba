/*
 * Enables the comment send button only while the comment box holds text that is not blank.
 */
package com.obdato.mumsay.quanquan;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

final class CommentTextWatcher implements TextWatcher {

	final BlogDetailActivity activity;
	final Button sendButton;

	CommentTextWatcher(BlogDetailActivity activity, Button sendButton) {
		this.activity = activity;
		this.sendButton = sendButton;
	}

	public final void afterTextChanged(Editable editable) {
	}

	public final void beforeTextChanged(CharSequence charSequence, int start, int oldLength, int newLength) {
	}

	public final void onTextChanged(CharSequence charSequence, int start, int oldLength, int newLength) {
		// The activity's comment box is read instead of the charSequence argument, and trim makes
		// text of only spaces count as empty, so the button stays disabled for it.
		if(activity.commentEdit.getText().toString().trim().length() > 0) {
			sendButton.setEnabled(true);
		} else {
			sendButton.setEnabled(false);
		}
	}

}
