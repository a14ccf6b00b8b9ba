/*
 * Screen for creating a vote with a topic, up to four options and up to four photos. A picker
 * result replaces the photo selection and its decoded bitmaps. Publishing validates the input and
 * then either submits at once or, when bitmaps exist, hands off to PostVoteRunnable on a new
 * thread. uploadPhotos writes the bitmaps to disk, posts them in one multipart request, stores the
 * returned URLs in picUrls and reports through uiHandler messages. submitVote sends the vote with
 * those URLs as numbered votePic keys, so bitmaps, savedPhotoPaths and picUrls are state shared
 * across these steps.
 */
package com.obdato.mumsay.discover;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdato.mumsay.BaseActivity;
import com.obdato.mumsay.LeftViewClickListener;
import com.obdato.mumsay.R;
import com.obdato.mumsay.RightViewClickListener;
import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.ui.DialogHelper;
import com.obdato.mumsay.ui.LoadingDialogHelper;
import com.obdato.mumsay.ui.ToastHelper;
import com.obdato.mumsay.util.HttpUtil;
import com.obdato.mumsay.util.StorageUtil;
import com.obdato.mumsay.view.PhotosView;
import com.obdato.mumsay.view.PhotosView.OnPhotoClickedListener;
import com.obdato.mumsay.volley.ApiRequest;
import com.obdato.mumsay.volley.RequestManager;
import com.google.gson.Gson;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.util.EntityUtils;

/**
 * 发起投票
 */
public class VoteLaunchActivity extends BaseActivity implements LeftViewClickListener, RightViewClickListener {

	/**
	 * Paths returned by the picture picker. Each result replaces the list rather than merging into
	 * it, and its size drives the selected and remaining counts out of four.
	 */
	ArrayList<String> selectedPhotoPaths = new ArrayList<String>();
	PhotosView photosView;
	TextView photoCountText;
	private EditText contentEdit, option1Edit, option2Edit;
	EditText option3Edit, option4Edit;
	Button publishButton;
	private String content, option1Value, option2Value, option3Value, option4Value;
	/**
	 * Copy-on-write list, so the loops in recycleBitmaps and uploadPhotos iterate over a snapshot
	 * even if the list changes from another thread.
	 */
	List<Bitmap> bitmaps = new java.util.concurrent.CopyOnWriteArrayList<Bitmap>();
	/**
	 * Remote URLs of uploaded pictures. uploadPhotos replaces this list with the server result,
	 * and submitVote sends its entries as votePic1, votePic2 and so on.
	 */
	List<String> picUrls = new ArrayList<String>();
	/**
	 * Local JPEG files written by uploadPhotos, one per bitmap in the current list.
	 */
	List<String> savedPhotoPaths = new ArrayList<String>();

	/**
	 * Frees the pixel memory of every bitmap in the list. Callers that keep using the list must
	 * clear it afterwards, as onActivityResult does, because a recycled bitmap can no longer be
	 * drawn or compressed.
	 */
	private void recycleBitmaps() {
		for (Bitmap bitmap : bitmaps) {
			bitmap.recycle();
			System.gc();
		}
	}

	/**
	 * Writes the bitmap as a JPEG at quality 80, creating or overwriting the file at path. The
	 * finally block closes the stream even when writing or flushing throws, and any IOException
	 * reaches the caller.
	 */
	static void saveBitmap(Bitmap bitmap, String path) throws IOException {
		File file = new File(path);
		BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
		try {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
			bos.flush();
		} finally {
			bos.close();
		}
	}

