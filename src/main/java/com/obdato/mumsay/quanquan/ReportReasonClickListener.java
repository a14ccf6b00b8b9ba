/*
 * Toggles one report reason row. A tap on a checked row unchecks it. A tap on an unchecked row
 * clears all marks through initSelectedMap and checks only this row. reasonEdit is shown and
 * focused only when this position equals selectedMap.size() - 1 and ends up checked; otherwise it
 * is hidden and the keyboard is closed.
 */
package com.obdato.mumsay.quanquan;

import android.view.View;

final class ReportReasonClickListener implements View.OnClickListener {
    private final ReportReasonAdapter adapter;
    private final ReportReasonViewHolder holder;
    private final int position;

    ReportReasonClickListener(ReportReasonAdapter adapter, ReportReasonViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The current state is read from the holder's check view, which getView set from
        // selectedMap on the last bind.
        if (holder.checkView.isSelected()) {

            adapter.activity.selectedMap.put(position, false);
            adapter.activity.reasonEdit.setVisibility(View.GONE);
            adapter.activity.hindInputMethod();
        } else {
            // 取消原有的选择
            adapter.activity.initSelectedMap();
            // 保证只能选择一个
            adapter.activity.selectedMap.put(position, true);
        }

        if (position == adapter.activity.selectedMap.size() - 1) {// 最后一条隐藏或者显示
            // Both branches above put a value for this position, so the Boolean unboxed here is
            // never null.
            if (adapter.activity.selectedMap.get(position)) {
                adapter.activity.reasonEdit.setVisibility(View.VISIBLE);
                adapter.activity.reasonEdit.requestFocus();
            } else {
                adapter.activity.reasonEdit.clearFocus();
                adapter.activity.reasonEdit.setVisibility(View.GONE);
                adapter.activity.hindInputMethod();// 隐藏输入法
            }
        } else {
            adapter.activity.reasonEdit.clearFocus();
            adapter.activity.reasonEdit.setVisibility(View.GONE);
            adapter.activity.hindInputMethod();// 隐藏输入法
        }
        // Redraws every row so that marks changed in selectedMap, including one cleared on another
        // row, show up.
        adapter.notifyDataSetChanged();
    }
}
