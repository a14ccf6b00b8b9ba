/*
 * One text screen with three modes chosen by the opinionType extra: report (1), blog comment (10)
 * and, for any other value, feedback. A text watcher calls updateSubmitState to toggle the action
 * bar's submit button, and a tap on it builds a parameter map for the mode and queues an
 * ApiRequest whose result and error listeners receive this activity.
 */
package com.obdato.mumsay.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.obdato.mumsay.BaseActivity;
import com.obdato.mumsay.R;
import com.obdato.mumsay.RightViewClickListener;
import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.ui.LoadingDialogHelper;
import com.obdato.mumsay.ui.ToastHelper;
import com.obdato.mumsay.volley.ApiRequest;
import com.obdato.mumsay.volley.RequestManager;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 意见反馈
 */
public class OpinionActivity extends BaseActivity implements RightViewClickListener {

	EditText inputView;
	private int opinionType;
	private String reportId;
	private String blogId;

	public static int defaultType = 2 ;

	/**
	 * 输入内容超过3个字时才允许提交
	 */
	static void updateSubmitState(OpinionActivity activity) {
		// Trimmed length above 3 means at least four characters between the first and last
		// non-space; for example "  ab c " trims to "ab c" (length 4) and enables submit.
		if (activity.inputView.getText().toString().trim().length() > 3) {
			activity.setRightViewEnable(true);
		} else {
			activity.setRightViewEnable(false);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_oponion);

		// Defaults to 0, which selects the feedback mode; reportId and blogId may be null when
		// their mode is not used.
		opinionType = getIntent().getIntExtra("opinionType", 0);
		reportId = getIntent().getStringExtra("reportId");
		blogId = getIntent().getStringExtra("blogId");
		inputView = (EditText) findViewById(R.id.oponion_edittext);
		inputView.addTextChangedListener(new OpinionTextWatcher(this));

		if (opinionType == 1) {
			initActionBar("举报", "提交", null, OpinionActivity.this);
			inputView.setHint("请输入您的举报原因");
		} else if (opinionType == 10) {
			initActionBar("发表评论", "提交", null, OpinionActivity.this);
			inputView.setHint("说点儿什么");
		} else {
			initActionBar("意见反馈", "提交", null, OpinionActivity.this);
		}

		// Submit starts disabled because the watcher only runs once the text changes.
		setRightViewEnable(false);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * 响应右侧的点击方案
	 */
	@Override
	public void onRightViewClickListener(View v) {
		String url;
		String tag;

		if (opinionType != 10) {
			// This check uses the untrimmed text, so spaces count toward the four characters.
			if (!inputView.getText().toString().equals("") && inputView.getText().toString().length() >= 4) {
				LoadingDialogHelper.showLoading(this);
				Map<String, String> parmsMap = new LinkedHashMap<String, String>();
				
				// The session user must already be loaded here, since getUserVO is dereferenced
				// directly.
				parmsMap.put("mmUserId", UserSession.getInstance().getUserVO().getMmUserId());
				if (opinionType == 1) {
					// Report mode sends report type "1" with the reported id and the typed reason;
					// the tag "vote" groups the request.
					url = "reportVote.do";
					tag = "vote";
					parmsMap.put("mmReportType", "1");
					parmsMap.put("mmReportId", reportId);
					parmsMap.put("mmReportReason", inputView.getText().toString());
				} else {
					url = "submitFeedback.do";
					tag = "my";
					parmsMap.put("mmFeedbackTitle", "");
					parmsMap.put("mmFeedbackContent", inputView.getText().toString());
				}

				// The request is only queued here; the loading dialog shown above is left to the
				// listeners to close.
				ApiRequest opinionRequest = new ApiRequest(url, parmsMap, tag, new OpinionResultType(this).getType(),
						new OpinionFinishListener(this), new OpinionRequestErrorListener(this));
				RequestManager.getInstance().addRequest(opinionRequest);
			} else {
				ToastHelper.showToast(this, "内容长度必须大于4个字");
			}
		} else {
			// Comment mode rejects only blank text, with no length minimum, and sends comment type
			// "3" for the blog id from the intent.
			if (inputView.getText().toString().trim().equals("")) {
				ToastHelper.showToast(this, "评论内容不能为空");
			} else {
				String content = inputView.getText().toString();
				LoadingDialogHelper.showLoading(this);
				Map<String, String> parmsMap = new LinkedHashMap<String, String>();
				parmsMap.put("mmUserId", UserSession.getInstance().getUserVO().getMmUserId());
				parmsMap.put("ooBlogId", blogId);
				parmsMap.put("commentType", "3");
				parmsMap.put("ooCommentDesc", content);

				ApiRequest opinionRequest = new ApiRequest("saveBlogComments.do", parmsMap, "comment",
						new OpinionOutputType(this).getType(), new OpinionSubmitListener(this), new OpinionErrorListener(this));
				RequestManager.getInstance().addRequest(opinionRequest);
			}
		}
	}

}
