/*
 * Shows the tools list in a grid, padded with blank cells so the count is a multiple of three.
 * Cells past the real tools get no icon and empty text; a real cell loads its icon through
 * RequestManager with a default image and shows the tool's name.
 */
package com.obdato.mumsay;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdato.mumsay.entity.MmToolVO;
import com.obdato.mumsay.volley.RequestManager;

final class ToolGridAdapter extends BaseAdapter {
	final MoreToolsActivity activity;

	ToolGridAdapter(MoreToolsActivity moreToolsActivity) {
		activity = moreToolsActivity;
	}

	@Override
	public final int getCount() {
		int count ;
		// Rounds the count up to a multiple of three, so 7 tools give 9 cells, 6 give 6 and 0 give
		// 0; tools must not be null when the grid asks.
		int k = activity.tools.size() % 3;
		if(k != 0){
			count = (activity.tools.size() / 3 + 1) * 3;
		}else{
			count = activity.tools.size();
		}
		return count;
	}

	@Override
	public final Object getItem(int location) {
		return null;
	}

	@Override
	public final long getItemId(int id) {
		return 0L;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		final MmToolVO vo ;
		if(position <= activity.tools.size()-1){
			vo = activity.tools.get(position);

		}else{//以下是用来填充最后一行布局的
			vo=null;
		}
		ToolViewHolder holder;
		if (convertView == null) {
			// Views are inflated once and then recycled through the ToolViewHolder in their tag.
			convertView = View.inflate(activity, R.layout.item_more_tool, null);
			holder = new ToolViewHolder();
			holder.icon = (ImageView) convertView
					.findViewById(R.id.iv_tool_icon);
			holder.name = (TextView) convertView.findViewById(R.id.tv_tool_name);

			convertView.setTag(holder);

		} else {
			holder = (ToolViewHolder) convertView.getTag();
		}
		
		// Padding cells are cleared, so a recycled view does not keep what it showed before.
		if(vo!=null)
			{
			RequestManager.loadImage(vo.getToolIcon(), holder.icon, R.drawable.default_img_160x120, R.drawable.default_img_160x120);
			holder.name.setText(vo.getToolName());
			}
		else
			{
			holder.icon.setImageDrawable(null);
			holder.name.setText("");
			}
		return convertView;
	}
}
