/*
 * Loads topic lists for the circles page and follows topics. Each public load method picks a
 * message code, which loadPage passes to load. load maps the code to an endpoint and JSON key and
 * attaches a TopicListSuccessCallback that posts results under the same code. A page above 1 needs
 * page, which the callback stores from an earlier response. collectTopic sends 106 when the user
 * is logged out; otherwise it sends 109 and then the follow request.
 */
package com.obdato.mumsay.quanquan.loader;

import android.content.Context;
import android.os.Handler;

import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.entity.PageVO;
import com.obdato.mumsay.entity.TopicVO;
import com.obdato.mumsay.entity.UserVO;
import com.obdato.mumsay.util.AppUtil;
import com.obdato.mumsay.volley.ApiRequest;
import com.obdato.mumsay.volley.RequestManager;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TopicListLoader extends BaseLoader {
	
	/**
	 * Set by loadUnfocusedTopics; it picks listUnFocusTopics.do over previewTopics.do for the
	 * fixed first list (code 10).
	 */
	private boolean unfocusedOnly;
	/**
	 * The last paged response; its totalPage bounds later page requests.
	 */
	PageVO<TopicVO> page;
	
	public TopicListLoader(Handler handler) {
		this.handler = handler;
	}
	
	public final void loadUnfocusedTopics(boolean isClosePic) {
		unfocusedOnly = isClosePic;
		loadPage(10);
	}
	
	/**
	 * When logged out, nothing is sent, not even 103.
	 */
	public final void loadMyTopics() {
		if (isLoggedIn()) {
			loadPage(11);
		}
	}
	
	/**
	 * Page 1 uses code 11 and later pages use code 13; both map to queryFocusTopics.do. A page
	 * beyond page.getTotalPage() is ignored: with 3 total pages, asking for page 4 sends nothing.
	 * Any page other than 1 needs page to be non-null.
	 */
	public final void loadMyTopicsPage(int pageNo) {
		if (pageNo == 1) {
			this.pageNo = pageNo;
			loadPage(11);
		} else if (pageNo <= page.getTotalPage()) {
			this.pageNo = pageNo;
			loadPage(13);
		}
	}
	
	/**
	 * Same scheme as loadMyTopicsPage but for previewTopics.do, with codes 100 and 107.
	 */
	public final void loadPreviewPage(int pageNo) {
		if (pageNo == 1) {
			this.pageNo = pageNo;
			loadPage(100);
		} else if (pageNo <= page.getTotalPage()) {
			this.pageNo = pageNo;
			loadPage(107);
		}
	}

	@Override
	protected final void load(Map<String, String> params, int what) {
		String url = null;
		String jsonKey = null;
		// Every list request needs a session user, whose id and type are sent with it.
		UserVO userVO = UserSession.getInstance().getUserVO();
		params.put("mmUserId", userVO.getMmUserId());
		params.put("ooTopicType", "1");
		params.put("mmUserType", "" + userVO.getMmUserType());
		switch(what) {
		case 10:
			// Code 10 always asks for page 1 with 10 items and ignores pageNo and pageSize.
			params.put("pageNo", "1");
			params.put("pageSize", "10");
			if (unfocusedOnly) {
				url = "listUnFocusTopics.do";
				jsonKey = "topic";
			} else {
				url = "previewTopics.do";
				jsonKey = "topic";
			}
			break;
		case 11://关注
		case 12:
		case 13:
			// Sends the loader's own pageNo and pageSize. pageSize stays 0 until setPageSize is
			// called.
			params.put("pageNo", "" + pageNo);
			params.put("pageSize", "" + pageSize);
			url = "queryFocusTopics.do";
			jsonKey = "my";
			break;
		case 100:
		case 107:
			url = "previewTopics.do";
			jsonKey = "topic";
			params.put("pageNo", "" + pageNo);
			params.put("pageSize", "" + pageSize);
			break;
		}
		// The success callback receives what, so results come back tagged with the code that asked
		// for them.
		ApiRequest request = new ApiRequest(url, params, jsonKey,
				new TopicListType(this).getType(), new TopicListSuccessCallback(this, what), new TopicListErrorCallback(this));
		// first pages use the cache when offline or not on wifi
		if (what == 11 || what == 10)
			request.setLoadFromCache(!AppUtil.isNetworkAvailable((Context)UserSession.getInstance().getTopActivity())
					|| !AppUtil.getNetworkType(UserSession.getInstance().getTopActivity()).equals("wifi"));
		RequestManager.getInstance().add(request);
	}
	
	public final void collectTopic(TopicVO topicVO) {
		if (!isLoggedIn()) {
			sendMessage(106);
		} else {
			// Sends 109 before queuing the request. The reply is 1 with the topic on success or
			// 108 on error.
			Map<String, String> params = new LinkedHashMap<String, String>();
			params.put("mmUserId", UserSession.getInstance().getUserVO().getMmUserId());
			params.put("ooTopicId", topicVO.getOoTopicId());
			params.put("kind", "1");
			ApiRequest request = new ApiRequest("collectTopics.do", params, "topic",
					new TopicFocusType(this).getType(), new TopicFocusSuccessCallback(this, topicVO), new TopicFocusErrorCallback(this), false);
			sendMessage(109);
			RequestManager.getInstance().add(request);
		}
	}
	
	/**
	 * Starts the paged lists over from page 1.
	 */
	public final void reset() {
		this.pageNo = 1;
	}

	/**
	 * Reloads both lists of the circles page: the followed topics and the recommended ones.
	 */
	public final void load(boolean isClosePic) {
		// Both requests run on their own, so their replies can arrive in either order. The
		// followed-topics request is skipped when logged out.
		loadMyTopics();
		loadUnfocusedTopics(isClosePic);
	}

	public final void setPageSize(int _pageSize) {
		this.pageSize = _pageSize;
	}
}
