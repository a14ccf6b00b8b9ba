/*
 * Subclasses Gson's TypeToken so that the nested OutputVO<PageVO<NoticeVO>> type is kept for
 * parsing.
 */
package com.obdato.mumsay.message;

import com.obdato.mumsay.entity.NoticeVO;
import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.PageVO;
import com.google.gson.reflect.TypeToken;

final class NoticePageTypeToken extends TypeToken<OutputVO<PageVO<NoticeVO>>>{
	
	final NoticeListActivity activity;
	
	NoticePageTypeToken(NoticeListActivity activity) {
		this.activity = activity;
	}

}
