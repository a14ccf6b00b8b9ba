/*
 * Shows more articles by placing a FragmentIndexPage in the activity's frame_layout, and reports
 * resume and pause to analytics.
 */
package com.obdato.mumsay;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.analytics.agent.AnalyticsTracker;
import com.obdato.mumsay.fragment.FragmentIndexPage;

/**
 * 更多文章页面
 *
 */
public class MoreArticleActivity extends BaseActivity {

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_article);
        Fragment fragment = new FragmentIndexPage();
        // replace removes whatever fragment frame_layout already holds, then adds this one under
        // the tag MORE_ARTICLE.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.frame_layout, fragment, "MORE_ARTICLE")
                .commit();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with AnalyticsTracker.onResume in onResume.
        AnalyticsTracker.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsTracker.onResume(this);
    }

}
