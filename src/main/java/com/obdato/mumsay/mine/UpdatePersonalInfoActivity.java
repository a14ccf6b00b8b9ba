/*
 * Profile editing screen. onCreate walks every child row of the layout, keeps the subview each row
 * index needs in a field, and gives each row a PersonalInfoItemClickListener with its index.
 * refreshUserInfo fills those fields from the session UserVO on every resume. handleItemClick maps
 * a row index to an editor: another screen, an ActionSheet for sex, or a date picker seeded from
 * calendar. Sex, birthday and picture values go through updateUserInfo to updateUserInfo.do. A new
 * avatar takes an album pick, a system crop and a JPEG saved into photoFile, then a multipart
 * upload.
 */
package com.obdato.mumsay.mine;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdato.mumsay.BaseActivity;
import com.obdato.mumsay.MultipleChoiceAlbumActivity;
import com.obdato.mumsay.R;
import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.entity.UserVO;
import com.obdato.mumsay.ui.DatePickerUtil;
import com.obdato.mumsay.ui.LoadingDialogHelper;
import com.obdato.mumsay.util.DensityUtil;
import com.obdato.mumsay.util.StorageUtil;
import com.obdato.mumsay.view.ActionSheet;
import com.obdato.mumsay.view.CircularImage;
import com.obdato.mumsay.volley.ApiRequest;
import com.obdato.mumsay.volley.RequestManager;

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
import java.util.Locale;
import java.util.Map;

public class UpdatePersonalInfoActivity extends BaseActivity implements ActionSheet.ActionSheetListener {

    /**
     * Index i names layout row i, the field chosen for it in onCreate and case i in
     * handleItemClick.
     */
    private String[] menuTitles = new String[]{"头像", "用户名", "账号", "手机", "修改密码", "性别", "生日", "城市"};
    private CircularImage avatarView;
    private TextView nicknameView;
    TextView loginTypeView;
    private TextView phoneView;
    private TextView sexView;
    private TextView birthdayView;
    private TextView bindPhoneView;
    private TextView regionView;
    /**
     * Zero-based: server sex 1 (男) becomes 0 and 2 (女) becomes 1, matching the ActionSheet button
     * order; updateUserInfo adds 1 back.
     */
    private int selectedSex;

    /**
     * Seeds the birthday picker; onCreate gives it a default, and refreshUserInfo replaces that
     * with the stored birthday.
     */
    Calendar calendar = Calendar.getInstance();
    private ArrayList<String> selectedPictures = new ArrayList<String>();
    /**
     * The name is built once from the current time when the activity is created, so repeated crops
     * in one visit overwrite the same cache file.
     */
    File photoFile = new File(StorageUtil.getCachePath(), new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss").format(new Date(System.currentTimeMillis())) + ".jpg");
    DatePickerDialog.OnDateSetListener dateSetListener = new BirthdayDateSetListener(this);

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so values changed in UserSession while another screen was open
        // appear on return.
        refreshUserInfo();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calendar months are zero-based, so 0 is January.
        calendar.set(1980, 0, 1);
        LinearLayout contentView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.activity_update_personal_info, null);
        setContentView(contentView);

        // Every child is treated as a row here, so the layout may hold no more children than
        // menuTitles has entries.
        for (int i = 0; i < contentView.getChildCount(); i++) {
            LinearLayout childLayout = (LinearLayout) contentView.getChildAt(i);
            ImageView menuIcon = (ImageView) childLayout.findViewById(R.id.item_personal_icon);
            TextView menuTitle = (TextView) childLayout.findViewById(R.id.item_personal_content);
            TextView subContent = (TextView) childLayout.findViewById(R.id.item_personal_subcontent);
            CircularImage userIcon = (CircularImage) childLayout.findViewById(R.id.item_personal_usericon);
            ImageView arrow = (ImageView) childLayout.findViewById(R.id.item_personal_arrow);

            switch (i) {
                case 0: {
                    avatarView = userIcon;
                    break;
                }
                case 1: {
                    nicknameView = subContent;
                    break;
                }
                case 2: {
                    // The account row looks read-only, with gray text and an INVISIBLE arrow that
                    // still keeps its space.
                    loginTypeView = subContent;
                    loginTypeView.setTextColor(getResources().getColor(R.color.gray_a9a9a9));
                    arrow.setVisibility(View.INVISIBLE);
                    break;
                }
                case 3: {
                    phoneView = subContent;
                    break;
                }
                case 4: {
                    // Row 4's subview is kept mainly to reach its grandparent, which onCreate
                    // hides and refreshUserInfo shows for phone logins.
                    bindPhoneView = subContent;
                    break;
                }
                case 5: {
                    sexView = subContent;
                    break;
                }
                case 6: {
                    birthdayView = subContent;
                    break;
                }
                case 7: {
                    regionView = subContent;
                    break;
                }
            }

            menuIcon.setVisibility(View.GONE);
            // Only row 0 shows the circular avatar image.
            if (i == 0) {
                userIcon.setVisibility(View.VISIBLE);
            }
            menuTitle.setText(menuTitles[i]);

            // The listener gets the row's arrow and index.
            childLayout.setOnClickListener(new PersonalInfoItemClickListener(this, arrow, i));
        }

