/*
 * Makes the whole check-box container clickable by forwarding its clicks to the check box, whose
 * own listener performs the toggle. That listener must already be set on the check box.
 */
package com.obdato.mumsay.mine;

import android.view.View;

/**
 * HolderCheckClickListener
 * CheckBox父级容器可点击实现
 * 
 */
final class HolderCheckClickListener implements View.OnClickListener {
	
	final CollectionAdapter adapter;
	
	final CollectionViewHolder holder;
	
	HolderCheckClickListener(CollectionAdapter adapter, CollectionViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public final void onClick(View v) {
		holder.checkBox.performClick();
	}
	
}
