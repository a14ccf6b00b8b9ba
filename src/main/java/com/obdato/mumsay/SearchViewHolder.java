/*
 * Caches a search row's name text and bottom divider so recycled rows skip view lookups.
 */
package com.obdato.mumsay;

import android.view.View;
import android.widget.TextView;

final class SearchViewHolder {
	TextView nameText;
	View bottomLine;
}
