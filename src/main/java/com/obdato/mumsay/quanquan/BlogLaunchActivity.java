/*
 * Composes and publishes a post from a title, a body, up to six album pictures and a topic. Chosen
 * pictures are decoded on a background thread into bitmaps, and publish stays disabled until that
 * finishes. On publish, if bitmaps exist, uploadPhotos runs off the main thread: it writes JPEG
 * copies, posts them as multipart data and reports through handler with message 2 or 3. Otherwise
 * submitBlog is called directly; it sends the text fields plus the upload's blogId when one is
 * set, and the submitting flag allows only one save request at a time. shareBlog walks the
 * shareFlags bits, posting to Weibo directly and using a ShareDialog for WeChat and Qzone,
 * clearing each bit as it is handled.
 */
package com.obdato.mumsay.quanquan;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obdato.mumsay.BaseActivity;
import com.obdato.mumsay.LeftViewClickListener;
import com.obdato.mumsay.MultipleChoiceAlbumActivity;
import com.obdato.mumsay.R;
import com.obdato.mumsay.RightViewClickListener;
import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.entity.BlogVO;
import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.TopicVO;
import com.obdato.mumsay.location.LocationInfo;
import com.obdato.mumsay.ui.DialogHelper;
import com.obdato.mumsay.ui.LoadingDialogHelper;
import com.obdato.mumsay.ui.ShareDialog;
import com.obdato.mumsay.ui.ToastHelper;
import com.obdato.mumsay.util.StorageUtil;
import com.obdato.mumsay.util.HttpUtil;
import com.obdato.mumsay.util.WeiboTokenStore;
import com.obdato.mumsay.view.PhotosView;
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
 * Describe: 发布话题
 */
