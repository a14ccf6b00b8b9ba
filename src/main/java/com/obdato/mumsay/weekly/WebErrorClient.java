/*
 * Runs when the weekly WebView fails to load. It hides the pager, shows the activity's empty view,
 * and fills it with an empty-state layout: a no-network icon and message, plus a back button that
 * closes the activity.
 */
package com.obdato.mumsay.weekly;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdato.mumsay.R;

final class WebErrorClient extends WebViewClient {
    final WeeklyChangeActivity activity;

    WebErrorClient(WeeklyChangeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

        super.onReceivedError(view, errorCode, description, failingUrl);
        activity.viewPager.setVisibility(View.GONE);
        activity.emptyView.setVisibility(View.VISIBLE);

        // The layout's first four children are read by index. They must stay in the order icon,
        // message, reload button, back button, with those types, or the casts throw.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.layout_empty_state, null);

        ImageView iconTextView = (ImageView) layout.getChildAt(0);// icon
        TextView messageTextView = (TextView) layout.getChildAt(1);// messages
        Button reloadButton = (Button) layout.getChildAt(2);// reload button
        Button backButton = (Button) layout.getChildAt(3);// closes the page

        iconTextView.setBackgroundResource(R.drawable.icon_no_net);
        messageTextView.setText(activity.getResources().getString(R.string.tips_no_net));
        reloadButton.setText("重新加载");
        backButton.setOnClickListener(new EmptyStateBackListener(activity));
        backButton.setVisibility(View.VISIBLE);
        // Only the back button is shown; the reload button stays hidden.
        reloadButton.setVisibility(View.GONE);

        // The layout is added only while the empty view is still empty, so repeated errors leave a
        // single copy on screen.
        if (activity.emptyView.getChildCount() == 0) {
            activity.emptyView.addView(layout);
        }
    }
}
