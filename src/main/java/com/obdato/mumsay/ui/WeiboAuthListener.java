package com.obdato.mumsay.ui;

import android.os.Bundle;
import android.widget.Toast;

import com.obdato.mumsay.util.WeiboTokenStore;

/**
 * Handles the Weibo authorization result.
 */
final class WeiboAuthListener implements com.sina.weibo.sdk.a.c_2 {
    WeiboAuthListener(ShareDialog shareDialog) {
        this.shareDialog = shareDialog;
    }

	final ShareDialog shareDialog;

	@Override
	public final void a(Bundle bundle) {
		// The token is stored so later Weibo shares can pass it to the API.
		com.sina.weibo.sdk.a.b_2 accessToken = com.sina.weibo.sdk.a.b_2.a(bundle);
		WeiboTokenStore.saveToken(this.shareDialog.activity, accessToken);
		Toast.makeText(this.shareDialog.activity, "onAuthorizeComplete token = " + accessToken.c(), Toast.LENGTH_SHORT).show();
	}

	/**
	 * Cancellation and errors are ignored, so no token gets stored.
	 */
	@Override
	public final void a() {
        
	}

	@Override
	public final void a(com.sina.weibo.sdk.c.c_2 error) {
        
	}
}
