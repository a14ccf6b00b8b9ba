/*
 * Applies the push settings returned by the server to the push SDK. It resumes or stops push, sets
 * the push time window, collects one tag for each setting that is on, and registers those tags
 * with the user id as alias. It acts only when the base class accepts the response, and it returns
 * that same verdict.
 */
package com.obdato.mumsay;

import cn.jpush.android.api.JPushInterface;

import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.PushSwitchVO;
import com.obdato.mumsay.volley.ApiResponseListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

final class PushSwitchListener extends
		ApiResponseListener {
	final MainActivity activity;

	/**
	 * A list supplied by the caller, which the tags are appended to; anything already in it is
	 * sent as well.
	 */
	final ArrayList pushTags;

	PushSwitchListener(
			MainActivity mainActivity, ArrayList list) {
		activity = mainActivity;
		pushTags = list;
	}

	@Override
	public final boolean isSuccess(Object result) {
		if (super.isSuccess(result)) {
			@SuppressWarnings({ "unchecked", "rawtypes" })
			OutputVO<PushSwitchVO> output = (OutputVO) result;
			PushSwitchVO pushSwitchVO = output.getBody().getResult();
			if (pushSwitchVO.getMmPushState() == 1) {
				JPushInterface.resumePush(activity.getApplicationContext());

				pushTags.add("push");
			} else {
				JPushInterface.stopPush(activity
						.getApplicationContext());
			}
			if (pushSwitchVO.getMmPraiseState() == 1) {
				pushTags.add("praise");
			}
			if (pushSwitchVO.getMmCommentState() == 1) {
				pushTags.add("comment");
			}
			if (pushSwitchVO.getMmVoteState() == 1) {
				pushTags.add("vote");
			}
			if (pushSwitchVO.getMmSystemState() == 1) {
				pushTags.add("system");
			}
			if (pushSwitchVO.getMmNotroubleState() == 1) {
				pushTags.add("notrouble");

				// The push hours depend only on the notrouble flag: on narrows them to 8 to 23,
				// off allows 0 to 23.
				JPushInterface.setPushTime(activity, null, 8, 23);
			} else {
				JPushInterface.setPushTime(activity, null, 0, 23);
			}

			String alias = UserSession.getInstance()
					.getUserVO().getMmUserId();
			// The set drops duplicates, so a tag found twice in pushTags is registered once.
			Set tags = new HashSet();
			for (int i = 0; i < pushTags.size(); i++) {
				tags.add(pushTags.get(i));
			}
			JPushInterface.setAliasAndTags(
					activity.getApplicationContext(), alias, tags);
		}
		return super.isSuccess(result);
	}
}
