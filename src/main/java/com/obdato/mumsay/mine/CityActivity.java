/*
 * Lists the cities of a province handed over in the launching intent, marks the city saved as the
 * user's position, and sends a picked city to the server. onCreate builds one row per city and
 * gives each row's click listener that row's index. updateCity reads the city at that same index
 * from the cities field and sends it as mmUserPostion through updateUserInfo.do. The success and
 * error listeners get this activity.
 */
package com.obdato.mumsay.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdato.mumsay.BaseActivity;
import com.obdato.mumsay.R;
import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.entity.ProvinceVO;
import com.obdato.mumsay.ui.LoadingDialogHelper;
import com.obdato.mumsay.util.DensityUtil;
import com.obdato.mumsay.volley.ApiRequest;
import com.obdato.mumsay.volley.RequestManager;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CityActivity extends BaseActivity{
	private ProvinceVO province;
	/**
	 * Set from the province in onCreate; updateCity indexes into it, so it must be filled before
	 * any row can be clicked.
	 */
	List<String> cities;
	
	// 提交所选城市
	void updateCity(int position){
		// position is a row index from onCreate, so for a province with three cities it runs from
		// 0 to 2.
		String city = cities.get(position);
		// Nothing in this method hides the loading dialog; that is left to the listeners passed
		// below.
		LoadingDialogHelper.showLoading(this);
		Map<String,String> params = new LinkedHashMap<String, String>();
		params.put("mmUserId", UserSession.getInstance().getUserVO().getMmUserId());
		params.put("mmUserPostion", city);
		// The token's type describes the expected response, and the results go to
		// CityUpdateListener or CityUpdateErrorListener.
		ApiRequest request = new ApiRequest("updateUserInfo.do", params, "my", new CityUpdateToken(this).getType(),
				new CityUpdateListener(this),new CityUpdateErrorListener(this));
		RequestManager.getInstance().addRequest(request);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		View view = LayoutInflater.from(this).inflate(R.layout.activity_city, null);
		setContentView(view);
		
		// The intent must carry a serializable ProvinceVO under "provinceVO"; without it province
		// is null and the next line throws.
		province = (ProvinceVO) getIntent().getSerializableExtra("provinceVO");
		cities = province.getCities();
		TextView textView = (TextView) view.findViewById(R.id.city_textview);
		textView.setText(province.getName());
		
		LinearLayout layout = (LinearLayout) view.findViewById(R.id.city_layout);
		for(int i=0; i<cities.size(); i++){
			LinearLayout itemLayout = (LinearLayout) LayoutInflater.from(this.getApplicationContext()).inflate(R.layout.item_personal, null);
			ImageView imageView = (ImageView) itemLayout.findViewById(R.id.item_personal_icon);
			TextView contentTextView = (TextView) itemLayout.findViewById(R.id.item_personal_content);
			ImageView iconArrow = (ImageView) itemLayout.findViewById(R.id.item_personal_arrow);
			// The mark is sized to 22 dp square, converted to pixels for the screen density.
			iconArrow.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
					DensityUtil.dip2px(this.getApplicationContext(), 22),
					DensityUtil.dip2px(this.getApplicationContext(), 22)));
			iconArrow.setBackgroundResource(R.drawable.icon_red_selected);
			iconArrow.setVisibility(View.GONE);
			// Only a row whose name equals the saved position shows the mark; if no name matches,
			// no row is marked.
			if(cities.get(i).equals(UserSession.getInstance().getUserVO().getMmUserPostion())){
				iconArrow.setVisibility(View.VISIBLE);
			}
			imageView.setVisibility(View.GONE);
			contentTextView.setText(cities.get(i));
			contentTextView.setTextSize(15);
			// Each listener keeps its own index i, which later picks the city in updateCity.
			itemLayout.setOnClickListener(new CityItemClickListener(this,i));
			layout.addView(itemLayout);
		}
		
		initActionBar("选择城市", "", null, null);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
}
