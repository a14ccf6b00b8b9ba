/*
 * Binds the collection list rows from state held by FragmentCollection: its items list, its
 * selectedItems map keyed by row position, the allSelected flag that acts as edit mode, and
 * sourceIndex. Each getView inflates or reuses a row, caches its children in a
 * CollectionViewHolder, fills them from an MMSchoolVO, and attaches a new CollectionCheckListener
 * and HolderCheckClickListener. Those listeners write back into the same selectedItems map, so
 * selection state lives in the fragment rather than in the recycled row views.
 */
package com.obdato.mumsay.mine;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdato.mumsay.R;
import com.obdato.mumsay.entity.MMSchoolVO;
import com.obdato.mumsay.util.DateFormatter;
import com.obdato.mumsay.volley.RequestManager;

final class CollectionAdapter extends BaseAdapter {

	CollectionAdapter(FragmentCollection collection) {
		this.collection = collection;
	}

	CollectionAdapter(FragmentCollection collection, byte ignored) {
		this(collection);
	}

	/**
	 * Sets the edit-mode flag that every row reads in getView, requests a redraw, and empties the
	 * selection map, so afterwards no position is recorded as selected.
	 */
	public final void setEditMode(boolean mode) {
		collection.allSelected = mode;
		notifyDataSetChanged();
		collection.selectedItems.clear();
	}

	@Override
	public final int getCount() {
		return collection.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return collection.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(final int position, View convertView,
			ViewGroup parent) {
		CollectionViewHolder holder;
		View view;
		// A null convertView means a fresh row: inflate it and cache its children in a holder
		// stored as the view's tag. Otherwise the holder comes from the recycled row, so every
		// field below must be set on each call to overwrite the previous row's content.
		if (convertView == null) {
			holder = new CollectionViewHolder(this);
			view = LayoutInflater.from(collection.getActivity()).inflate(
					R.layout.item_collection, null);
			holder.topView = view.findViewById(R.id.item_topview);
			holder.bottomView = view.findViewById(R.id.item_buttomview);
			holder.picView = (ImageView) view
					.findViewById(R.id.item_news_pic);
			holder.contentView = (TextView) view
					.findViewById(R.id.item_news_content);
			holder.praiseIcon = (ImageView) view
					.findViewById(R.id.item_news_praise_icon);
			holder.praiseView = (TextView) view
					.findViewById(R.id.item_news_praise);
			holder.favoriteView = (TextView) view
					.findViewById(R.id.item_news_favorite);
			holder.dateView = (TextView) view.findViewById(R.id.item_news_date);
			// The date view is hidden when the row is inflated and nothing here shows it again, so
			// the date text set below stays invisible.
			holder.dateView.setVisibility(View.GONE);
			holder.checkBox = (ImageView) view
					.findViewById(R.id.iv_gouxuankuang);
			holder.checkWrapper = (LinearLayout) view
					.findViewById(R.id.iv_gouxuankuang_w);
			view.setTag(holder);
		} else {
			holder = (CollectionViewHolder) convertView.getTag();
			view = convertView;
		}

		// 控件赋值
		final MMSchoolVO vo = (MMSchoolVO) collection.items.get(position);
		// Without a small picture URL the placeholder is set directly, which also clears any image
		// left in a recycled row.
		if (vo.getMmArticleSmallpic() != null) {
			RequestManager.loadImage(vo.getMmArticleSmallpic(), holder.picView,
					R.drawable.default_img_160x120,
					R.drawable.default_img_160x120);
		} else {
			holder.picView.setImageResource(R.drawable.default_img_160x120);
		}

		if (vo.getMmArticleTitle() != null) {
			holder.contentView.setText(vo.getMmArticleTitle());
		} else {
			holder.contentView.setText("");
		}
		// sourceIndex 1 hides the praise icon and count, and any other value shows them. Both
		// branches are needed because rows are reused.
		if (collection.sourceIndex == 1) {
			holder.praiseIcon.setVisibility(View.GONE);
			holder.praiseView.setVisibility(View.GONE);
		} else {
			holder.praiseIcon.setVisibility(View.VISIBLE);
			holder.praiseView.setVisibility(View.VISIBLE);
		}
		// Counts are joined with an empty string so setText gets a CharSequence and not a number
		// it would treat as a resource ID.
		holder.praiseView.setText(vo.getMmArticlePraise() + "");
		holder.favoriteView.setText(vo.getMmArticleCollection() + "");
		if (vo.getMmRecordCreatetime() > 0) {
			holder.dateView
					.setText(DateFormatter.formatDate(vo.getMmRecordCreatetime()));
		}
		if (collection.allSelected) {
			// 编辑状态显示checkBox
			holder.checkWrapper.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE instead of GONE keeps the check area's space, so the row layout does not
			// shift when edit mode toggles.
			holder.checkWrapper.setVisibility(View.INVISIBLE);
		}
		// 是否是已选中类型
		holder.checkBox.setBackgroundResource(R.drawable.check_collection_normal);
		// The normal drawable is reset first and overridden only for positions present in
		// selectedItems, so a recycled row never keeps another position's checked look.
		if (collection.selectedItems.containsKey(position)) {
			holder.checkBox.setBackgroundResource(R.drawable.check_collection_pressed);
		}
		// A new listener per bind captures this position and item. The wrapper listener only
		// forwards its clicks to the check box, so both routes toggle the same state.
		holder.checkBox.setOnClickListener(new CollectionCheckListener(this,
				position, holder, vo));
		holder.checkWrapper.setOnClickListener(new HolderCheckClickListener(this, holder));
		
		// 编辑状态下在最后一项底部留出操作区域的高度
		LinearLayout viewWrapper = (LinearLayout) view;
		// Requires the hosting activity to be MyCollectionActivity, whose getContainerHeight
		// supplies the spacer height.
		MyCollectionActivity activity = (MyCollectionActivity) collection.getActivity();
		// In edit mode the last row gets a spacer TextView appended as the root's last child,
		// sized to the container height. The instanceof check on the last child tells whether a
		// spacer is already there, which assumes the inflated layout does not itself end with a
		// TextView. With 5 items, position 4 gains the spacer once, even when it is rebound
		// repeatedly.
		if (collection.allSelected) {
			if (position == collection.items.size() - 1) {
				View f = viewWrapper.getChildAt(viewWrapper.getChildCount() - 1);
				if (!(f instanceof TextView)) {
					TextView tailView = new TextView(activity);
					tailView.setLayoutParams(new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT, activity.getContainerHeight()));
					viewWrapper.addView(tailView);
				}

			} else {
				// A recycled row that was once the last one may still carry the spacer, so it is
				// removed for every other position.
				View f = viewWrapper.getChildAt(viewWrapper.getChildCount() - 1);
				if (f instanceof TextView) {
					viewWrapper.removeViewAt(viewWrapper.getChildCount() - 1);
				}
			}
		} else {
			// Outside edit mode any leftover spacer is stripped from every row.
			View f = viewWrapper.getChildAt(viewWrapper.getChildCount() - 1);
			if (f instanceof TextView) {
				viewWrapper.removeViewAt(viewWrapper.getChildCount() - 1);
			}
		}

		return view;
	}

	/**
	 * Owning fragment. All list data and selection state are read from and written to its fields.
	 */
	final FragmentCollection collection;

}
