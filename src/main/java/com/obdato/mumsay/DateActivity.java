/*
 * Bare activity whose creation step does nothing beyond what BaseActivity does.
 */
package com.obdato.mumsay;

import android.os.Bundle;

public class DateActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