public class BlogLaunchActivity extends BaseActivity implements
        TextWatcher, View.OnClickListener, LeftViewClickListener,
        RightViewClickListener {

    /*** 发表的话题 */
    TopicVO topic;
    /*** 标题 */
    private EditText titleEdit;
    /*** 内容 */
    private EditText contentEdit;
    /*** 已选的图片 (filled by the decoding thread while the screen shows them) */
    List<Bitmap> bitmaps = new java.util.concurrent.CopyOnWriteArrayList<>();
    /**
     * Paths of the JPEG copies written by uploadPhotos; the list is cleared and rebuilt on every
     * call, so its size inside the loop is the index used in each file name.
     */
    List<String> photoPaths = new ArrayList<>();
    /*** 图片控件 */
    private ImageView imagesButton;
    /*** 图片数量 */
    TextView photoCountText;
    /*** 图片提示 */
    TextView photoHintText;
    /*** 话题 */
    private TextView topicText;
    /*** 分享时的回复Id */
    private String blogPid;
    /*** 所选图片 */
    ArrayList<String> selectedPhotos = new ArrayList<String>();
    /**
     * Shows the decoded bitmaps; created once in onCreate with photoClickListener and emptied
     * before each new album result is applied.
     */
    PhotosView photosView;
    /*** 发表成功状态对话框 */
    Dialog progressDialog;
    /*** 分享到新浪微博 */
    private ImageView weiboButton;
    /*** 分享到微信 */
    private ImageView weixinButton;
    /*** 分享到qq空间 */
    private ImageView qqzoneButton;
    /**
     * Created only when the Weibo icon is selected without a valid stored token; onActivityResult
     * forwards results to it so that authorization can complete.
     */
    private com.sina.weibo.sdk.auth.sso.SsoHandler weiboShare;
    /*** 分享对话框 */
    ShareDialog shareDialog;
    /*** 分享选中状态0(0000) 无状态，1(0001)分享到qq空间，2(0010)分享到微信，3(0011)...,4(0100)分享到新浪微博 */
    byte shareFlags = 0;
    /*** 分享同步布局 */
    private LinearLayout shareSyncLayout;
    /*** 分享图片 */
    Bitmap shareBitmap;
    /*** 图片点击监听 */
    PhotosView.OnPhotoClickedListener photoClickListener = new BlogLaunchPhotoListener(this);
    /*** 判断是否是提交状态 */
    boolean submitting;
    /*** 上传图片后得到的帖子Id */
    String blogId;
    /**
     * Receives message 2 (the upload returned a non-empty id) or message 3 (any other outcome),
     * which uploadPhotos posts from its worker thread.
     */
    Handler handler = new BlogLaunchHandler(this);

    /*** 发帖成功后按所选平台分享 */
    static void shareBlog(BlogLaunchActivity activity, BlogVO vo) {
        if (activity.shareFlags != 0) {
            LoadingDialogHelper.showLoading(activity);
            // The first decoded picture, or null when none were chosen, serves both as the Weibo
            // pic and as the WeChat thumbnail.
            activity.shareBitmap = activity.bitmaps.size() != 0 ? activity.bitmaps.get(0) : null;
            if ((activity.shareFlags & 4) != 0) {
                BlogLaunchWeiboListener weiboListener = new BlogLaunchWeiboListener(activity);
                String shareUrl = "http://share.example/blog/quanquan_fx_1.4v.html?mmUserId="
                        + UserSession.getInstance().getUserVO().getMmUserId() + "&ooBlogId=" + vo.getOoBlogId();
                // With a title, the title is placed in brackets between the fixed tag text and the
                // mention; without one, only the fixed text is used.
                String prefix = !TextUtils.isEmpty(vo.getOoBlogTitle())
                        ? "#萌芽#更懂新生代辣妈！【" + vo.getOoBlogTitle() + "】 @萌芽 "
                        : "#萌芽#更懂新生代辣妈！+@萌芽";
                // The status is the prefix, then the body (or a fixed sentence when the body is
                // null or empty), then a space and the share link.
                String status = prefix
                        + (!"".equals(vo.getOoBlogContent()) && vo.getOoBlogContent() != null
                        ? vo.getOoBlogContent()
                        : " 这是一篇来自萌芽社区的帖子")
                        + " " + shareUrl;
                Bitmap pic = activity.shareBitmap;
                com.sina.weibo.sdk.net.WeiboParameters weiboParams = new com.sina.weibo.sdk.net.WeiboParameters("YOUR_WEIBO_APP_KEY");
                com.sina.weibo.sdk.auth.Oauth2AccessToken accessToken = WeiboTokenStore.readToken(activity);
                // Without a valid token nothing is sent to Weibo here; authorization is started
                // from onClick when the icon is selected.
                if (accessToken.isSessionValid()) {
                    Log.i("Debug", "静默分享微博");
                    weiboParams.put("access_token", accessToken.getToken());
                    weiboParams.put("status", status);
                    weiboParams.put("visible", "0");
                    weiboParams.put("list_id", "");
                    weiboParams.put("pic", pic);
                    LocationInfo loc = UserSession.getInstance().getLocationInfo();
                    weiboParams.put("lat", loc != null ? "" + loc.getLatitude() : "14.5");
                    weiboParams.put("long", loc != null ? "" + loc.getLongitude() : "23.0");
                    weiboParams.put("annotations", "");
                    // With no picture the plain status endpoint is used; with a bitmap attached as
                    // pic, the upload endpoint is used.
                    if (pic == null) {
                        new com.sina.weibo.sdk.net.AsyncWeiboRunner(activity)
                                .requestAsync("https://api.weibo.com/2/statuses/update.json", weiboParams, "POST", weiboListener);
                    } else {
                        new com.sina.weibo.sdk.net.AsyncWeiboRunner(activity)
                                .requestAsync("https://api.weibo.com/2/statuses/upload.json", weiboParams, "POST", weiboListener);
                    }
                }
                // XOR clears bit 4 here because this branch is entered only when it is set.
                activity.shareFlags = (byte) (activity.shareFlags ^ 4);
            }
            String shareUrl = "http://share.example/blog/quanquan_fx_1.4v.html?mmUserId="
                    + UserSession.getInstance().getUserVO().getMmUserId() + "&ooBlogId=" + vo.getOoBlogId();
            String imageUrl = "";
            // Only the first small picture URL of the saved post is used; with none, the dialog
            // gets an empty image URL.
            if (vo.getBlogSmallPics() != null && vo.getBlogSmallPics().size() != 0) {
                imageUrl = (String) vo.getBlogSmallPics().get(0);
            }
            // An empty title becomes a single space and an empty body becomes a fixed sentence
            // before both go into the dialog.
            String title = TextUtils.isEmpty(vo.getOoBlogTitle()) ? " " : vo.getOoBlogTitle();
            String content;
            if (TextUtils.isEmpty(vo.getOoBlogContent())) {
                content = "这是一篇来自萌芽社区的帖子";
            } else {
                content = vo.getOoBlogContent();
            }
            UserSession.getInstance().getUserVO().setmCommenId(vo.getOoBlogId());
            UserSession.getInstance().getUserVO().setDailOpType(8);
            activity.shareDialog = new ShareDialog(activity, 3, title, vo.getOoBlogTitle() + "\n" + content,
                    "#萌芽#更懂新生代辣妈！ @萌芽", content, imageUrl, shareUrl);
            // 同时分享到微信和qq空间时，qq空间的分享稍后由会话继续
            if (activity.shareFlags != 3 && activity.shareFlags != 7) {
                // Both helpers are called, and each acts only if its own bit is set; shareToQzone
                // also nulls shareDialog when bit 1 is clear.
                activity.shareToWechat();
                activity.shareToQzone();
            } else {
                // The activity is kept on the session, and bit 1 stays set, so shareToQzone can
                // still run later on this activity with the dialog built above.
                UserSession.getInstance().currentActivity = activity;
                activity.shareToWechat();
            }
        }
    }

    /**
     * Builds a new non-cancelable dialog on every call and keeps only the latest in
     * progressDialog, so dismissProgress closes only that one. The exact text 发布成功 hides the
     * spinner so only the message shows.
     */
    final void showProgress(String text) {
        progressDialog = new Dialog(this, R.style.alert_dialog);
        progressDialog.setContentView(R.layout.dialog_blog_launch);
        TextView progressText = (TextView) progressDialog.findViewById(R.id.tv_progress_text);
        ProgressBar progressBar = (ProgressBar) progressDialog.findViewById(R.id.pull_to_refresh_progress);

        progressText.setText(text);

        if (text.equals("发布成功")) {
            progressBar.setVisibility(View.GONE);
        }

        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Example: a title is typed and three pictures are selected, but only one is decoded yet, so 1
     * < 3 keeps publish disabled until the loader catches up. Text is checked untrimmed here, so
     * whitespace alone enables the button, and the trimmed check in onRightViewClickListener then
     * shows the toast.
     */
    final void refreshRightViewEnable() {
        // Publishing also waits until every chosen picture is decoded, since only decoded ones are
        // uploaded.
        if ((TextUtils.isEmpty(titleEdit.getText())
                && TextUtils.isEmpty(contentEdit.getText())
                && selectedPhotos.size() <= 0)
                || bitmaps.size() < selectedPhotos.size()) {
            setRightViewEnable(false);
        } else {
            setRightViewEnable(true);
        }
    }

    /*** 打开相册选择图片 */
    static void openAlbum(BlogLaunchActivity activity) {
        Intent intent = new Intent(activity, MultipleChoiceAlbumActivity.class);
        intent.putExtra("intent_max_num", 6);
        intent.putExtra("intent_selected_picture", activity.selectedPhotos);
        activity.startActivityForResult(intent, 0);
    }

    /**
     * Recycles each decoded bitmap but leaves it in the list; onActivityResult clears the list
     * afterwards, while onDestroy does not.
     */
    private void recycleBitmaps() {
        for (Bitmap bitmap : bitmaps) {
            bitmap.recycle();
            System.gc();
        }
    }

    /**
     * Returns at once while a save is pending; submitting is cleared only through resetSubmitting.
     * The ordered map carries the current user id, the topic id when a topic exists, and the
     * trimmed title and body.
     */
    final void submitBlog() {
        if (!submitting) {
            submitting = true;

            Map<String, String> params = new LinkedHashMap<>();
            params.put("mmUserId", UserSession.getInstance().getUserVO().getMmUserId());
            if (topic != null)
                params.put("ooTopicId", topic.getOoTopicId() + "");
            params.put("ooBlogTitle", titleEdit.getText().toString().trim());
            params.put("ooBlogContent", contentEdit.getText().toString().trim());
            // Set only after a picture upload returned an id, so the post is saved along with that
            // id.
            if (!TextUtils.isEmpty(blogId))
                params.put("ooBlogId", blogId);
            // ooBlogPid is always put, even when null. Location fields are added only for a new
            // post (empty blogPid) when the session has a location; the address is the district
            // followed by the address.
            params.put("ooBlogPid", blogPid);
            if (TextUtils.isEmpty(blogPid)){
                LocationInfo loc = UserSession.getInstance().getLocationInfo();
                if (loc!=null) {
                    params.put("ooLongitude", loc.getLongitude() + "");
                    params.put("ooLatitude", loc.getLatitude() + "");
                    params.put("ooAddress", loc.getDistrict() + loc.getAddress());
                }
            }
            // The response is parsed with the BlogLaunchBlogType type and handed to
            // BlogLaunchPublishCallback; failures go to BlogLaunchPublishErrorListener.
            ApiRequest request = new ApiRequest("saveBlog.do", params, "topic"
                    , new BlogLaunchBlogType(this).getType(), new BlogLaunchPublishCallback(this)
                    , new BlogLaunchPublishErrorListener(this), false);
            RequestManager.getInstance().addRequest(request);
        }
    }

    /**
     * Writes the bitmap as JPEG at quality 100 to fileName, creating or overwriting the file.
     * Closing the buffered stream in finally also closes the file stream, and open or write
     * failures surface as IOException.
     */
    static void saveBitmap(Bitmap bitmap, String fileName) throws IOException {
        File f = new File(fileName);
        FileOutputStream fOut = new FileOutputStream(f);
        BufferedOutputStream bos = new BufferedOutputStream(fOut);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
        } finally {
            bos.close();
        }
    }

    /**
     * Acts only when bit 2 is set: it gives the dialog shareBitmap as thumbnail, triggers its
     * WeChat moments action and clears the bit, so a second call does nothing. shareDialog must
     * already exist; shareBlog builds it before calling.
     */
    final void shareToWechat() {
        if ((shareFlags & 2) != 0) {
            shareDialog.setThumbnail(shareBitmap);
            shareDialog.clickWeixinCircleButton();
            shareFlags = (byte) (shareFlags ^ 2);
        }
    }

    /*** 保存已选图片并上传，结果通过handler通知 */
    static void uploadPhotos(BlogLaunchActivity activity) throws IOException {
        int index = 0;
        // Every call writes fresh copies, named from the current time down to milliseconds and the
        // picture's position, as IMG_yyyyMMdd_HHmmssSSS_N.jpg.
        activity.photoPaths.clear();
        for (Bitmap bitmap : activity.bitmaps) {
            Date date = new Date(System.currentTimeMillis());
            SimpleDateFormat format = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmssSSS");
            String path = StorageUtil.getSavePath() + "/" + format.format(date) + "_"
                    + activity.photoPaths.size() + ".jpg";
            saveBitmap(bitmap, path);
            activity.photoPaths.add(path);
        }
        // Each saved file becomes one part, all under the same part name fileData, in list order.
        FileBody[] bodies = new FileBody[activity.photoPaths.size()];
        for (int i = 0; i < bodies.length; i++) {
            bodies[i] = new FileBody(new File(activity.photoPaths.get(i)));
        }
        MultipartEntity entity = new MultipartEntity();
        if (bodies.length > 0) {
            for (; index < bodies.length; index++) {
                entity.addPart("fileData", bodies[index]);
            }
        } else {
            // With no bitmaps, the bundled default image is saved and uploaded instead, so the
            // request always carries at least one file part.
            BitmapDrawable drawable = (BitmapDrawable) activity.getResources().getDrawable(R.drawable.default_img);
            String path = StorageUtil.getSavePath() + "default.png";
            saveBitmap(drawable.getBitmap(), path);
            entity.addPart("fileData", new FileBody(new File(path), "", "image/jpeg", "UTF-8"));
        }
        String mmUserId = UserSession.getInstance().getUserVO().getMmUserId();
        entity.addPart("mmUserId", new StringBody(mmUserId));
        Log.e("TAG", "url: " + ApiRequest.getBaseUrl() + "app/topic/savePics.do");
        HttpResponse response = HttpUtil.post(ApiRequest.getBaseUrl() + "app/topic/savePics.do", entity);
        // Message 2 is sent only for HTTP 200 with a body whose result is a non-empty id; every
        // other outcome sends 3. A body that fails to parse throws out of this method, and
        // BlogLaunchUploadTask then sends 3.
        if (200 == response.getStatusLine().getStatusCode()) {
            HttpEntity responseEntity = response.getEntity();
            if (responseEntity != null) {
                String result = EntityUtils.toString(responseEntity);
                Log.d("result：", result);
                // The result string becomes blogId, which submitBlog later adds as ooBlogId.
                activity.blogId = (String) ((OutputVO) new Gson().fromJson(result,
                        new BlogLaunchResultType(activity).getType())).getBody().getResult();
                if (!TextUtils.isEmpty(activity.blogId)) {
                    activity.handler.obtainMessage(2).sendToTarget();
                } else {
                    activity.handler.obtainMessage(3).sendToTarget();
                }
                responseEntity.consumeContent();
            } else {
                activity.handler.obtainMessage(3).sendToTarget();
                Log.d("Header", "entity null");
            }
        } else {
            activity.handler.obtainMessage(3).sendToTarget();
            Log.d("Header", "status is " + response.getStatusLine().getStatusCode());
        }
    }

    /**
     * Does nothing when no dialog was created or the latest one is already hidden.
     */
    static void dismissProgress(BlogLaunchActivity activity) {
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }

    /*** 重置提交状态 */
    static boolean resetSubmitting(BlogLaunchActivity activity) {
        activity.submitting = false;
        return false;
    }

    /**
     * When bit 1 is set, it triggers the dialog's Qzone action and clears the bit. Otherwise it
     * drops shareDialog, so a later WeChat or Qzone share needs shareBlog to build a new dialog.
     */
    public final void shareToQzone() {
        if ((shareFlags & 1) != 0) {
            shareDialog.clickQzoneButton();
            shareFlags = (byte) (shareFlags ^ 1);
        } else {
            shareDialog = null;
        }
    }

    /**
     * Opens the topic picker with request code 1; the chosen TopicVO comes back under the topicVO
     * extra.
     */
    public void addTopic(View v) {
        startActivityForResult(new Intent(this, BlogTopicListActivity.class), 1);
    }

    @Override
    public void onClick(View v) {
        // Each share icon toggles its bit with XOR and swaps its icon to match. Example:
        // shareFlags 1 becomes 5 after a Weibo tap, and the Weibo icon shows as pressed.
        switch (v.getId()) {
            // 新浪微博
            case R.id.iv_weibo:
                shareFlags = (byte) (shareFlags ^ 4);
                if ((shareFlags & 4) != 0) {
                    // 判断登录授权过期
                    final com.sina.weibo.sdk.auth.Oauth2AccessToken accessToken = WeiboTokenStore.readToken(BlogLaunchActivity.this);
                    // When accessToken.isSessionValid() is false the authorization flow starts here. The icon
                    // shows as selected however that flow ends.
                    if (!accessToken.isSessionValid()) {
                        // 微博授权认证
                        weiboShare = new com.sina.weibo.sdk.auth.sso.SsoHandler(this,
                                new com.sina.weibo.sdk.auth.AuthInfo(
                                        this
                                        , "YOUR_WEIBO_APP_KEY"
                                        , "http://www.sina.com"
                                        , "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write"));
                        weiboShare.authorize(new BlogLaunchWeiboAuthListener(this));
                        Log.i("Debug", "微博授权认证");
                    }
                    weiboButton.setBackgroundResource(R.drawable.icon_share_weibo_pressed);
                } else {
                    weiboButton.setBackgroundResource(R.drawable.icon_share_weibo_normal);
                }
                break;
            // 微信
            case R.id.iv_weixin:
                shareFlags = (byte) (shareFlags ^ 2);
                if ((shareFlags & 2) != 0) {
                    weixinButton.setBackgroundResource(R.drawable.icon_share_wechat_pressed);
                } else {
                    weixinButton.setBackgroundResource(R.drawable.icon_share_wechat_normal);
                }
                break;
            // QQ空间
            case R.id.iv_qqzone:
                shareFlags = (byte) (shareFlags ^ 1);
                if ((shareFlags & 1) != 0) {
                    qqzoneButton.setBackgroundResource(R.drawable.icon_share_qqzone_pressed);
                } else {
                    qqzoneButton.setBackgroundResource(R.drawable.icon_share_qqzone_normal);
                }
                break;
            // 图片控件
            case R.id.blog_launch_images:
                // The image button only hides the keyboard here.
                hindInputMethod();
                break;
        }

    }

    @Override
    public void onLeftViewClickListener(View arg0) {
        onBackPressed();
    }

    @Override
    public void onRightViewClickListener(View arg0) {
        // Without a topic, the click opens the picker instead of publishing. Otherwise, at least
        // one of trimmed title, trimmed body or selected pictures must be present. The progress
        // dialog is then shown, and either BlogLaunchUploadTask starts on a new thread when
        // bitmaps exist, or submitBlog runs directly.
        if (topic == null) {
            addTopic(null);
            return;
        } else if (TextUtils.isEmpty(titleEdit.getText().toString().trim())
                && TextUtils.isEmpty(contentEdit.getText().toString().trim())
                && selectedPhotos.size() == 0) {
            ToastHelper.showToast(BlogLaunchActivity.this, "标题，内容，图片必选填一项后再发帖");
            return;
        }
        showProgress("正在发布中...");
        if (bitmaps.size() > 0) {
            new Thread(new BlogLaunchUploadTask(this)).start();
        } else {
            submitBlog();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every text edit re-evaluates whether publish is allowed.
        refreshRightViewEnable();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blog_launch);
        // Null when no topic was passed in; publishing then asks for a topic first.
        topic = (TopicVO) getIntent().getSerializableExtra("topicVO");
        blogPid = getIntent().getStringExtra("blogPid");
        boolean isForward = !TextUtils.isEmpty(blogPid);
        // 初始化标题栏
        initActionBar("发帖", "发布", this, null, this);
        // 初始化按钮
        setRightViewEnable(false);
        // 初始化图片显示
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.photos_linear);
        photosView = new PhotosView(this, photoClickListener);
        linearLayout.addView(photosView);
        // 话题
        topicText = (TextView) findViewById(R.id.topic_text);
        // 标题
        titleEdit = (EditText) findViewById(R.id.title_text);
        // 内容
        contentEdit = (EditText) findViewById(R.id.content_text);
        titleEdit.addTextChangedListener(this);
        contentEdit.addTextChangedListener(this);
        // 图片控件
        imagesButton = (ImageView) findViewById(R.id.blog_launch_images);
        imagesButton.setOnClickListener(this);
        // 分享同步布局
        shareSyncLayout = (LinearLayout) findViewById(R.id.ll_share_synch);
        // 微博控件
        weiboButton = (ImageView) findViewById(R.id.iv_weibo);
        weiboButton.setOnClickListener(this);
        // 微信控件
        weixinButton = (ImageView) findViewById(R.id.iv_weixin);
        weixinButton.setOnClickListener(this);
        // qq空间控件
        qqzoneButton = (ImageView) findViewById(R.id.iv_qqzone);
        qqzoneButton.setOnClickListener(this);
        // 图片标签
        photoCountText = (TextView) findViewById(R.id.photos_text1);
        photoHintText = (TextView) findViewById(R.id.photos_text2);
        // 显示选取的话题
        if (topic != null&&!TextUtils.isEmpty(topic.getOoTopicTitle())) {
            topicText.setText(topic.getOoTopicTitle());
        }
        // 非转发时显示话题和标题，转发时隐藏分享同步布局
        if (TextUtils.isEmpty(blogPid)) {
            ((LinearLayout) topicText.getParent()).setVisibility(View.VISIBLE);
            titleEdit.setVisibility(View.VISIBLE);
        } else {
            // A forwarded post (non-empty blogPid) hides the share row and clears shareFlags, so
            // shareBlog does nothing for it.
            shareSyncLayout.setVisibility(View.GONE);
            shareFlags = 0;
        }
        // 设置分享布局背景
        if ((shareFlags & 4) != 0) {
            weiboButton.setBackgroundResource(R.drawable.icon_share_weibo_pressed);
        } else {
            weiboButton.setBackgroundResource(R.drawable.icon_share_weibo_normal);
        }
        if ((shareFlags & 2) != 0) {
            weixinButton.setBackgroundResource(R.drawable.icon_share_wechat_pressed);
        } else {
            weixinButton.setBackgroundResource(R.drawable.icon_share_wechat_normal);
        }

        if ((shareFlags & 1) != 0) {
            qqzoneButton.setBackgroundResource(R.drawable.icon_share_qqzone_pressed);
        } else {
            qqzoneButton.setBackgroundResource(R.drawable.icon_share_qqzone_normal);
        }
    }

    @Override
    public void onBackPressed() {
        // Back and the left title button only ask for confirmation; leaving is up to
        // BlogLaunchFinishListener.
        DialogHelper.showConfirm(this, "提醒", "确定退出此次编辑？"
                , "是", "否", new BlogLaunchFinishListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Weibo SSO result is forwarded before the cancel check, so the SDK also receives
        // cancelled authorizations.
        if (weiboShare != null)
            weiboShare.authorizeCallBack(requestCode, resultCode, data);

        // A cancelled result keeps the current selection unchanged.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        switch (requestCode) {
            case 0:
                if (resultCode == RESULT_OK) {
                    // 移除所有图片，回收bitmap
                    photosView.removeAllViews();
                    recycleBitmaps();
                    bitmaps.clear();

                    selectedPhotos = (ArrayList<String>) data.getSerializableExtra("intent_selected_picture");

                    // 加载图片
                    if (selectedPhotos.size() > 0) {
                        // Decoding runs on a separate thread; publish stays disabled until bitmaps
                        // catches up with selectedPhotos.
                        new Thread(new BlogLaunchImageLoader(this)).start();
                    } else {
                        // With nothing selected, the view is refreshed with the empty list and a
                        // limit of six.
                        photosView.addImages(bitmaps, 6);
                    }
                    // 刷新图片控件显示
                    if (selectedPhotos.size() > 0) {
                        photoCountText.setText(selectedPhotos.size() + "");
                        photoCountText.setVisibility(View.VISIBLE);
                    } else {
                        photoCountText.setVisibility(View.GONE);
                    }
                    // Example: two pictures give 已选2张，还可选4张图片.
                    photoHintText.setText("已选" + selectedPhotos.size() + "张，还可选" + (6 - selectedPhotos.size()) + "张图片");

                    // 刷新确定按钮状态
                    refreshRightViewEnable();
                }
                break;
            case 1:
                // Any non-cancelled result replaces the topic; the picker returns RESULT_OK with
                // the topicVO extra.
                topic = (TopicVO) data.getSerializableExtra("topicVO");
                topicText.setText(topic.getOoTopicTitle());
                refreshRightViewEnable();
                break;
            default:

                break;
        }
    }

    // 页面pause，销毁提示
    @Override
    protected void onPause() {
        super.onPause();
        // Any loading indicator, such as the one shareBlog shows, is removed when the screen
        // leaves the foreground.
        LoadingDialogHelper.dismissLoading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Every decoded bitmap is recycled, including the one referenced by shareBitmap.
        recycleBitmaps();
    }
}
