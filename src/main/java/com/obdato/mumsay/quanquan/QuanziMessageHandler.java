/*
 * Applies the results of quanzi loads to the FragmentQuanzi it holds, writing its myTopics,
 * recommendTopics and adList fields and then calling its static show helpers. Message codes choose
 * the action: 10 and 11 carry the recommended and followed topic lists, 14 carries ads, 1 carries
 * a newly followed topic, 101 and 102 pick the empty state, 108 and 109 control the loading
 * dialog, 103 hides the all-quanzi button, and 106 opens login.
 */
package com.obdato.mumsay.quanquan;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.obdato.mumsay.BaseActivity;
import com.obdato.mumsay.entity.TopicVO;
import com.obdato.mumsay.login.LoginActivity;
import com.obdato.mumsay.ui.LoadingDialogHelper;
import com.obdato.mumsay.ui.ToastHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 广圈中处理各类消息的handler
 *
 */
final class QuanziMessageHandler extends Handler{
	
	final FragmentQuanzi fragment;
	
	QuanziMessageHandler(FragmentQuanzi paramFragmentQuanzi) {
		fragment = paramFragmentQuanzi;
	}

	public void handleMessage(Message paramMessage) {
		// Every message except 103 first ends the pull-to-refresh and hides the empty container.
		int what = paramMessage.what;
		if (what != 103){
			fragment.pullToRefresh.onHeaderRefreshComplete();
			fragment.emptyContainer.setVisibility(View.GONE);
		}
		switch(what) {
		case 106:
			Intent goLoginIntent = new Intent(fragment.getActivity(), LoginActivity.class);
			goLoginIntent.putExtra("loginType", 1);
			fragment.startActivity(goLoginIntent);
			FragmentQuanzi.setNeedsReload(fragment);
			break;
		case 109:
			LoadingDialogHelper.showLoading(fragment.getActivity());
			break;
		case 108:
			LoadingDialogHelper.dismissLoading();
			break;
		case 101:
			FragmentQuanzi.showEmptyState(fragment, false);
			break;
		case 103:
			fragment.allQuanziButton.setVisibility(View.GONE);
			return;
		case 102:
			FragmentQuanzi.showEmptyState(fragment, true);
			break;
		case 11:
			fragment.myQuanziTitle.setVisibility(View.VISIBLE);
			// obj must hold a List, or the cast throws.
			fragment.myTopics = (List) paramMessage.obj;
			FragmentQuanzi.showMyTopics(fragment);
			break;
		case 10:
			fragment.recommendTitle.setVisibility(View.VISIBLE);
			fragment.recommendTopics = (List) paramMessage.obj;
			FragmentQuanzi.showRecommendTopics(fragment);
			// Fewer than 10 recommended topics hides the all-quanzi button: 9 hides it and 10
			// shows it.
			if (fragment.recommendTopics.size() < 10) {
				fragment.allQuanziButton.setVisibility(View.GONE);
				return;
			}
			fragment.allQuanziButton.setVisibility(View.VISIBLE);
			break;
		case 1:
			ToastHelper.showToast(fragment.getActivity(), "关注成功");
			LoadingDialogHelper.dismissLoading();
			TopicVO topic = (TopicVO) paramMessage.obj;
			if (fragment.myTopics == null){
				fragment.myTopics = new ArrayList();
			}
			// The new topic goes first and only the last entry is dropped, so a list of 5 grows to
			// 6 and shrinks back to 5.
			fragment.myTopics.add(0, topic);
			if (fragment.myTopics.size() > 5){
				fragment.myTopics.remove(-1 + fragment.myTopics.size());
			}
			// Removing from recommendTopics relies on TopicVO equality; when it empties,
			// topicLoader fetches a new batch using the host's isUserLand value.
			fragment.recommendTopics.remove(topic);
			if (fragment.recommendTopics.size() == 0){
				fragment.topicLoader.load(((BaseActivity) fragment.getActivity()).isUserLand());
			}
			FragmentQuanzi.showMyTopics(fragment);
			FragmentQuanzi.showRecommendTopics(fragment);
			break;
		case 14:
			fragment.adList = (List)paramMessage.obj;
			FragmentQuanzi.showAds(fragment);
			break;
		}
	}
}
