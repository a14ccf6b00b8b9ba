/*
 * Caches a report-reason row's title, detail text and check image for ReportReasonAdapter and its
 * click listener.
 */
package com.obdato.mumsay.quanquan;

import android.widget.ImageView;
import android.widget.TextView;

final class ReportReasonViewHolder {
    private final ReportReasonAdapter adapter;

    ReportReasonViewHolder(ReportReasonAdapter adapter) {
        this.adapter = adapter;
    }

    TextView title;
    TextView content;
    ImageView checkView;
}
