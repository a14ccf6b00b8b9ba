/*
 * Opens MoreArticleActivity with the int extra "special" set to 2. Because the extra is an int,
 * the receiving screen has to read it as an int.
 */
package com.obdato.mumsay.fragment;

import android.content.Intent;
import android.view.View;

import com.obdato.mumsay.MoreArticleActivity;

/** “更多专题”：打开更多文章页的专题标签（special=2）。 */
final class MoreSpecialClickListener implements View.OnClickListener {
	final FragmentTimeSpecial2 fragment;

	MoreSpecialClickListener(FragmentTimeSpecial2 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.getActivity(), MoreArticleActivity.class);
		intent.putExtra("special", 2);
		fragment.startActivity(intent);
	}
}
