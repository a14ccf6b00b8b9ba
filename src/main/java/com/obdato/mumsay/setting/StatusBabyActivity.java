/*
 * Full add-baby screen with name, birthday, gender and photo. A picked picture is cropped to a
 * square, shown and written to photoFile. On save the fields are checked; if a photo was saved it
 * is uploaded with FinalHttp to the portrait endpoint, otherwise saveBaby posts the baby straight
 * away. saveBaby sends one baby as JSON to setNewCustomer.do as user type 3. When the session user
 * is already type 3, onCreate fills the fields from the stored UserInfoVO.
 */
package com.obdato.mumsay.setting;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdato.mumsay.BaseActivity;
import com.obdato.mumsay.R;
import com.obdato.mumsay.RightViewClickListener;
import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.entity.BabyVO;
import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.UserInfoVO;
import com.obdato.mumsay.entity.UserVO;
import com.obdato.mumsay.ui.DatePickerUtil;
import com.obdato.mumsay.ui.LoadingDialogHelper;
import com.obdato.mumsay.ui.ToastHelper;
import com.obdato.mumsay.util.DensityUtil;
import com.obdato.mumsay.util.PrefsHelper;
import com.obdato.mumsay.util.StorageUtil;
import com.obdato.mumsay.view.ActionSheet;
import com.obdato.mumsay.view.CircularImage;
import com.obdato.mumsay.volley.RequestManager;
import com.obdato.mumsay.volley.ApiRequest;
import com.google.gson.Gson;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxParams;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class StatusBabyActivity extends BaseActivity implements View.OnClickListener, RightViewClickListener, ActionSheet.ActionSheetListener {

	int statusType = 0;
	/**
	 * 选择的生日
	 */
	Calendar birthCalendar;
	private LinearLayout nameLayout;
	private EditText nameEdit;
	/**
	 * 宝宝性别
	 */
	private int gender;
	private LinearLayout genderLayout;
	private LinearLayout birthLayout;
	TextView birthText;
	private TextView genderText;
	private CircularImage iconView;

	/**
	 * 采集到的图片路径
	 */
	private ArrayList<String> picturePaths = new ArrayList<String>();

	File photoFile;
	DatePickerDialog.OnDateSetListener dateSetListener;

	/**
	 * The photo file name is fixed when the activity object is built, from the pattern
	 * IMG_yyyyMMdd_HHmmss plus .jpg in the storage directory, so each crop on this screen
	 * overwrites the same file.
	 */
	public StatusBabyActivity() {
		String storageDir = StorageUtil.getStorageDir();
		long timeMillis = System.currentTimeMillis();
		Date date = new Date(timeMillis);
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
		String dateFormat = simpleDateFormat.format(date);
		String fileName = dateFormat + ".jpg";

		photoFile = new File(storageDir, fileName);
		dateSetListener = new BabyDateSetListener(this);
	}

	/**
	 * filepath is set as the picture only when non-empty; an empty string posts the baby without
	 * one.
	 */
	final void saveBaby(final String filepath) {
		LoadingDialogHelper.showLoading(this);

		Map<String, String> params = new LinkedHashMap<String, String>();
		params.put("mmUserType", "3");

		List<BabyVO> babys = new ArrayList<BabyVO>();
		BabyVO baby = new BabyVO();
		baby.setMmChildName(nameEdit.getText().toString().trim());
		baby.setMmChildBirth(birthText.getText().toString());
		// gender holds the action sheet index, 0 for boy and 1 for girl, while the server uses 1
		// and 2, so a girl is sent as "2".
		baby.setMmChildSex((gender + 1) + "");
		if (!TextUtils.isEmpty(filepath)) {
			baby.setMmChildPic(filepath);
		}
		babys.add(baby);
		Gson gson = new Gson();
		String babyParams = gson.toJson(babys);
		params.put("mmChildren", babyParams);
		UserVO userVO = UserSession.getInstance().getUserVO();
		if (userVO != null) {
			params.put("mmUserId", userVO.getMmUserId());
		}
		ApiRequest<OutputVO<UserVO>> apiRequestTemp = new ApiRequest<OutputVO<UserVO>>("setNewCustomer.do", params,
			"user",
			new BabyUserVOTypeToken2(this).getType(), new BabySaveCallback2(this), new BabyErrorHandler(this));
		RequestManager.getInstance().add(apiRequestTemp);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled picker or crop stops here, leaving the previous photo and tag as they were.
		if (resultCode == RESULT_CANCELED) {
			// 返回的结果为0,表示为取消操作
			return;
		}

		switch (requestCode) {
			// Request 0 is the picture picker: its first path is passed as a file URI to the
			// system crop action, which is asked for a 1:1 crop scaled to a 50dp square with the
			// bitmap returned in the result.
			case 0:
				if (resultCode == RESULT_OK) {
					picturePaths = (ArrayList<String>) data.getSerializableExtra("intent_selected_picture");
					Uri uri = Uri.parse("file://" + picturePaths.get(0));
					Intent intent = new Intent("com.android.camera.action.CROP");
					intent.setDataAndType(uri, "image/*");
					intent.putExtra("crop", "true");
					intent.putExtra("aspectX", 1);// 裁剪框比例
					intent.putExtra("aspectY", 1);
					intent.putExtra("outputX", DensityUtil.dip2px(getApplicationContext(), 50f));// 输出图片大小
					intent.putExtra("outputY", DensityUtil.dip2px(getApplicationContext(), 50f));
					intent.putExtra("return-data", true);
					// The crop result comes back as request 1.
					startActivityForResult(intent, 1);
					
				}
				break;
			case 1:
				// The cropped bitmap arrives in the "data" extra because return-data was set; the
				// YES tag tells the save button a photo is ready to upload.
				Bitmap photoBmp = data.getParcelableExtra("data");
				iconView.setImageBitmap(photoBmp);
				iconView.setTag("YES");

				// The bitmap is written as JPEG at quality 100 to photoFile; if writing fails the
				// tag is cleared so saving skips the upload, though the image stays on screen.
				try {
					FileOutputStream fileOutputStream = new FileOutputStream(photoFile);
					photoBmp.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
					fileOutputStream.close();
				} catch (IOException e1) {
					iconView.setTag(null);
					e1.printStackTrace();
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void onClick(final View v) {
		switch (v.getId()) {
			case R.id.status_baby_layout2:
				DatePickerUtil.showDatePicker(this, birthCalendar, "宝宝生日", dateSetListener);
				break;
			case R.id.status_baby_layout3:
				// The action sheet style is applied to the activity before the sheet is built.
				setTheme(R.style.ActionSheetStyleIOS7);
				// The two buttons give index 0 for boy and 1 for girl in onOtherButtonClick.
				ActionSheet.createBuilder(this, getSupportFragmentManager())
					.setCancelButtonTitle("取消")
					.setOtherButtonTitles("男孩", "女孩")
					.setCancelableOnTouchOutside(true).setListener(this).show();
				break;
			default:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_status_baby);

		statusType = getIntent().getIntExtra("statusType", 0);

		birthCalendar = Calendar.getInstance();

		initActionBar("添加宝宝", "完成", null, this);

		nameEdit = (EditText) findViewById(R.id.status_baby_edittext);
		nameLayout = (LinearLayout) findViewById(R.id.status_baby_layout1);
		birthLayout = (LinearLayout) findViewById(R.id.status_baby_layout2);
		genderLayout = (LinearLayout) findViewById(R.id.status_baby_layout3);
		iconView = (CircularImage) findViewById(R.id.item_usericon);
		((LinearLayout) iconView.getParent()).setOnClickListener(new AlbumPickClickListener(this));

		birthLayout.setOnClickListener(this);
		genderLayout.setOnClickListener(this);
		birthText = (TextView) birthLayout.findViewById(R.id.item_personal_subcontent);
		genderText = (TextView) genderLayout.findViewById(R.id.item_personal_subcontent);
		TextView genderName = (TextView) genderLayout.findViewById(R.id.item_personal_content);
		genderName.setText("宝宝性别");

		UserVO userVO = UserSession.getInstance().getUserVO();
		// Only a user of type 3 with stored info gets the fields filled.
		if (userVO != null && userVO.getMmUserType() == 3) {
			UserInfoVO presentInfo = UserSession.getInstance().getUserInfoVO();
			if (presentInfo != null) {
				String name = presentInfo.getMmChildName();

				// The birthday is stored in milliseconds; at zero or below the calendar keeps
				// today, and that date is still written to the birth text.
				if (presentInfo.getMmChildBirthDay() > 0) {
					birthCalendar.setTime(new Date(presentInfo.getMmChildBirthDay()));
				}

				// The stored sex is a decimal string: "1" maps to gender 0 (boy) and "2" to 1
				// (girl); other numbers leave gender and its text unchanged.
				int sex = Integer.parseInt(presentInfo.getMmChildSex());

				if (presentInfo.getMmChildPic() != null) {
					RequestManager.loadImage(presentInfo.getMmChildPic(), iconView, R.drawable.default_icon_user,
						R.drawable.default_icon_user);
				}

				nameEdit.setText(name);
				String dateString = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(birthCalendar.getTime());
				birthText.setText(dateString);

				switch (sex) {
					case 1:
						gender = 0;
						genderText.setText("男孩");
						break;
					case 2:
						gender = 1;
						genderText.setText("女孩");
						break;
					default:
						break;
				}

			}
		}

	}

	@Override
	public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
	}

	@Override
	public void onOtherButtonClick(ActionSheet actionSheet, int index) {
		// The index is kept as gender; indexes other than 0 and 1 leave the text unchanged.
		gender = index;
		switch (gender) {
			case 0:
				genderText.setText("男孩");
				break;
			case 1:
				genderText.setText("女孩");
				break;
			default:
				break;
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
	public void onRightViewClickListener(View rightView) {
		// The analytics event is sent only while the firstLaunch preference reads true.
		if (PrefsHelper.getBooleanPrefTrue(this, "firstLaunch")) {
			com.analytics.agent.AnalyticsTracker.onEvent(this, "add_user_state_add_baby");
		}
		// Name, birth and gender texts must all be non-empty; the photo is optional.
		if (TextUtils.isEmpty(nameEdit.getText())
			|| TextUtils.isEmpty(birthText.getText())
			|| TextUtils.isEmpty(genderText.getText())) {
			ToastHelper.showToast(this, "填写信息后再保存!");
			return;
		}
		if ("YES".equals(iconView.getTag())) {
			LoadingDialogHelper.showLoading(this);
			FinalHttp finalHttp = new FinalHttp();
			AjaxParams ajaxParams = new AjaxParams();

			// The upload carries the form fields mmUserId, when there is a session user, and
			// fileData holding photoFile.
			if (UserSession.getInstance().getUserVO() != null) {
				ajaxParams.put("mmUserId", UserSession.getInstance().getUserVO().getMmUserId());
			}

			try {
				ajaxParams.put("fileData", photoFile);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
			// ImageUploadCallback handles the reply from the base URL plus the portrait upload
			// path.
			finalHttp.post(ApiRequest.getBaseUrl() + "app/upload/uploadportrait.do",
				ajaxParams,
				new ImageUploadCallback(this));
		} else {
			// Without a saved photo the baby is posted at once with no picture.
			saveBaby("");
		}
	}
}
