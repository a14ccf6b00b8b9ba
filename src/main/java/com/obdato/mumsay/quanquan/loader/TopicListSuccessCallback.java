package com.obdato.mumsay.quanquan.loader;

import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.PageVO;
import com.obdato.mumsay.entity.ResultVO;
import com.obdato.mumsay.entity.TopicVO;
import com.obdato.mumsay.volley.ApiResponseListener;

final class TopicListSuccessCallback extends ApiResponseListener {
	
	final TopicListLoader owner;
	final int type;
	
	TopicListSuccessCallback(TopicListLoader owner, int type) {
		super();
		this.owner = owner;
		this.type = type;
	}
	
	@Override
	public final boolean isSuccess(Object data) {
		if (super.isSuccess(data)) {
			ResultVO<PageVO<TopicVO>> output = (ResultVO<PageVO<TopicVO>>) ((OutputVO<PageVO<TopicVO>>)data).getBody();
			PageVO<TopicVO> page = output.getResult();
			// The stored page sets the totalPage bound used by the load methods. The fixed first
			// ten topics (10), which load() fetches beside the followed ones, are never paged, so
			// they leave the bound alone.
			if (type != 10) {
				owner.page = page;
			}
			// A missing page or list posts 101 instead of data.
			if (page != null && page.getList() != null) {
				owner.sendMessageWithData(type, page.getList());
				// 105: more pages remain, so the list shows its load-more footer.
				if (owner.pageNo < page.getTotalPage()) {
					owner.sendMessage(105);
				}
			} else {
				owner.sendMessage(101);
			}
		}
		
		return super.isSuccess(data);
	}	
	
}
