/*
 * Lets the user pick one of the fixed report reasons, or type their own under 其他, and submits it
 * together with the report type and the id passed in the Intent. selectedMap holds one flag per
 * reason index, the reason list's adapter is given this activity, and the title bar's 提交 button
 * runs the submit.
 */
package com.obdato.mumsay.quanquan;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.obdato.mumsay.BaseActivity;
import com.obdato.mumsay.R;
import com.obdato.mumsay.RightViewClickListener;
import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.ui.LoadingDialogHelper;
import com.obdato.mumsay.ui.ToastHelper;
import com.obdato.mumsay.volley.ApiRequest;
import com.obdato.mumsay.volley.RequestManager;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 举报页面
 */
public class ReportActivity extends BaseActivity implements RightViewClickListener {

    String[] reasons = {"垃圾营销，广告、刷评论、买卖粉丝", "敏感信息", "淫秽色情", "骚扰我",
            "欺诈，虚假活动", "侵权，诽谤、冒用、抄袭等", "其他"};
    Map<Integer, Boolean> selectedMap = new HashMap<>();

    private ListView listView;
    EditText reasonEdit;

    private int opinionType;
    private String reportId;

    /**
     * Fills keys 0 to 6 with false, so every index the submit loop reads has a value and the
     * unboxing in selectedMap.get(i) finds a Boolean.
     */
    final void initSelectedMap() {
        for (int i = 0; i < reasons.length; i++) {
            selectedMap.put(i, false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        // opinionType is 0 when the extra is absent, and the comment popup sends 3. reportId is
        // read as a String, so senders must put a String extra.
        opinionType = getIntent().getIntExtra("opinionType", 0);
        initSelectedMap();
        reportId = getIntent().getStringExtra("reportId");
        // 初始化顶部栏
        initActionBar("举报", "提交", null, this);
        // 获取布局
        reasonEdit = (EditText) findViewById(R.id.edit_text);
        listView = (ListView) findViewById(R.id.listview);
        listView.setAdapter(new ReportReasonAdapter(this));
    }

    @Override
    public void onRightViewClickListener(View view) {
        // 获取选中的原因
        String reason = "";
        // The first selected index wins. With none selected, reason stays empty and the toast asks
        // for a reason.
        for (int i = 0; i < selectedMap.size(); i++) {
            if (selectedMap.get(i)) {
                reason = reasons[i];
                break;
            }
        }
        // Choosing 其他 swaps in the trimmed text from the edit box, so "  spam " becomes "spam"; a
        // blank box leaves reason empty and nothing is sent.
        if ("其他".equals(reason)) {
            reason = reasonEdit.getText().toString().trim();
        }
        if (!TextUtils.isEmpty(reason)) {
            // 提交
            LoadingDialogHelper.showLoading(this);
            Map<String, String> data = new LinkedHashMap<>();
            data.put("mmUserId", UserSession.getInstance().getUserVO().getMmUserId());
            data.put("reportType", "" + opinionType);
            data.put("reportedId", reportId);
            data.put("mmReportReason", reason);
            ApiRequest request = new ApiRequest("reportInfo.do", data, "topic",
                    new ReportOutputTypeToken(this).getType(),
                    new ReportSubmitCallback(this),
                    new ReportErrorCallback(this), false);
            RequestManager.getInstance().addRequest(request);
        } else {
            ToastHelper.showToast(this, "请选择举报原因");
        }
    }
}
