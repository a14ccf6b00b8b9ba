/*
 * Caches a search section header's TextView so recycled header views skip findViewById.
 */
package com.obdato.mumsay;

import android.widget.TextView;

final class HeaderViewHolder {
    TextView headerText;
    final SearchResultAdapter adapter;

    HeaderViewHolder(SearchResultAdapter adapter) {
        this.adapter = adapter;
    }
}
