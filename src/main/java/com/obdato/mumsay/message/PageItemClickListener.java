package com.obdato.mumsay.message;

import android.content.Intent;
import android.view.View;

/**
 * Opens the list for a tapped row of the message fragment. Index 0, or any index not in the
 * switch, leaves tipKind 0 and opens the notice list.
 */
final class PageItemClickListener implements View.OnClickListener {

	final FragmentPageMessage page;

	final int index;

	PageItemClickListener(FragmentPageMessage fragmentPageMessage,
			int position) {
		this.page = fragmentPageMessage;
		this.index = position;
	}

	@Override
	public final void onClick(View view) {
		// 列表位置对应的提示类型：1-评论(2)；2-赞(1)；3-投票(5)；其余为通知
		int tipKind = 0;
		switch (index) {
		case 1:
			tipKind = 2;
			break;
		case 2:
			tipKind = 1;
			break;
		case 3:
			tipKind = 5;
			break;
		}
		if(tipKind==0){
			page.startActivity(new Intent(page.getActivity(), NoticeListActivity.class));
		} else{
			Intent intent = new Intent(page.getActivity(), MessageListActivity.class);
			intent.putExtra("tipKind", tipKind);
			page.startActivity(intent);
		}
	}

}
