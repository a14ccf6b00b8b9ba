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
			// The stored page sets the totalPage bound used by the load methods.
			owner.page = output.getResult();
			// A missing page or list posts 101 instead of data.
			if (owner.page != null && owner.page.getList() != null) {
				owner.sendMessageWithData(type, owner.page.getList());
				// 105: more pages remain, so the list shows its load-more footer.
				if (owner.pageNo < owner.page.getTotalPage()) {
					owner.sendMessage(105);
				}
			} else {
				owner.sendMessage(101);
			}
		}
		
		return super.isSuccess(data);
	}	
	
}
