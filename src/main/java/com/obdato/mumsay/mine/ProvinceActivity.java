/*
 * Lets the user pick a home region. onCreate reads the bundled asset province.txt as JSON into a
 * ProvinceVO list. setupViews then builds a GPS header row showing the UserSession location, plus
 * one inflated row per province, each with its own click listener holding the row index.
 * openCityList starts CityActivity with request code 0, and when that returns RESULT_OK this
 * screen finishes as well. updatePosition sends the chosen region to updateUserInfo.do for the
 * session user.
 */
package com.obdato.mumsay.mine;

import android.content.Intent;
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
import com.obdato.mumsay.location.LocationInfo;
import com.obdato.mumsay.ui.LoadingDialogHelper;
import com.obdato.mumsay.util.DensityUtil;
import com.obdato.mumsay.volley.ApiRequest;
import com.obdato.mumsay.volley.RequestManager;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ProvinceActivity extends BaseActivity {

    /**
     * Holds UserSession's location error text; refreshLocation uses whether it is null to tell
     * "still locating" apart from "failed".
     */
    String location;
    /**
     * Located address with one trailing 市 removed; stays null until UserSession has location info.
     */
    String selectedCity;
    /**
     * Row i on screen shows provinces.get(i), which lets openCityList find a province from the row
     * position alone.
     */
    List<ProvinceVO> provinces;

    private LinearLayout cityLayout;
    TextView locationView;

    private void setupViews(View contentView) {
        ImageView iconView = (ImageView) contentView.findViewById(R.id.item_personal_icon);
        locationView = (TextView) contentView.findViewById(R.id.item_personal_content);
        cityLayout = (LinearLayout) contentView.findViewById(R.id.ll_location_city);
        TextView subcontentView = (TextView) contentView.findViewById(R.id.item_personal_subcontent);
        ImageView arrowView = (ImageView) contentView.findViewById(R.id.item_personal_arrow);

        iconView.setVisibility(View.GONE);
        // Must come after locationView is assigned, since refreshLocation writes into it.
        refreshLocation();
        cityLayout.setOnClickListener(new ProvinceLocateListener(this));

        subcontentView.setText("GPS");
        subcontentView.setTextColor(getResources().getColor(R.color.pink));
        arrowView.setVisibility(View.GONE);

        LinearLayout provinceLayout = (LinearLayout) contentView.findViewById(R.id.province_layout);

        for (int i = 0; i < provinces.size(); i++) {

            ProvinceVO province = provinces.get(i);

            LinearLayout itemPersonal = (LinearLayout) LayoutInflater.from(
                    getApplicationContext()).inflate(R.layout.item_personal, null);

            ImageView icon = (ImageView) itemPersonal.findViewById(R.id.item_personal_icon);
            TextView itemContent = (TextView) itemPersonal.findViewById(R.id.item_personal_content);
            ImageView arrow = (ImageView) itemPersonal.findViewById(R.id.item_personal_arrow);
            icon.setVisibility(View.GONE);
            itemContent.setTextSize(15f);
            itemContent.setText(province.getName());
            // A province with no city list is chosen directly. Its arrow becomes a 22×15 dp check
            // icon, visible only when the name equals the user's saved position. Provinces with
            // cities keep the default arrow.
            if (province.getCities() == null) {
                arrow.setVisibility(View.GONE);
                arrow.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.dip2px(getApplicationContext(), 22), DensityUtil.dip2px(getApplicationContext(), 15)));
                arrow.setBackgroundResource(R.drawable.icon_red_selected);
                if (province.getName().equals(UserSession.getInstance().getUserVO().getMmUserPostion())) {
                    arrow.setVisibility(View.VISIBLE);
                }
            }
            itemPersonal.setOnClickListener(new ProvinceItemClickListener(this, arrow, i, province));

            provinceLayout.addView(itemPersonal);

        }

    }

    /**
     * Request code 0 is the one onActivityResult checks, so a city chosen with RESULT_OK also
     * closes this list.
     */
    static void openCityList(ProvinceActivity activity, int position) {
        ProvinceVO province = activity.provinces.get(position);
        Intent intent = new Intent(activity, CityActivity.class);
        intent.putExtra("provinceVO", province);
        activity.startActivityForResult(intent, 0);
    }

    /**
     * Shows the loading dialog, then queues an updateUserInfo.do request under "my" with the user
     * id and the new position; ProvinceUserToken supplies the response type.
     */
    static void updatePosition(ProvinceActivity activity, String position) {
        LoadingDialogHelper.showLoading(activity);
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("mmUserId", UserSession.getInstance().getUserVO().getMmUserId());
        params.put("mmUserPostion", position);
        ApiRequest apiRequest = new ApiRequest("updateUserInfo.do", params, "my", new ProvinceUserToken(activity).getType(), new PositionUpdateCallback(activity), new PositionErrorCallback(activity));
        RequestManager.getInstance().add(apiRequest);
    }

    /**
     * Rebuilds the header text. Location info wins over an error, and with neither the user is
     * told locating is in progress.
     */
    public final void refreshLocation() {
        location = null;
        selectedCity = null;
        locationView.setText("");
        LocationInfo locationInfo = UserSession.getInstance().getLocationInfo();

        location = UserSession.getInstance().getLocationError();

        if (locationInfo != null) {
            // Only one trailing 市 is cut: "深圳市" shows as "深圳", while "北京" is shown unchanged.
            selectedCity = locationInfo.getAddress().endsWith("市") ? locationInfo.getAddress().substring(0, locationInfo.getAddress().length() - 1) : locationInfo.getAddress();
            locationView.setText(selectedCity);
        } else if (location == null) {
            locationView.setText("定位中...");
        } else {
            locationView.setText("定位失败，请点击重试");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = LayoutInflater.from(this).inflate(R.layout.activity_province, null);
        setContentView(contentView);

        InputStreamReader isr;
        try {
            // The whole UTF-8 asset is joined line by line without separators; dropping line
            // breaks does not change JSON outside string values.
            isr = new InputStreamReader(getAssets().open("province.txt"), "UTF-8");
            BufferedReader br = new BufferedReader(isr);
            StringBuilder provincesString = new StringBuilder();
            String line;
            while ((line = br.readLine()) != null) {
                provincesString.append(line);
            }
            br.close();
            isr.close();

            Gson gson = new Gson();

            // ProvinceListType provides the generic list type Gson needs to build ProvinceVO
            // elements.
            provinces = gson.fromJson(provincesString.toString(), new ProvinceListType(this).getType());

        } catch (IOException e) {
            // On a read error only the trace is printed, and provinces keeps its previous value.
            e.printStackTrace();
        }

        // Runs after parsing because setupViews iterates provinces.
        setupViews(contentView);

        initActionBar("常居地选择", "", null, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                // Any other result from CityActivity leaves this screen open for another choice.
                if (resultCode == RESULT_OK) {
                    finish();
                }
                break;
        }
    }

}
