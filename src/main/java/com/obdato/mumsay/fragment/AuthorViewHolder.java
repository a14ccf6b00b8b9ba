/*
 * Groups the avatar and the name, time and content text views of one author row.
 */
package com.obdato.mumsay.fragment;

import android.widget.TextView;

import com.obdato.mumsay.view.CircularImage;

final class AuthorViewHolder {
    CircularImage avatar;
    TextView nameText;
    TextView timeText;
    TextView contentText;
}
