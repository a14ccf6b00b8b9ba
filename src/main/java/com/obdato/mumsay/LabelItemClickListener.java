/*
 * Opens SearchFlagArticleListActivity for the tapped label, passing that label's SearchFlagVO
 * under the "searchFlag" extra and starting the activity from the fragment.
 */
package com.obdato.mumsay;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.obdato.mumsay.entity.SearchFlagVO;

import java.util.List;

/**
 * 列表项点击事件
 * 
 */
class LabelItemClickListener implements OnItemClickListener {
    private final FragmentTuiJian fragment;
    private final List flags;

    LabelItemClickListener(FragmentTuiJian fragment, List list) {
        this.fragment = fragment;
        this.flags = list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes flags directly, so flags must hold the adapter's items in the same
        // order; otherwise the wrong label opens or the lookup goes out of range.
        SearchFlagVO item = (SearchFlagVO) flags.get(position);

        Intent intent = new Intent(fragment.getActivity(), SearchFlagArticleListActivity.class);
        intent.putExtra("searchFlag", item);
        fragment.startActivity(intent);
    }
}
