/*
 * Caches a tool cell's icon and name views for the cells that ToolGridAdapter recycles.
 */
package com.obdato.mumsay;

import android.widget.ImageView;
import android.widget.TextView;

final class ToolViewHolder {

	ImageView icon;
	TextView name;

}
