/*
 * Toggles one row's selection when its check box is clicked, keeping the drawable, the fragment's
 * position-keyed selectedItems map and the activity's operation area in step. The initial checked
 * state is read from the map when getView binds the row, so the listener agrees with what the row
 * shows.
 */
package com.obdato.mumsay.mine;

import android.view.View;

import com.obdato.mumsay.R;
import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.entity.MMSchoolVO;

/**
 * CollectionCheckListener
 * 收藏列表复选框监听器
 * 
 */
final class CollectionCheckListener implements View.OnClickListener {
	
	// 是否是选中状态
	private boolean checked;
	
	final CollectionAdapter adapter;
	
	final int position;
	
	final CollectionViewHolder holder;
	
	final MMSchoolVO vo;
	
	CollectionCheckListener(CollectionAdapter adapter, int position, CollectionViewHolder holder, MMSchoolVO vo) {
		this.adapter = adapter;
		this.position = position;
		this.holder = holder;
		this.vo = vo;
		checked = adapter.collection.selectedItems.containsKey(position);
	}

	@Override
	public final void onClick(View v) {
		if (checked) {
			// 取消勾选
			holder.checkBox.setBackgroundResource(R.drawable.check_collection_normal);
			adapter.collection.selectedItems.remove(position);
			checked = false;
		} else {
			holder.checkBox.setBackgroundResource(R.drawable.check_collection_pressed);
			adapter.collection.selectedItems.put(position, vo);
			// Records the most recently checked position. Unchecking does not reset it.
			adapter.collection.selectedPosition = position;
			checked = true;
		}
		/*
		 * 判断是否有选中条目,根据结果显示操作区域
		 */
		((MyCollectionActivity)UserSession.getInstance().currentActivity).setEditMode(adapter.collection.selectedItems.size() != 0);
	}
	
}
