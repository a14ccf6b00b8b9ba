/*
 * Turns numeric status messages into UI changes on AllQuanZiActivity, reaching directly into its
 * page counter, refresh view, list view, content view and load-more view. The list codes show the
 * List carried in msg.obj. Other codes show the empty state, report the follow result with a
 * toast, open login with loginType 1, or add the load-more footer.
 */
package com.obdato.mumsay.quanquan;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.obdato.mumsay.login.LoginActivity;
import com.obdato.mumsay.ui.LoadingDialogHelper;
import com.obdato.mumsay.ui.ToastHelper;

import java.util.List;

final class LoaderHandler extends Handler {

    final AllQuanZiActivity activity;

    LoaderHandler(AllQuanZiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        int state = msg.what;
        // Code 103 is the only one that leaves the refresh header running, and since no case
        // matches it, such a message changes nothing.
        if (state != 103) {
            activity.refreshView.onHeaderRefreshComplete();
        }
        switch (state) {
            case 100:
                // For the list codes msg.obj must be a List. Codes 100 and 11 reset page to 1
                // before showing, while 107 and 13 leave page as it is.
                List topics = (List) msg.obj;
                activity.page = 1;
                activity.showTopics(topics);
                break;
            case 107:
                List topic3 = (List) msg.obj;
                activity.showTopics(topic3);
                break;
            case 102:
                // 102 shows the empty state with true and 101 with false.
                activity.showEmptyState(true);
                break;
            case 101:
                activity.showEmptyState(false);
                break;
            case 11:
                List topic4 = (List) msg.obj;
                activity.page = 1;
                activity.showTopics(topic4);
                break;
            case 13:
                List topics2 = (List) msg.obj;
                activity.showTopics(topics2);
                break;
            case 1:// 关注话题成功
                LoadingDialogHelper.dismissLoading();
                ToastHelper.showToast(activity, "关注成功");
                activity.contentView.setVisibility(View.INVISIBLE);
                Intent followIntent = new Intent();
                // The empty Intent with result code 101 goes back to the activity that started
                // this one once it finishes.
                activity.setResult(101, followIntent);
                break;
            case 109:// 关注话题时加载
                LoadingDialogHelper.showLoading(activity);
                break;
            case 108:// 关注话题失败
                LoadingDialogHelper.dismissLoading();
                ToastHelper.showToast(activity, "关注失败");
                break;
            case 106:// 请先登录
                Intent loginIntent = new Intent(activity, LoginActivity.class);
                loginIntent.putExtra("loginType", 1);
                activity.startActivity(loginIntent);
                break;
            case 105:// 显示加载更多
                // Checking the footer count stops repeated 105 messages from adding the footer
                // twice, and the false argument makes the footer not selectable.
                if (activity.listView.getFooterViewsCount() == 0) {
                    activity.listView.addFooterView(activity.loadMoreView, null, false);
                }
                break;
        }
    }
}
