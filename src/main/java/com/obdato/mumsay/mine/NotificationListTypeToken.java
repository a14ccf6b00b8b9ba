/*
 * Gson TypeToken subclass that keeps the full generic type OutputVO<PageVO<NoticeVO>> at runtime,
 * so a paged NoticeVO list can be deserialized.
 */
package com.obdato.mumsay.mine;

import com.obdato.mumsay.entity.NoticeVO;
import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.PageVO;
import com.google.gson.reflect.TypeToken;

final class NotificationListTypeToken extends
		TypeToken<OutputVO<PageVO<NoticeVO>>> {
	
	NotificationListTypeToken(FragmentNotification fragment) {
		this.fragment = fragment;
	}

	final FragmentNotification fragment;
	
}
