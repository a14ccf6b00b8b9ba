/*
 * Hosts the home screen by setting activity_home as its content after BaseActivity's setup.
 */
package com.obdato.mumsay.home;

import android.os.Bundle;

import com.obdato.mumsay.BaseActivity;
import com.obdato.mumsay.R;

public class HomeActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
	}
}
