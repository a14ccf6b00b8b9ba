/*
 * Binds a list of SearchFlagVO labels to grid cells, showing one label name per cell inflated from
 * item_search_flag in the fragment's activity. A TuiJianFlagViewHolder stored in the view tag lets
 * recycled cells skip the TextView lookup.
 */
package com.obdato.mumsay;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obdato.mumsay.entity.SearchFlagVO;

import java.util.List;

/**
 * 列表适配器
 * 
 */
class LabelGridAdapter extends BaseAdapter {
    private List<SearchFlagVO> flags;
    private final FragmentTuiJian fragment;

    /**
     * Keeps the caller's list reference, so the row count follows that list.
     */
    public LabelGridAdapter(FragmentTuiJian fragment, List flags) {
        this.fragment = fragment;
        this.flags = flags;
    }

    @Override
    public int getCount() {
        return flags.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchFlagVO flag = flags.get(position);

        // A holder is attached only to newly inflated views. Recycled views already carry one.
        if (convertView == null) {
            convertView = View.inflate(fragment.getActivity(), R.layout.item_search_flag, null);

            TuiJianFlagViewHolder viewHolder = new TuiJianFlagViewHolder();
            viewHolder.nameText = (TextView) convertView.findViewById(R.id.tv_flag_name);
            convertView.setTag(viewHolder);
        }

        // New and recycled views both reach here with a holder in their tag, so this cast holds
        // only while every convertView comes from this adapter.
        TuiJianFlagViewHolder viewHolder = (TuiJianFlagViewHolder) convertView.getTag();
        // Set on every call, because a recycled cell still shows the previous position's name.
        viewHolder.nameText.setText(flags.get(position).getMmLabelName());
        return convertView;
    }
}
