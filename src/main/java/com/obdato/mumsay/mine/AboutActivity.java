/*
 * Shows the about screen with the app version and opens the user privacy agreement in the in-app
 * web page when the protocol view is clicked.
 */
package com.obdato.mumsay.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.obdato.mumsay.BaseActivity;
import com.obdato.mumsay.R;
import com.obdato.mumsay.WebPageActivity;
import com.obdato.mumsay.util.AppUtil;

public class AboutActivity extends BaseActivity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		initActionBar("关于我们", "", null, null);
		
		TextView textView = (TextView) findViewById(R.id.textview);
		// The version name is prefixed with "v", so a version name of 1.2 shows as "v1.2".
		textView.setText("v" + AppUtil.getVersionName(getApplicationContext()));
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
//	协议点击
	public void protocolClicked(View v){
		Intent intent = new Intent(this, WebPageActivity.class);
		// The title and address travel as the web_title and web_url extras, so the keys must match
		// what WebPageActivity reads.
		intent.putExtra("web_title", "用户隐私协议");
		intent.putExtra("web_url", "http://h5.example/app/yyxy.html");
		startActivity(intent);
		
	}
}
