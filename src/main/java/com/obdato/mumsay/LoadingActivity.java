/*
 * Runs the launch screen: it starts location, requests a start-page ad image sized to the screen,
 * and decides which page the app opens next. onCreate sends previewActivityAds.do with a
 * definition code chosen from the screen size, and its reply and errors go to separate listener
 * objects. startCountdown shows the countdown text and runs LoadingCountdownTask on a new thread.
 * enterNextPage routes to the guide, main or status-setting page and finishes this activity.
 * onPause and onResume use countdownFinished to restart the countdown when the screen comes back.
 */
package com.obdato.mumsay;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdato.mumsay.entity.UserVO;
import com.obdato.mumsay.guide.GuideActivity;
import com.obdato.mumsay.location.LocationHelper;
import com.obdato.mumsay.setting.StatusSettingActivity;
import com.obdato.mumsay.util.AppUtil;
import com.obdato.mumsay.util.PrefsHelper;
import com.obdato.mumsay.util.ScreenUtil;
import com.obdato.mumsay.view.ActionSheet;
import com.obdato.mumsay.volley.ApiRequest;
import com.obdato.mumsay.volley.RequestManager;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 启动页
 */
public class LoadingActivity extends BaseActivity implements
        ActionSheet.ActionSheetListener {
    private FrameLayout splashLayout;
    ImageView splashImage;//启动页广告图
    private ImageView channelImage;
    TextView countdownText;
    int countdownSeconds = 4;
    /**
     * Set by onPause only while the countdown thread is alive; onResume clears it and starts a new
     * countdown only if that thread has stopped by then.
     */
    boolean countdownFinished;
    private Thread countdownThread;
    Handler handler = new LoadingHandler(this);

    final void startCountdown() {
        countdownText.setVisibility(View.VISIBLE);
        // Each call creates a fresh thread, since a Thread object can be started only once.
        countdownThread = new Thread(new LoadingCountdownTask(this));
        countdownThread.start();
    }

    /**
     * Returns true regardless; the value only reports that the flag was set.
     */
    static boolean markCountdownFinished(LoadingActivity activity) {
        activity.countdownFinished = true;
        return true;
    }

    final void enterNextPage() {
        UserVO userVO = UserSession.getInstance().getUserVO();
        //读取版本号
        int oldVersion = PrefsHelper.getIntPref(LoadingActivity.this,
                "version");
        int newVersion = AppUtil.getVersionCode(LoadingActivity.this);
        Intent goIntent;
        // A stored version of 0 or no session user leads to the guide. Otherwise a user type above
        // 0 opens the main page and any other type the status-setting page. Example: stored 12 and
        // type 2 give MainActivity; stored 12 and type 0 give StatusSettingActivity.
        if (oldVersion == 0 || userVO == null) {
            goIntent = new Intent(getApplicationContext(), GuideActivity.class);
        } else if (UserSession.getInstance().getUserVO().getMmUserType() > 0) {
            goIntent = new Intent(getApplicationContext(), MainActivity.class);
        } else {
            goIntent = new Intent(getApplicationContext(), StatusSettingActivity.class);
        }
        // Records the current version code before leaving; the next launch reads this value as
        // oldVersion.
        PrefsHelper.putIntPref(this, "version", newVersion);
        startActivity(goIntent);
        overridePendingTransition(android.R.anim.fade_in,
                android.R.anim.fade_out);
        // Finishing removes the launch screen, so Back from the next page does not return here.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocationHelper.start(getApplicationContext());
        setContentView(R.layout.activity_loading);
        splashLayout = (FrameLayout) findViewById(R.id.splash_layout);
        splashImage = (ImageView) findViewById(R.id.splash_iv);
        channelImage = (ImageView) findViewById(R.id.channel_iv);
        countdownText = (TextView) findViewById(R.id.countdown_tv);
        countdownText.setOnClickListener(new LoadingRetryClickListener(this));
        //请求显示广告图
        Map<String, String> params = 
                new LinkedHashMap<String, String>();
        UserVO userVO = UserSession.getInstance().getUserVO();
        // Without a user holding a non-empty id, the ad request carries no mmUserId.
        if (userVO != null && !TextUtils.isEmpty(userVO.getMmUserId())) {
            params.put("mmUserId", userVO.getMmUserId());
        }
        params.put("mmUserPage", "startPage");
        int screenWidth = ScreenUtil.getScreenWidth(this);
        int screenHeight = ScreenUtil.getScreenHeight(this);
        // The width selects the code, and height is checked only for 1080: 1080x1800 gives a4, any
        // other 1080-wide screen gives a5, and widths not listed, such as 720, fall to a2.
        switch (screenWidth) {
            case 480:
                params.put("definition", "a1");
                break;
            case 800:
                params.put("definition", "a3");
                break;
            case 1080:
                if (screenHeight == 1800)
                    params.put("definition", "a4");
                else
                    params.put("definition", "a5");
                break;
            case 1152:
                params.put("definition", "a6");
                break;
            case 1536:
                params.put("definition", "a7");
                break;
            default:
                params.put("definition", "a2");
                break;
        }
        Type type = 
                new LoadingAdTypeToken(this).getType();
        ApiRequest adRequest = new ApiRequest(
                "previewActivityAds.do", params, "newPage", type,
                new LoadingAdResponseListener(this),
                new LoadingErrorListener(this));
        RequestManager.getInstance().add(adRequest);
    }

    @Override
    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
    }

    @Override
    public void onOtherButtonClick(ActionSheet actionsheet, int index) {
        // Buttons 0 and 1 both continue to the next page; button 2 closes this activity without
        // moving on.
        switch (index) {
            case 0:
                enterNextPage();
                break;
            case 1:
                enterNextPage();
                break;
            case 2:
                LoadingActivity.this.finish();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (countdownThread != null && countdownThread.isAlive()) {
            markCountdownFinished(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (countdownFinished) {
            countdownFinished = false;
            // Keeps a second thread from starting while the old one is still running after the
            // pause.
            if (countdownThread == null || !countdownThread.isAlive()) {
                startCountdown();
            }
        }
    }
}
