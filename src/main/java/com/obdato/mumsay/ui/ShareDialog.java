/*
 * Builds a full-width share sheet anchored to the bottom of the screen and sends content to Weibo,
 * WeChat (chat or timeline), QQ, QQ Zone or SMS. The constructor does four things: it stores the
 * share text and URLs, starts the thumbnail load through the Volley image loader
 * (ThumbnailLoadListener fills the thumbnail later) or falls back to a bundled icon, creates the
 * Weibo and Tencent SDK handles, and inflates the button layout. The sheet appears only after
 * show() is called. Each button click records an analytics event chosen by sourceType, dispatches
 * to the matching target and then dismisses the dialog. Weibo and WeChat shares request share
 * points at once through increaseShareScore, while QQ shares request them only when
 * QZoneShareListener reports completion.
 */
package com.obdato.mumsay.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.obdato.mumsay.R;
import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.entity.UserVO;
import com.obdato.mumsay.util.WeChatApiHolder;
import com.obdato.mumsay.util.WeiboTokenStore;
import com.obdato.mumsay.volley.ApiRequest;
import com.obdato.mumsay.volley.RequestManager;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public final class ShareDialog implements View.OnClickListener {

    /**
     * One callback instance serves both QQ and QQ Zone shares, because TencentShareRunnable passes
     * this same listener to either SDK call.
     */
    com.tencent.tauth.IUiListener qzoneListener = new QZoneShareListener(this);
    private String circleTitle;
    /**
     * Package-visible so that TencentShareRunnable and the auth listener can reach the host
     * activity.
     */
    Activity activity;
    private String title;
    private String weiboText;
    private View contentView;
    private Button qzoneButton;
    private String summary;
    private String imageUrl;
    private String shareUrl;

    private Button weixinFriendButton;
    private Button weixinCircleButton;
    private Button weiboButton;

    /**
     * Chooses the analytics event names for values 1 to 3. Value 3 also compresses the thumbnail
     * before a WeChat send, and value 4 adds the summary to the SMS body. The short constructor
     * uses 5.
     */
    private int sourceType;

    private com.sina.weibo.sdk.api.share.IWeiboShareAPI weiboApi;
    private Dialog dialog;
    /**
     * Package-visible so that TencentShareRunnable can call shareToQzone or shareToQQ from the
     * main handler.
     */
    com.tencent.tauth.Tencent tencentApi;

    /**
     * onClick sets this just before shareToQQ. It is read there, to choose a single image URL or a
     * list, and again later when the posted runnable runs, so it must be assigned before the post.
     */
    int shareMode; // 0: 分享到空间 1:分享好友

    /**
     * Holds the event name of the latest click. For a sourceType outside 1 to 3 no case assigns
     * it, so whatever it held before is reported.
     */
    private String clickEvent;
    /**
     * May be null until ThumbnailLoadListener's response arrives. The WeChat and Weibo paths check
     * for null and send without an image in that case.
     */
    Bitmap thumbnail;

    public ShareDialog(Activity activity, int sourceType, String title, String circleTitle, String weiboText, String summary, String imageUrl, String shareUrl) {
        this.activity = activity;
        this.sourceType = sourceType;
        this.title = title;
        this.circleTitle = circleTitle;
        this.weiboText = weiboText;
        this.summary = summary;
        this.imageUrl = imageUrl;
        this.shareUrl = shareUrl;
        Log.e("TAG", "shareUrl: " + shareUrl);

        // When an image URL is given, no fallback icon is set, so the thumbnail stays null until
        // the load responds or setThumbnail supplies one; the error callback leaves it untouched.
        if (!TextUtils.isEmpty(imageUrl)) {
            RequestManager.getImageLoader().get(imageUrl, new ThumbnailLoadListener(this));
        } else {
            if (thumbnail == null) {
                thumbnail = ((BitmapDrawable) activity.getResources().getDrawable(R.drawable.icon_share)).getBitmap();
            }
        }

        // 新浪分享初始化
        weiboApi = com.sina.weibo.sdk.api.share.WeiboShareSDK.createWeiboAPI(activity, "YOUR_WEIBO_APP_KEY");
        weiboApi.registerApp();

        // 腾讯分享初始化
        tencentApi = com.tencent.tauth.Tencent.createInstance("YOUR_QQ_APP_ID", activity);


        // The dialog is created without content; show() attaches contentView only after the dialog
        // has been shown.
        dialog = new AlertDialog.Builder(activity).create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        // Inflated with no parent because this view becomes the dialog's whole content in show().
        contentView = LayoutInflater.from(activity).inflate(R.layout.layout_share, null);
        weiboButton = (Button) contentView.findViewById(R.id.share_weibo_btn);
        weixinCircleButton = (Button) contentView.findViewById(R.id.share_weixin_c_btn);
        weixinFriendButton = (Button) contentView.findViewById(R.id.share_weixin_f_btn);
        qzoneButton = (Button) contentView.findViewById(R.id.share_qqzone_btn);
        // Kept local: unlike the four buttons held in fields, these have no click method that
        // triggers them from outside.
        Button qqButton = (Button) contentView.findViewById(R.id.share_qq_btn);
        Button msgButton = (Button) contentView.findViewById(R.id.share_msg_btn);
        Button cancelButton = (Button) contentView.findViewById(R.id.share_cancel_btn);

        weiboButton.setOnClickListener(this);
        weixinCircleButton.setOnClickListener(this);
        weixinFriendButton.setOnClickListener(this);
        qzoneButton.setOnClickListener(this);
        qqButton.setOnClickListener(this);
        msgButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

    }

    /**
     * Uses sourceType 5 and an empty circleTitle, so WeChat timeline shares fall back to title and
     * no analytics case matches.
     */
    public ShareDialog(Activity activity, String title, String weiboText, String summary,
            String imageUrl, String shareUrl) {
        this(activity, 5, title, "", weiboText, summary, imageUrl, shareUrl);
    }


    /**
     * shareTarget is a SendMessageToWX.Req scene constant. WeChat is registered first, and a
     * missing client ends the method with a toast, so no score request is made in that case.
     */
    private void shareToWeixin(int shareTarget) {
        WeChatApiHolder.registerWeChat(this.activity);
        if (!WeChatApiHolder.api.isWXAppInstalled()) {
            ToastHelper.showToast(activity, "您还未安装微信客户端");
            return;
        }

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = this.shareUrl;

        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = this.title;
        msg.description = this.summary;

        // Overrides the title assigned just above. For example, timeline with circleTitle "" keeps
        // title, and chat (session) always uses title.
        if (shareTarget == SendMessageToWX.Req.WXSceneTimeline && !TextUtils.isEmpty(this.circleTitle)) {
            msg.title = this.circleTitle;
        } else {
            msg.title = this.title;
        }

        if (this.thumbnail != null) {

            // For sourceType 3 the field itself is replaced by the compressed bitmap, so later
            // shares from the same dialog start from the already reduced image.
            if (sourceType == 3) {
                this.thumbnail = compressThumb(this.thumbnail);
            }
            // Checked again because compressThumb returns null when BitmapFactory cannot decode
            // the bytes.
            if (this.thumbnail != null) {
                msg.setThumbImage(this.thumbnail);
            }
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();

        // The current time in milliseconds serves as the transaction id for the request.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = shareTarget;

        WeChatApiHolder.api.sendReq(req);

        Log.i("Share", "微信朋友圈分享 title: " + this.title + " ,content:" + this.summary);

        // Runs right after sendReq, without waiting for WeChat to report whether the share went
        // through.
        increaseShareScore();
    }

    /**
     * Re-encodes the bitmap as JPEG at quality 50, then decodes those bytes twice: first reading
     * only the dimensions, then decoding with a sample size that targets a width of about 180
     * pixels.
     */
    private static Bitmap compressThumb(Bitmap bitmap) {

        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, output);
        // The bounds-only decode consumes this stream, so a second stream over the same bytes is
        // created for the real decode.
        ByteArrayInputStream input = new ByteArrayInputStream(output.toByteArray());

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(input, null, options);

        options.inJustDecodeBounds = false;
        // Integer division by 180 floors the ratio: a width of 720 gives 4 (a quarter size, 180
        // wide), 500 gives 2 (250 wide), and 100 gives 0, which falls back to 1 so the image is
        // never upscaled.
        int sampleSize = (int) (options.outWidth / 180f);
        options.inSampleSize = sampleSize > 0 ? sampleSize : 1;

        input = new ByteArrayInputStream(output.toByteArray());
        Bitmap result = BitmapFactory.decodeStream(input, null, options);
        return result;
    }

    /**
     * Builds the Tencent share bundle with req_type 1, then posts TencentShareRunnable to the
     * SDK's main-thread handler rather than calling the SDK directly.
     */
    private void shareToQQ() {
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", this.title);
        params.putString("summary", this.summary);
        params.putString("targetUrl", this.shareUrl);
        ArrayList<String> imgArr = new ArrayList<String>();
        // An empty imageUrl is replaced in the field by a default image address, so later QQ
        // shares from this dialog reuse it.
        if (TextUtils.isEmpty(this.imageUrl)) {
            this.imageUrl = "http://h5.app.example/images/img_demo/mr.png";
        }
        imgArr.add(this.imageUrl);

        // QQ friends (mode 1) get imageUrl as a single string, and QQ Zone (mode 0) gets it as a
        // one-element list.
        if (shareMode == 1) {
            params.putString("imageUrl", this.imageUrl);
        } else {
            params.putStringArrayList("imageUrl", imgArr);
        }

        com.tencent.open.utils.ThreadManager.getMainHandler().post(new TencentShareRunnable(this, params));
    }

    public final void show() {
        this.dialog.show();
        // AlertDialog sets up its own layout on the first show(), so the custom view is set
        // afterwards to replace it.
        this.dialog.setContentView(contentView);

        Window window = this.dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Setting the width to the full display width and the gravity to bottom turns the dialog
        // into a sheet along the bottom edge.
        lp.width = activity.getWindowManager().getDefaultDisplay().getWidth();
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
    }

    // 如果已经得到分享缩略图,直接设置缩略图
    public final void setThumbnail(Bitmap bitmap) {
        // Whichever arrives last wins: a later image-load response overwrites a bitmap set here,
        // and a later call here overwrites the loaded one.
        this.thumbnail = bitmap;
    }

    public final void clickWeiboButton() {
        // performClick runs the full onClick path, so analytics are recorded and the dialog is
        // dismissed just as for a tap.
        weiboButton.performClick();
    }

    public final void clickWeixinFriendButton() {
        weixinFriendButton.performClick();
    }

    public final void clickWeixinCircleButton() {
        weixinCircleButton.performClick();
    }

    public final void clickQzoneButton() {
        qzoneButton.performClick();
    }

    // 分享增加积分
    public final void increaseShareScore() {

        // A request goes out only when the user's commenId is not the empty string and dailyOpType
        // is not -1. The Volley queue then delivers the reply to ShareScoreListener or
        // ShareScoreErrorListener.
        if (!"".equals(UserSession.getInstance().getUserVO().getmCommenId()) && -1 != UserSession.getInstance().getUserVO().getDailOpType()) {

            // LinkedHashMap keeps the three parameters in the order they are put.
            Map<String, String> params = new LinkedHashMap<String, String>();
            UserVO userVO = UserSession.getInstance().getUserVO();

            if (userVO != null) {
                params.put("mmUserId", userVO.getMmUserId());
                params.put("commenId", userVO.getmCommenId());
                // dailyOpType is sent as a decimal string, for example 2 becomes "2".
                params.put("dailyOpType", userVO.getDailOpType() + "");

                final ApiRequest apiRequest = new ApiRequest("increaseShareJfGolds.do", params, "account", new ShareScoreResponseType(this).getType(), new ShareScoreListener(this), new ShareScoreErrorListener(this));
                RequestManager.getRequestQueue().add(apiRequest);

            }
        }
    }

    @Override
    public final void onClick(View v) {

        // Every branch, cancel included, falls through to the dismiss at the end, so any button
        // closes the sheet.
        switch (v.getId()) {
        case R.id.share_weibo_btn: // 分享微博
            switch (sourceType) {
            case 1:
                clickEvent = "xuetangfenxiangwbclick";
                break;

            case 2:
                clickEvent = "baikefenxiangwbclick";
                break;

            case 3:
                clickEvent = "toupaofenxweiboclick";
                break;
            }

            com.analytics.agent.AnalyticsTracker.onEvent(activity, clickEvent);

            com.sina.weibo.sdk.api.WeiboMultiMessage weiboMessage = new com.sina.weibo.sdk.api.WeiboMultiMessage();

            // 设置文本
            if (!TextUtils.isEmpty(this.title)) {
                TextObject textObject = new TextObject();

                textObject.text = this.weiboText;
                weiboMessage.textObject = textObject;
            }

            // 设置图片,本地图片
            if (!TextUtils.isEmpty(this.title)) {
                ImageObject imageObject = new ImageObject();
                if (this.thumbnail != null) {
                    // Replaces the stored thumbnail with its compressed copy; the webpage object
                    // below then uses that reduced bitmap as its thumbnail too.
                    this.thumbnail = compressThumb(this.thumbnail);
                    imageObject.setImageObject(this.thumbnail);
                }
                weiboMessage.imageObject = imageObject;
            }

            if (!TextUtils.isEmpty(shareUrl)) {
                WebpageObject videoObject = new WebpageObject();
                // A random UUID with its dashes removed gives a 32-character hex identifier.
                videoObject.identify = UUID.randomUUID().toString().replace("-", "");
                videoObject.title = "";
                videoObject.description = "";
                if (this.thumbnail != null) {
                    videoObject.setThumbImage(this.thumbnail);
                }
                videoObject.actionUrl = this.shareUrl;
                videoObject.defaultText = "Webpage 默认文案";
                weiboMessage.mediaObject = videoObject;
            }

            // 初始化从第三方到微博的消息请求
            com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest request = new com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest();
            // 用transaction唯一标识一个请求
            request.transaction = String.valueOf(System.currentTimeMillis());
            request.multiMessage = weiboMessage;

            new com.sina.weibo.sdk.auth.AuthInfo(activity, "YOUR_WEIBO_APP_KEY", shareUrl,
                    "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
            // Uses the saved Weibo token when one exists and an empty string otherwise;
            // WeiboAuthListener saves any token that authorization returns.
            com.sina.weibo.sdk.auth.Oauth2AccessToken weiboToken = WeiboTokenStore.readToken(activity);
            String token = "";
            if (weiboToken != null) {
                token = weiboToken.getToken();
            }

            final com.sina.weibo.sdk.auth.WeiboAuthListener authListener = new WeiboAuthListener(this);
            weiboApi.sendRequest(activity, request, token, authListener);
            // The score request is sent immediately, whatever Weibo reports back.
            increaseShareScore();
            break;
        case R.id.share_weixin_c_btn:// 分享微信朋友圈
            switch (sourceType) {
            case 1:
                clickEvent = "xuetangfenxiangpyqclick";
                break;

            case 2:
                clickEvent = "baikefenxiangpyqclick";
                break;

            case 3:
                clickEvent = "ttoupiaofenxpyqclick";
                break;
            }
            com.analytics.agent.AnalyticsTracker.onEvent(activity, clickEvent);

            // The timeline scene makes shareToWeixin prefer circleTitle.
            shareToWeixin(SendMessageToWX.Req.WXSceneTimeline);
            break;

        case R.id.share_weixin_f_btn:// 分享微信好友
            switch (sourceType) {
            case 1:
                clickEvent = "xuetangfenxiangweixinclick";
                break;

            case 2:
                clickEvent = "baikefenxiangweixinclick";
                break;

            case 3:
                clickEvent = "toupaofenxweixinclick";
                break;
            }

            com.analytics.agent.AnalyticsTracker.onEvent(activity, clickEvent);

            shareToWeixin(SendMessageToWX.Req.WXSceneSession);
            break;

        case R.id.share_qqzone_btn:// 分享到QQ空间
            switch (sourceType) {
            case 1:
                clickEvent = "xuetangfenxiangQQclick";
                break;

            case 2:
                clickEvent = "baikefenxiangQQclick";
                break;

            case 3:
                clickEvent = "toupiaofenxQQclick";
                break;
            }

            com.analytics.agent.AnalyticsTracker.onEvent(activity, clickEvent);

            // Assigned before shareToQQ, because both that method and the runnable it posts read
            // shareMode.
            this.shareMode = 0;

            shareToQQ();

            break;
        case R.id.share_qq_btn:// 分享到QQ
            switch (sourceType) {
            case 1:
                clickEvent = "xuetangfenxiangQQhyclick";
                break;

            case 2:
                clickEvent = "baikefenxiangQQhyclick";
                break;

            case 3:
                clickEvent = "toupiaofenxQQhyclick";
                break;
            }

            com.analytics.agent.AnalyticsTracker.onEvent(activity, clickEvent);
            this.shareMode = 1;

            shareToQQ();

            break;

        case R.id.share_msg_btn: // 分享到短信
            switch (sourceType) {
            case 1:
                clickEvent = "xuetangfenxiangdxclick";
                break;

            case 2:
                clickEvent = "baikefenxiangdxclick";
                break;

            case 3:
                clickEvent = "toupiaofenxdxclick";
                break;
            }
            com.analytics.agent.AnalyticsTracker.onEvent(activity, clickEvent);

            // An smsto: address with no recipient opens an empty compose screen.
            Uri uri = Uri.parse("smsto:");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // Only sourceType 4 puts the summary directly after the title, with no separator,
            // before the spaces and the URL.
            if (sourceType == 4) {
                intent.putExtra("sms_body", "【母婴助手】" + this.title + this.summary + "   " + this.shareUrl);
            } else {
                intent.putExtra("sms_body", "【母婴助手】" + this.title + "   " + this.shareUrl);
            }
            // setType clears the smsto data on the intent, so this first attempt is matched by
            // MIME type alone.
            intent.setType("vnd.android-dir/mms-sms");
            try {
                this.activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // If no activity handles that type, the smsto URI is restored without a type, and
                // the intent starts only when an activity resolves it, so no exception escapes.
                intent.setDataAndType(uri, null);
                if (intent.resolveActivity(this.activity.getPackageManager()) != null) {
                    this.activity.startActivity(intent);
                }
            }

            break;

        case R.id.share_cancel_btn:// 取消
            this.dialog.cancel();
            break;
        }
        this.dialog.dismiss();
    }

}
