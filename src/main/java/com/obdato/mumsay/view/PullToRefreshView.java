package com.obdato.mumsay.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A vertical layout whose content (the child declared in the layout, which fills it) can be pulled
 * down to refresh, and pulled up at its end to load more. The header above the content, and the
 * footer below it once a footer listener is set, are built in code; the header's top margin moves
 * the content between them. setDown switches the pull-down (header) on and off, setUp the pull-up
 * (footer). A pull past the header's height calls the listener; the screen ends the refresh with
 * onHeaderRefreshComplete.
 */
public class PullToRefreshView extends LinearLayout {

    private static final int IDLE = 0;
    private static final int PULL_HEADER = 1;
    private static final int PULL_FOOTER = 2;
    private static final int REFRESHING = 3;

    private final int mHeaderViewHeight;
    private final int mTouchSlop;
    private final LinearLayout mHeaderView;
    private final TextView mHeaderText;
    private final ProgressBar mHeaderProgress;
    private LinearLayout mFooterView;
    private TextView mFooterText;
    private ProgressBar mFooterProgress;

    private boolean mDownEnabled = true;
    private boolean mUpEnabled = true;
    private int mPull = IDLE;
    private int mHeaderState = IDLE;
    private int mFooterState = IDLE;
    private float mLastY;
    private OnHeaderRefreshListener mOnHeaderRefreshListener;
    private OnFooterRefreshListener mOnFooterRefreshListener;

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderViewHeight = (int) (60 * getResources().getDisplayMetrics().density);
        mHeaderView = newBar(context);
        mHeaderProgress = (ProgressBar) mHeaderView.getChildAt(0);
        mHeaderText = (TextView) mHeaderView.getChildAt(1);
        mHeaderText.setText("下拉刷新");
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, mHeaderViewHeight);
        params.topMargin = -mHeaderViewHeight;
        addView(mHeaderView, 0, params);
    }

    private LinearLayout newBar(Context context) {
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER);
        ProgressBar progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        progress.setVisibility(View.GONE);
        bar.addView(progress);
        TextView text = new TextView(context);
        text.setTextColor(Color.DKGRAY);
        text.setPadding(mHeaderViewHeight / 6, 0, 0, 0);
        bar.addView(text);
        return bar;
    }

    /** Switches the pull-up (footer) on or off. */
    public void setUp(boolean enabled) {
        mUpEnabled = enabled;
    }

    /** Switches the pull-down (header) on or off. */
    public void setDown(boolean enabled) {
        mDownEnabled = enabled;
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
        mOnHeaderRefreshListener = listener;
    }

    public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
        mOnFooterRefreshListener = listener;
        if (mFooterView == null) {
            // The footer goes after the content that the layout declares.
            mFooterView = newBar(getContext());
            mFooterProgress = (ProgressBar) mFooterView.getChildAt(0);
            mFooterText = (TextView) mFooterView.getChildAt(1);
            mFooterText.setText("上拉加载更多");
            addView(mFooterView, new LayoutParams(LayoutParams.MATCH_PARENT, mHeaderViewHeight));
        }
    }

    /** The header's top margin: -getmHeaderViewHeight() while hidden, 0 while refreshing. */
    public int getHeaderTopMargin() {
        return ((LayoutParams) mHeaderView.getLayoutParams()).topMargin;
    }

    public int getmHeaderViewHeight() {
        return mHeaderViewHeight;
    }

    private void setHeaderTopMargin(int topMargin) {
        LayoutParams params = (LayoutParams) mHeaderView.getLayoutParams();
        params.topMargin = topMargin;
        mHeaderView.setLayoutParams(params);
    }

    /** Shows the header in its refreshing state and calls the header listener. */
    public void headerRefreshing() {
        mHeaderState = REFRESHING;
        setHeaderTopMargin(0);
        mHeaderProgress.setVisibility(View.VISIBLE);
        mHeaderText.setText("正在刷新…");
        if (mOnHeaderRefreshListener != null) {
            mOnHeaderRefreshListener.onHeaderRefresh(this);
        }
    }

    /** Hides the header again once the screen has its data. */
    public void onHeaderRefreshComplete() {
        mHeaderState = IDLE;
        setHeaderTopMargin(-mHeaderViewHeight);
        mHeaderProgress.setVisibility(View.GONE);
        mHeaderText.setText("下拉刷新");
    }

    private void footerRefreshing() {
        mFooterState = REFRESHING;
        setHeaderTopMargin(-2 * mHeaderViewHeight);
        mFooterProgress.setVisibility(View.VISIBLE);
        mFooterText.setText("正在加载…");
        mOnFooterRefreshListener.onFooterRefresh(this);
    }

    /** Hides the footer again once the screen has loaded more. */
    public void onFooterRefreshComplete() {
        mFooterState = IDLE;
        setHeaderTopMargin(-mHeaderViewHeight);
        mFooterProgress.setVisibility(View.GONE);
        mFooterText.setText("上拉加载更多");
    }

    /** Which pull a vertical move of deltaY starts, or IDLE when the content scrolls itself. */
    private int pullFor(float deltaY) {
        if (mHeaderState == REFRESHING || mFooterState == REFRESHING || getChildCount() < 2) {
            return IDLE;
        }
        View content = getChildAt(1);
        if (deltaY > 0 && mDownEnabled && !content.canScrollVertically(-1)) {
            return PULL_HEADER;
        }
        if (deltaY < 0 && mUpEnabled && mFooterView != null && mOnFooterRefreshListener != null
                && !content.canScrollVertically(1)) {
            return PULL_FOOTER;
        }
        return IDLE;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getY();
                mPull = IDLE;
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getY() - mLastY;
                if (Math.abs(deltaY) > mTouchSlop) {
                    mPull = pullFor(deltaY);
                    if (mPull != IDLE) {
                        mLastY = ev.getY();
                        return true;
                    }
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getY() - mLastY;
                if (mPull == IDLE && Math.abs(deltaY) > mTouchSlop) {
                    mPull = pullFor(deltaY);
                }
                if (mPull == IDLE) {
                    return true;
                }
                mLastY = ev.getY();
                // The content follows the finger at a third of its speed.
                int margin = getHeaderTopMargin() + (int) (deltaY / 3);
                if (mPull == PULL_HEADER) {
                    margin = Math.max(margin, -mHeaderViewHeight);
                    mHeaderText.setText(margin >= 0 ? "松开后刷新" : "下拉刷新");
                } else {
                    margin = Math.min(margin, -mHeaderViewHeight);
                    mFooterText.setText(margin <= -2 * mHeaderViewHeight ? "松开后加载" : "上拉加载更多");
                }
                setHeaderTopMargin(margin);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int pull = mPull;
                mPull = IDLE;
                if (pull == PULL_HEADER) {
                    if (getHeaderTopMargin() >= 0 && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        headerRefreshing();
                    } else {
                        onHeaderRefreshComplete();
                    }
                } else if (pull == PULL_FOOTER) {
                    if (getHeaderTopMargin() <= -2 * mHeaderViewHeight
                            && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        footerRefreshing();
                    } else {
                        onFooterRefreshComplete();
                    }
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    /** Called when the header is pulled far enough and released, or by headerRefreshing(). */
    public interface OnHeaderRefreshListener {
        void onHeaderRefresh(PullToRefreshView view);
    }

    /** Called when the footer is pulled up far enough at the end of the content and released. */
    public interface OnFooterRefreshListener {
        void onFooterRefresh(PullToRefreshView view);
    }
}