        ((LinearLayout) bindPhoneView.getParent().getParent()).setVisibility(View.GONE);

        initActionBar("编辑资料", "", null, null);
    }

    /**
     * 刷新用户个人信息
     */
    final void refreshUserInfo() {
        // 更新个人信息
        UserVO userVO = UserSession.getInstance().getUserVO();

        // 头像
        if (userVO.getMmUserSmallpic() != null) {
            // Nothing is loaded when the user has no small picture; default_icon_user fills both
            // drawable arguments.
            RequestManager.loadImage(userVO.getMmUserSmallpic(), avatarView, R.drawable.default_icon_user, R.drawable.default_icon_user);
        }

        // 用户名
        if (userVO.getMmUserName() != null) {
            nicknameView.setText(userVO.getMmUserName());
        }

        // 登录类型
        if (!TextUtils.isEmpty(userVO.getMmUserSource())) {
            // Source codes: 1 phone, 2 QQ, 3 WeChat, 4 Sina Weibo; any other number leaves the
            // previous text. Only phone logins reveal the row hidden in onCreate.
            switch (Integer.parseInt(userVO.getMmUserSource())) {
                case 1: {
                    loginTypeView.setText("手机登录");
                    ((LinearLayout) bindPhoneView.getParent().getParent()).setVisibility(View.VISIBLE);
                    break;
                }
                case 2: {
                    loginTypeView.setText("QQ登录");
                    break;
                }
                case 3: {
                    loginTypeView.setText("微信登录");
                    break;
                }
                case 4: {
                    loginTypeView.setText("新浪微博登录");
                    break;
                }
            }
        }

        if (userVO.getMmUserTelphone() != null) {
            // 手机隐藏中间4位
            String phone = userVO.getMmUserTelphone();
            if (!TextUtils.isEmpty(phone)) {
                // Keeps the first 3 characters (length minus the length of substring(3) is 3) and
                // everything from index 7, so "12345678901" becomes "123****8901   更改".
                phone = phone.substring(0, phone.length() - phone.substring(3).length()) + "****" + phone.substring(7);
                phone += "   更改";
            }

            SpannableStringBuilder builder = new SpannableStringBuilder(phone);
            // The span covers the last two characters, the appended 更改, and colors them purple.
            int start = phone.length() - 2;
            int end = phone.length();
            ForegroundColorSpan purpleSpan = new ForegroundColorSpan(getResources().getColor(R.color.purple));
            builder.setSpan(purpleSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            phoneView.setText(builder);
        }

        // 性别
        if (!TextUtils.isEmpty(userVO.getMmUserSex())) {
            // Only 1 and 2 set the text, but any value still changes selectedSex.
            int sex = Integer.parseInt(userVO.getMmUserSex());
            selectedSex = sex - 1;
            switch (sex) {
                case 1: {
                    sexView.setText("男");
                    break;
                }
                case 2: {
                    sexView.setText("女");
                    break;
                }
            }
        }

        // 生日
        if (userVO.getMmUserBirthday() != null) {
            // The birthday is stored as epoch milliseconds. It is shown as yyyy-MM-dd in the
            // default locale and also moves calendar, so the picker opens on it.
            Date date = new Date(Long.parseLong(userVO.getMmUserBirthday()));
            String birthday = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);

            calendar.setTime(date);

            birthdayView.setText(birthday);
        }

        // 地址
        if (userVO.getMmUserPostion() != null) {
            regionView.setText(userVO.getMmUserPostion());
        }
    }

    /**
     * Position equals the menuTitles index. Row 0 picks from the album with request code 0, which
     * onActivityResult continues into cropping.
     */
    static void handleItemClick(UpdatePersonalInfoActivity activity, int position) {
        switch (position) {
            case 0:
                activity.startActivityForResult(new Intent(activity, MultipleChoiceAlbumActivity.class), 0);
                break;
            case 1:
                activity.startActivity(new Intent(activity, EditNameActivity.class));
                break;
            case 2:
                activity.startActivity(new Intent(activity, PhoneChangeActivity.class));
                break;
            case 3:
                // For phone logins, detected by the text refreshUserInfo sets for source 1, the
                // phone row changes the number; other logins go to binding.
                if ("手机登录".equals(activity.loginTypeView.getText())) {
                    activity.startActivity(new Intent(activity, PhoneChangeActivity.class));
                    break;
                }
                activity.startActivity(new Intent(activity, PhoneBindActivity.class));
                break;
            case 4: {
                Intent intent = new Intent(activity, PasswordSettingActivity.class);
                // Type 1 is passed to the password screen.
                intent.putExtra("psdSettingType", 1);
                activity.startActivity(intent);
                break;
            }
            case 5: {
                // The ActionSheet theme is applied before building the sheet. This activity is the
                // listener, so a choice arrives in onOtherButtonClick.
                activity.setTheme(R.style.ActionSheetStyleIOS7);
                ActionSheet.createBuilder(activity, activity.getSupportFragmentManager())
                        .setCancelButtonTitle("取消").setOtherButtonTitles("男", "女")
                        .setCancelableOnTouchOutside(true).setListener(activity).show();
                break;
            }
            case 6:
                // The picker opens on calendar, and dateSetListener receives the chosen date.
                DatePickerUtil.showDatePicker(activity, activity.calendar, "生日", activity.dateSetListener);
                break;
            case 7:
                activity.startActivity(new Intent(activity, ProvinceActivity.class));
                break;
            default:
                break;
        }
    }

    static void updateBirthdayOrPicture(UpdatePersonalInfoActivity activity, String birthday, String smallPic) {
        // Sex -1 makes updateUserInfo omit mmUserSex; empty birthday or picture values are omitted
        // as well.
        activity.updateUserInfo(-1, birthday, smallPic);
    }

    @Override
    public void onOtherButtonClick(ActionSheet actionSheet, int which) {
        // which is 0 for 男 and 1 for 女, the same zero-based form as selectedSex; the empty
        // birthday and picture keep those fields out of the request.
        this.selectedSex = which;
        updateUserInfo(selectedSex, "", "");
    }

    @Override
    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored for both the album (0) and crop (1) requests.
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                case 0: {
                    if (resultCode == RESULT_OK) {
                        selectedPictures = (ArrayList<String>) data.getSerializableExtra("intent_selected_picture");
                        // Only the first selected picture is used, passed to the system crop
                        // action as a file URI.
                        Uri avatarUri = Uri.parse("file://" + selectedPictures.get(0));
                        Intent zoomIntent = new Intent("com.android.camera.action.CROP");
                        zoomIntent.setDataAndType(avatarUri, "image/*");
                        zoomIntent.putExtra("crop", "true");
                        // aspectX aspectY是宽高的比例
                        zoomIntent.putExtra("aspectX", 1);
                        zoomIntent.putExtra("aspectY", 1);
                        // outputX outputY是裁剪图片宽高
                        zoomIntent.putExtra("outputX", DensityUtil.dip2px(getApplicationContext(), 50));
                        zoomIntent.putExtra("outputY", DensityUtil.dip2px(getApplicationContext(), 50));
                        zoomIntent.putExtra("return-data", true);
                        startActivityForResult(zoomIntent, 1);
                    }
                    break;
                }
                case 1: {
                    Bitmap bm = (Bitmap) data.getParcelableExtra("data");
                    try {
                        FileOutputStream out = new FileOutputStream(photoFile);
                        // Saved as JPEG at quality 100 into photoFile, replacing any earlier
                        // content.
                        bm.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    AjaxParams params = new AjaxParams();
                    params.put("mmUserId", UserSession.getInstance().getUserVO().getMmUserId());
                    try {
                        // The multipart upload carries the user id and the file;
                        // PersonalInfoUploadCallback receives the response.
                        params.put("fileData", photoFile);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    FinalHttp finalHttp = new FinalHttp();

                    // The URL is the ApiRequest base URL plus the portrait upload path, sent with
                    // FinalHttp rather than through RequestManager.
                    finalHttp.post(ApiRequest.getBaseUrl() + "mamisay/upload/uploadportrait.do", params, new PersonalInfoUploadCallback(this));

                    break;
                }
            }
        }
    }

    /**
     * 更新用户信息
     */
    final void updateUserInfo(int sex, String birthday, String smallPic) {
        LoadingDialogHelper.showLoading(this);
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("mmUserId", UserSession.getInstance().getUserVO().getMmUserId());
        // A negative sex means unchanged; otherwise the zero-based index is sent one-based, so 0
        // becomes "1".
        if (sex >= 0) {
            params.put("mmUserSex", (sex + 1) + "");
        }
        if (!TextUtils.isEmpty(birthday)) {
            params.put("mmUserBirthday", birthday);
        }
        // One URL is sent as both the small and the big picture.
        if (!TextUtils.isEmpty(smallPic)) {
            params.put("mmUserSmallpic", smallPic);
            params.put("mmUserBigpic", smallPic);
        }
        // LinkedHashMap keeps the parameter order, and PersonalInfoUserToken supplies the response
        // type.
        ApiRequest apiRequest = new ApiRequest("updateUserInfo.do", params, "my", new PersonalInfoUserToken(this).getType(), new PersonalInfoUpdateCallback(this), new PersonalInfoErrorCallback(this));
        RequestManager.getInstance().add(apiRequest);
    }
}
