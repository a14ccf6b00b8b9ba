/*
 * Wraps WebView navigation for a WebPageActivity; its URL-loading override only defers to the
 * default WebViewClient behaviour.
 */
package com.obdato.mumsay;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class BreedWikiWebViewClient extends WebViewClient
{
    final WebPageActivity activity;

    BreedWikiWebViewClient(WebPageActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url)
    {
    	return super.shouldOverrideUrlLoading(view, url);
    }
}
