/*
 * Settings screen. onCreate labels every child row of the layout except the last from menuTitles
 * by index, hides some rows, and keeps the profile row, the cache-size view and the version view.
 * Each row gets a SettingItemClickListener carrying its index, and handleItemClick maps an index
 * to an action. onResume switches the login button and the profile row between guest and logged-in
 * states. onClick branches on that button's text, so the two must stay in step.
 */
package com.obdato.mumsay.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdato.mumsay.BaseActivity;
import com.obdato.mumsay.R;
import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.login.LoginActivity;
import com.obdato.mumsay.ui.DialogHelper;
import com.obdato.mumsay.ui.LoadingDialogHelper;
import com.obdato.mumsay.util.AppUtil;
import com.obdato.mumsay.util.StorageUtil;
import com.obdato.mumsay.volley.ApiRequest;
import com.obdato.mumsay.volley.RequestManager;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

public class SettingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Index i here names layout row i and case i in handleItemClick; reordering one means
     * reordering all three.
     */
    private String[] menuTitles = new String[]{"个人资料", "消息设置", "清除缓存", "评价", "版本更新", "关于"};
    private Button loginButton;

    boolean logoutPending = false;
    Handler handler = new CacheClearHandler(this);
    private TextView versionView;
    /**
     * Shows the size of StorageUtil's cache directory, set once in onCreate.
     */
    TextView cacheSizeView;
    private View userInfoItem;

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // State "viewer" marks a guest. This is re-checked on every resume, so returning from
        // another screen refreshes the button text that onClick later reads.
        if ("viewer".equals(UserSession.getInstance().getUserVO().getMmUserState())) {
            // 游客
            loginButton.setText("立即登录");
            userInfoItem.setVisibility(View.GONE);
        } else {
            loginButton.setText("退出登录");
            userInfoItem.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout contentView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.activity_setting, null);
        setContentView(contentView);

        loginButton = (Button) contentView.findViewById(R.id.setting_login_btn);
        loginButton.setOnClickListener(this);

        // Stops one short of the child count, so the last child is never treated as a menu row; no
        // more rows than menuTitles entries may precede it.
        for (int i = 0; i < contentView.getChildCount() - 1; i++) {
            LinearLayout childLayout = (LinearLayout) contentView.getChildAt(i);
            ImageView menuIcon = (ImageView) childLayout.findViewById(R.id.item_personal_icon);
            TextView menuTitle = (TextView) childLayout.findViewById(R.id.item_personal_content);

            menuIcon.setVisibility(View.GONE);
            menuTitle.setText(menuTitles[i]);

            // Hidden rows keep their index and listener, so positions after them do not shift.
            if ("草稿箱".equals(menuTitles[i]) || "评价".equals(menuTitles[i])) {
                childLayout.setVisibility(View.GONE);
            }

            // The profile row starts hidden when isUserLand() is false; its reference is kept so
            // onResume can toggle it.
            if ("个人资料".equals(menuTitles[i])) {
                if (!isUserLand()) {
                    childLayout.setVisibility(View.GONE);
                }
                userInfoItem = childLayout;
            }

            if ("清除缓存".equals(menuTitles[i])) {
                cacheSizeView = (TextView) childLayout.findViewById(R.id.item_personal_subcontent);
                File cacheDir = new File(StorageUtil.getCachePath());
                // The size is measured once here, not on resume.
                cacheSizeView.setText(AppUtil.getFileSize(cacheDir.getPath()));
            }

            if ("版本更新".equals(menuTitles[i])) {
                versionView = (TextView) childLayout.findViewById(R.id.item_personal_subcontent);
                // isNewVersion is not declared in this class; when true, the version row shows the
                // new badge.
                if (isNewVersion) {
                    versionView.setBackgroundResource(R.drawable.icon_new);
                } else {
                    versionView.setBackgroundDrawable(null);
                }
            }

            childLayout.setOnClickListener(new SettingItemClickListener(this, i));
        }

        initActionBar("设置", "", null, null);

    }

    /**
     * Position equals the menuTitles index. Row 0 re-checks isUserLand() before opening profile
     * editing and logging the my_set_wdzl event. Row 2 hands CacheClearListener to a confirm
     * dialog, row 3 only logs, and row 4 calls quaryLastVersion(true).
     */
    static void handleItemClick(SettingActivity activity, int position) {
        switch (position) {
            case 0:
                if (activity.isUserLand()) {
                    activity.startActivity(new Intent(activity, UpdatePersonalInfoActivity.class));
                    com.analytics.agent.AnalyticsTracker.onEvent(activity, "my_set_wdzl");
                }
                break;
            case 1:
                activity.startActivity(new Intent(activity.getApplicationContext(), MessagePushActivity.class));
                break;
            case 2:
                DialogHelper.showConfirm(activity, "提醒",
                        "保留缓存可以节省网络流量，确定清除SD卡图片缓存？",
                        "确定", "取消", new CacheClearListener(activity));
                break;
            case 3:
                Log.e("TAG", "好友邀请码");
                break;
            case 4:
                activity.quaryLastVersion(true);
                break;
            case 5:
                activity.startActivity(new Intent(activity, AboutActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // onResume sets the text "退出登录" only for non-guests. In that case a logout1.do request
        // under "user" is queued behind a loading dialog. Any other text opens LoginActivity with
        // loginType 1.
        if ("退出登录".equals(loginButton.getText())) {
            LoadingDialogHelper.showLoading(this);
            Map<String, String> params = new LinkedHashMap<String, String>();
            params.put("mmUserId", UserSession.getInstance().getUserVO().getMmUserId());
            ApiRequest apiRequest = new ApiRequest("logout1.do", params, "user", new SettingUserToken(SettingActivity.this).getType(), new LogoutCallback(this), new SettingErrorCallback(this));
            RequestManager.getInstance().add(apiRequest);
        } else {
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            intent.putExtra("loginType", 1);
            startActivity(intent);
        }
    }
}
