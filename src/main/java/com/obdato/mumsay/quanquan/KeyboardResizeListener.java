package com.obdato.mumsay.quanquan;

import com.obdato.mumsay.view.ResizeLayout;

final class KeyboardResizeListener implements ResizeLayout.OnResizeListener {

	final BlogCommentListListener owner;

	KeyboardResizeListener(BlogCommentListListener owner) {
		this.owner = owner;
	}

	public final void OnResize(int width, int height, int oldWidth, int oldHeight) {
		// state 1 by default, 2 when the layout grew taller
		BlogDetailActivity.state = 1;
		if(oldHeight < height) {
			BlogDetailActivity.state = 2;
		}
		// Message 6 makes the handler pick which bar to show from state.
		owner.activity.handler.obtainMessage(6).sendToTarget();
	}
}