	/**
	 * Created during construction with this activity, before onCreate hands it to the PhotosView.
	 */
	OnPhotoClickedListener photoClickListener = new AddPhotoClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vote_launch);

		LinearLayout photosLinear = (LinearLayout) findViewById(R.id.photos_linear);
		photosView = new PhotosView(this, photoClickListener);
		photosLinear.addView(photosView);

		// 投票的内容
		contentEdit = (EditText) findViewById(R.id.vote_content_edittext);
		// 投票的选项
		LinearLayout options = (LinearLayout) findViewById(R.id.vote_options_layout);
		// The options container is read by position: children 0 to 3 must be the four option
		// fields and child 4 the publish button, so reordering the layout breaks these casts.
		option1Edit = (EditText) options.getChildAt(0);
		option2Edit = (EditText) options.getChildAt(1);
		option3Edit = (EditText) options.getChildAt(2);
		option4Edit = (EditText) options.getChildAt(3);
		publishButton = (Button) options.getChildAt(4);
		publishButton.setOnClickListener(new ToggleInfoClickListener(this));
		
		photoCountText = (TextView) findViewById(R.id.photos_text2);
		initActionBar("发起投票", "发布", this, null, this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled picker leaves the current photos untouched.
		if (resultCode != RESULT_CANCELED) {
			// Only request code 0 is handled; results for any other code are ignored.
			switch (requestCode) {
			case 0:
				if (resultCode == Activity.RESULT_OK) {
					// The previous selection is dropped completely: views removed, bitmaps
					// recycled, then the list cleared so no recycled bitmap remains in it.
					photosView.removeAllViews();
					recycleBitmaps();
					bitmaps.clear();
					selectedPhotoPaths = (ArrayList<String>) data.getSerializableExtra("intent_selected_picture");
					photosView.addAddImg();
					if (selectedPhotoPaths.size() > 0) {
						// Decoding runs on a worker thread so the picker result is not handled on
						// the UI thread. Only decoded pictures are uploaded, so publishing waits
						// for the last one.
						setRightViewEnable(false);
						new Thread(new BitmapLoadRunnable(this)).start();
					} else {
						// With nothing selected, addImages runs right away with the now empty list
						// and the limit 4, and publishing stays enabled.
						photosView.addImages(bitmaps, 4);
					}
					// Caption built from the selection size. For example, three paths give 3
					// selected and 4 - 3 = 1 still available.
					StringBuilder sbPhotoText = new StringBuilder("已选");
					sbPhotoText.append(selectedPhotoPaths.size()).append("张，还可选").append(4 - selectedPhotoPaths.size()).append("张图片");
					photoCountText.setText(sbPhotoText.toString());
				}
				break;
			default:
				break;
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Bitmaps still held when the screen is destroyed are recycled after the base class
		// teardown.
		recycleBitmaps();
	}

	// 编辑内容的返回确认
	@Override
	public void onBackPressed() {
		// The back key always asks for confirmation first; what happens on a positive answer is up
		// to FinishDialogListener.
		DialogHelper.showConfirm(this, "提醒", "确定退出此次编辑？", "是", "否", new FinishDialogListener(this));

	}

	@Override
	public void onLeftViewClickListener(View v) {
		// The action bar's left view goes through the same confirmation as the back key.
		onBackPressed();
	}

	// 提交投票
	@Override
	public void onRightViewClickListener(View v) {
		boolean validated = true;
		// 检查输入是否合法
		if (TextUtils.isEmpty(contentEdit.getText().toString().trim()) || contentEdit.getText().toString().length() < 4) {
			ToastHelper.showToast(this, "投票主题内容长度必须大于4个字");
			validated = false;
		} else {
			// Content is rejected with a toast when it is blank after trimming or its untrimmed
			// length is below 4; the option fields are read only when the content passes.
			content = contentEdit.getText().toString().trim();
			option1Value = option1Edit.getText().toString().trim();
			option2Value = option2Edit.getText().toString().trim();
			option3Value = option3Edit.getText().toString().trim();
			option4Value = option4Edit.getText().toString().trim();
			// j counts empty options among the four. More than 2 empty means fewer than two
			// filled: only option 1 filled gives j = 3 and blocks publishing.
			int j = 0;
			// 至少选两项
			if (TextUtils.isEmpty(option1Value)) {
				j++;
			}
			if (TextUtils.isEmpty(option2Value)) {
				j++;
			}
			if (TextUtils.isEmpty(option3Value)) {
				j++;
			}
			if (TextUtils.isEmpty(option4Value)) {
				j++;
			}
			if (j > 2) {
				ToastHelper.showToast(this, "请输入选项，至少填两项");
				validated = false;
			}
		}
		// 验证通过后
		if (validated) {
			// The loading dialog is shown before either path runs and is not dismissed in this
			// method.
			LoadingDialogHelper.showLoading(this);
			// 如果有图片
			if (bitmaps.size() > 0) {
				new Thread(new PostVoteRunnable(VoteLaunchActivity.this)).start();
			} else { // 无图
				submitVote();
			}
		}
	}

	/**
	 * 提交服务器
	 */
	final void submitVote() {
		// Insertion-ordered map. Options 1 and 2 are always sent, while the option 3 and 4 keys
		// are added only when those fields are non-empty.
		Map<String, String> params = new LinkedHashMap<String, String>();
		params.put("mmUserId", UserSession.getInstance().getUserVO().getMmUserId());
		params.put("voteContent", content);
		params.put("voteValue1", option1Value);
		params.put("voteValue2", option2Value);
		if (!TextUtils.isEmpty(option3Value)) {
			params.put("voteValue3", option3Value);
		}
		if (!TextUtils.isEmpty(option4Value)) {
			params.put("voteValue4", option4Value);
		}
		// Picture keys are one-based: two URLs become votePic1 and votePic2.
		for (int i = 0; i < picUrls.size(); i++) {
			String picUrl = picUrls.get(i);
			params.put("votePic" + (i + 1), picUrl);
		}
		// The response is parsed with UploadVoteResultType's type and delivered to
		// UploadVoteSuccessListener or UploadVoteErrorListener.
		ApiRequest requestPost = new ApiRequest("saveVote.do", params, "vote", new UploadVoteResultType(this).getType(),
				new UploadVoteSuccessListener(VoteLaunchActivity.this), new UploadVoteErrorListener(this), false);
		RequestManager.getInstance().add(requestPost);
	}

	/**
	 * 保存图片并上传，结果通过 uiHandler 通知(2=成功, 3=失败)
	 */
	static void uploadPhotos(VoteLaunchActivity activity) throws Exception {
		// Cleared first so paths from an earlier attempt are not uploaded again. File, network and
		// parsing exceptions are not caught in this method and leave through its throws clause.
		activity.savedPhotoPaths.clear();
		for (Bitmap bitmap : activity.bitmaps) {
			// Each file name is the current time to the millisecond, prefixed with IMG_ and ending
			// in .jpg.
			Date date = new Date(System.currentTimeMillis());
			SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmssSSS");
			String path = StorageUtil.getSavePath() + "/" + dateFormat.format(date) + ".jpg";
			saveBitmap(bitmap, path);
			activity.savedPhotoPaths.add(path);
		}
		FileBody[] fileBodies = new FileBody[activity.savedPhotoPaths.size()];
		for (int j = 0; j < fileBodies.length; j++) {
			fileBodies[j] = new FileBody(new File(activity.savedPhotoPaths.get(j)));
		}
		// Every image goes into a part named fileData, added in bitmap list order.
		MultipartEntity multipartEntity = new MultipartEntity();
		if (fileBodies.length > 0) {
			for (int i = 0; i < fileBodies.length; i++) {
				multipartEntity.addPart("fileData", fileBodies[i]);
			}
		} else { // 无图时上传默认图片
			// With no bitmaps, the bundled default_img drawable is written to disk and sent as the
			// only fileData part, with a JPEG content type.
			BitmapDrawable drawable = (BitmapDrawable) activity.getResources().getDrawable(R.drawable.default_img);
			String defaultPath = StorageUtil.getSavePath() + "default.png";
			saveBitmap(drawable.getBitmap(), defaultPath);
			multipartEntity.addPart("fileData", new FileBody(new File(defaultPath), "", "image/jpeg", "UTF-8"));
		}
		String mmUserId = UserSession.getInstance().getUserVO().getMmUserId();
		// The user id is sent as a plain text part alongside the files.
		multipartEntity.addPart("mmUserId", new StringBody(mmUserId));
		Log.e("TAG", new StringBuilder("url: ").append(ApiRequest.getBaseUrl() + "mamisay/vote/saveVotePics.do").toString());
		HttpResponse response = HttpUtil.post(ApiRequest.getBaseUrl() + "mamisay/vote/saveVotePics.do", multipartEntity);
		// A status other than 200, a missing body, or a result code other than "000000" posts
		// message 3. Only the "000000" path updates picUrls and posts message 2.
		if (200 == response.getStatusLine().getStatusCode()) {
			HttpEntity responseEntity = response.getEntity();
			if (responseEntity != null) {
				String result = EntityUtils.toString(responseEntity);
				Log.e("upload result：", result);
				OutputVO output = (OutputVO) new Gson().fromJson(result, new UploadPicsResultType(activity).getType());
				if ("000000".equals(output.getBody().getCode())) {
					// The server's result list replaces picUrls outright.
					activity.picUrls = (List) output.getBody().getResult();
					activity.uiHandler.obtainMessage(2).sendToTarget();
				} else {
					activity.uiHandler.obtainMessage(3).sendToTarget();
				}
				// Runs only when a body existed, after the message has already been posted.
				responseEntity.consumeContent();
			} else {
				activity.uiHandler.obtainMessage(3).sendToTarget();
				Log.d("Header", "entity null");
			}
		} else {
			activity.uiHandler.obtainMessage(3).sendToTarget();
			Log.d("Header", "status is " + response.getStatusLine().getStatusCode());
		}
	}

	/**
	 * Created at construction time; uploadPhotos uses it to report the upload outcome as message 2
	 * or 3.
	 */
	Handler uiHandler = new VoteLaunchHandler(this);
}
