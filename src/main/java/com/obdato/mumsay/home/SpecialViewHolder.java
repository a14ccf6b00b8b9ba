/*
 * Caches a special-item row's image and title views.
 */
package com.obdato.mumsay.home;

import android.widget.ImageView;
import android.widget.TextView;

final class SpecialViewHolder {
	ImageView image;
	TextView title;
}
